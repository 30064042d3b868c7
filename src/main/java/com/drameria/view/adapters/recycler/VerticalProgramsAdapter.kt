/*
 * Shows programs in a vertical list, binding each row through a data-binding layout. The host sets
 * `programs` and `onItemClick`. Each bind looks up the program at the holder's current adapter
 * position, and a row click passes that position back, so the host resolves the program from the
 * same list.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.VerticalProgramItemBinding
import com.drameria.model.entites.ProjectEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.collections.getOrNull

class VerticalProgramsAdapter(val context: Context) : RecyclerView.Adapter<VerticalProgramsAdapter.VerticalProgramViewHolder>() {
    /**
     * Both null and empty give zero rows.
     */
    var programs: List<ProjectEntity>? = null
    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = programs?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VerticalProgramsAdapter.VerticalProgramViewHolder {
        val binding = VerticalProgramItemBinding.inflate(LayoutInflater.from(parent.context))
        return VerticalProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VerticalProgramsAdapter.VerticalProgramViewHolder, position: Int) {
        holder.bind()
    }

    inner class VerticalProgramViewHolder(val binding: VerticalProgramItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // getOrNull turns an out-of-range position into a null program instead of an
            // exception.
            val program = programs?.getOrNull(adapterPosition)
            binding.program = program
            // Subscribes a click listener on the row root, and the position is read when the click
            // happens.
            binding.verticalProgramItemParentView
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onItemClick?.invoke(adapterPosition) }

            // Pushes the bound program into the views now, so a recycled row does not briefly keep
            // its old content.
            binding.executePendingBindings()
        }
    }
}
