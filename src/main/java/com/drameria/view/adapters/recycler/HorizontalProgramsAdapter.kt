/*
 * Shows programs as a horizontal row, forwards clicks by position and asks the caller for more
 * data as focus nears the end of the list. Each bind reads the program at adapterPosition,
 * subscribes to card clicks that pass that position to onItemClick, and sets a focus listener that
 * calls focusListener. The caller supplies the list and callbacks through the properties or the
 * setX functions. setPrograms does not notify the adapter, so rows change only when the caller
 * notifies it.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.HorizontalProgramItemBinding
import com.drameria.model.entites.ProjectEntity

class HorizontalProgramsAdapter(val context: Context) :
    RecyclerView.Adapter<HorizontalProgramsAdapter.HorizontalProgramViewHolder>() {
    /**
     * A null list gives a count of zero, and bind then sets a null program.
     */
    var programs: List<ProjectEntity>? = null
    /**
     * Takes no arguments; the caller decides what the next page is.
     */
    var focusListener: (() -> Unit)? = null
    var onItemClick: ((Int) -> Unit)? = null
    // Accessor-style forms the callers use; a Kotlin property's own getX/setX can't be called by name from Kotlin.
    @JvmName("setProgramsKt") fun setPrograms(programs: List<ProjectEntity>?) { this.programs = programs }
    @JvmName("setFocusListenerKt") fun setFocusListener(focusListener: (() -> Unit)?) { this.focusListener = focusListener }
    @JvmName("setOnItemClickKt") fun setOnItemClick(onItemClick: ((Int) -> Unit)?) { this.onItemClick = onItemClick }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalProgramViewHolder {
        return HorizontalProgramViewHolder(HorizontalProgramItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: HorizontalProgramViewHolder, position: Int) {
        // The position argument is not used; bind looks up its item through adapterPosition
        // instead.
        holder.bind()
    }

    override fun getItemCount() = programs?.size ?: 0

    inner class HorizontalProgramViewHolder(val binding: HorizontalProgramItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // getOrNull gives null rather than throwing when adapterPosition is NO_POSITION (-1)
            // or past the end of the list.
            binding.program = programs?.getOrNull(adapterPosition)
            binding.horizontalProgramItemParentView.clicks()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { _ ->
                    onItemClick?.invoke(adapterPosition)
                }
            // Runs on gaining focus. With 50 programs the threshold is (0.8 *
            // 50).toInt() = 40, so positions 40 to 49 call focusListener, possibly many times.
            binding.horizontalProgramItemParentView.setOnFocusChangeListener { v, hasFocus ->
                Log.d("PAGINATION", "adapterPosition: $adapterPosition current focus = $adapterPosition; focus when paginate ${(0.8 * (programs?.size ?: 0)).toInt()}; max ${programs?.size}")
                // Ask for the next page once focus reaches the last 20% of the list
                if (hasFocus && adapterPosition >= (0.8 * (programs?.size ?: 0)).toInt()) {
                    focusListener?.invoke()
                }
            }
            // Pushes the program into the views at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
