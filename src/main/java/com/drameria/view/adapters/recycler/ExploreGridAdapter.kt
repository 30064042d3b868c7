/*
 * Binds a nullable list of ProjectEntity programs into grid cells via data binding and reports
 * taps by position. Each bind looks up the program at the holder's current adapter position. It
 * subscribes to clicks on the cell's parent view with a GridProgramClickConsumer that calls
 * onItemClick. It then executes pending bindings, so the cell updates at once rather than on the
 * next frame.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.ItemInnerExploreGridBinding
import com.drameria.model.entites.ProjectEntity

import io.reactivex.android.schedulers.AndroidSchedulers

class ExploreGridAdapter(val context: Context) : RecyclerView.Adapter<ExploreGridAdapter.GridProgramViewHolder>() {

    var programs: List<ProjectEntity>? = null
    var onItemClick: ((Int) -> Unit)? = null

    inner class GridProgramViewHolder(val binding: ItemInnerExploreGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // A position of -1 or past the end of programs binds null instead of throwing.
            binding.program = programs?.getOrNull(adapterPosition)
            binding.horizontalProgramItemParentView.clicks().observeOn(AndroidSchedulers.mainThread())
                .subscribe(GridProgramClickConsumer(this, this@ExploreGridAdapter))
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridProgramViewHolder {
        val binding = ItemInnerExploreGridBinding.inflate(LayoutInflater.from(parent.context))
        return GridProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridProgramViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // No list means zero items.
        return programs?.size ?: 0
    }
}
