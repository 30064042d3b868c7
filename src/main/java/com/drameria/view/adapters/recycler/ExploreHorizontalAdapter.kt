/*
 * Binds a nullable list of ProjectEntity programs into horizontal row items via data binding and
 * reports taps by position. Each bind looks up the program at the holder's current adapter
 * position. It subscribes to clicks on the item's parent view with an
 * ExploreHorizontalClickConsumer that calls onItemClick. It then executes pending bindings, so the
 * item updates at once rather than on the next frame.
 */
package com.drameria.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.ItemInnerExploreHorizontalBinding
import com.drameria.model.entites.ProjectEntity

import io.reactivex.android.schedulers.AndroidSchedulers

class ExploreHorizontalAdapter : RecyclerView.Adapter<ExploreHorizontalAdapter.ExploreHorizontalViewHolder>() {

    var programs: List<ProjectEntity>? = null
    var onItemClick: ((Int) -> Unit)? = null

    inner class ExploreHorizontalViewHolder(val binding: ItemInnerExploreHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // A position of -1 or past the end of programs binds null instead of throwing.
            binding.program = programs?.getOrNull(adapterPosition)
            binding.horizontalProgramItemParentView.clicks().observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExploreHorizontalClickConsumer(this, this@ExploreHorizontalAdapter))
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreHorizontalViewHolder {
        val binding = ItemInnerExploreHorizontalBinding.inflate(LayoutInflater.from(parent.context))
        return ExploreHorizontalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExploreHorizontalViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // No list means zero items.
        return programs?.size ?: 0
    }
}
