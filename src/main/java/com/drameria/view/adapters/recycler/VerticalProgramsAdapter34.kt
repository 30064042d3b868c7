/*
 * Follows the same flow as VerticalProgramsAdapter but inflates VerticalProgramItem34Binding. The
 * host sets `programs` and `onItemClick`, each bind looks up the program at the holder's adapter
 * position, and clicks return that position for the host to resolve against the same list.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.VerticalProgramItem34Binding
import com.drameria.model.entites.ProjectEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.collections.getOrNull

class VerticalProgramsAdapter34(val context: Context) : RecyclerView.Adapter<VerticalProgramsAdapter34.VerticalProgramViewHolder>() {
    /**
     * Both null and empty give zero rows.
     */
    var programs: List<ProjectEntity>? = null
    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = programs?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VerticalProgramViewHolder {
        val binding = VerticalProgramItem34Binding.inflate(LayoutInflater.from(parent.context))
        return VerticalProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VerticalProgramViewHolder, position: Int) {
        holder.bind()
    }

    inner class VerticalProgramViewHolder(val binding: VerticalProgramItem34Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // An out-of-range position yields a null program rather than throwing.
            val program = programs?.getOrNull(adapterPosition)
            binding.program = program
            // The callback receives adapterPosition as read at click time.
            binding.verticalProgramItemParentView
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onItemClick?.invoke(adapterPosition) }

            // Flushes the binding so the row shows this program before it is laid out.
            binding.executePendingBindings()
        }
    }
}
