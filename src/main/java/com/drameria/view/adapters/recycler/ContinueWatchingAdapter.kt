/*
 * Shows a nullable list of ProjectEntity items in a RecyclerView through data binding and reports
 * taps as positions. onBindViewHolder calls the holder's bind. That method reads the item at the
 * holder's current adapter position and subscribes to the item view's RxBinding click stream with
 * a ContinueWatchingClickConsumer, which turns each click into an onItemClick call. It then
 * executes pending bindings so the row updates immediately.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.ContinueWatchingItemBinding
import com.drameria.model.entites.ProjectEntity

import io.reactivex.android.schedulers.AndroidSchedulers

class ContinueWatchingAdapter(val context: Context) :
    RecyclerView.Adapter<ContinueWatchingAdapter.ContinueWatchingViewHolder>() {

    var videos: List<ProjectEntity>? = null
    var onItemClick: ((Int) -> Unit)? = null

    inner class ContinueWatchingViewHolder(val binding: ContinueWatchingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // getOrNull yields null instead of throwing when the position is -1 or past the end of
            // videos.
            binding.episode = videos?.getOrNull(adapterPosition)
            binding.continueWatchingItemParentView.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContinueWatchingClickConsumer(this, this@ContinueWatchingAdapter))
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContinueWatchingViewHolder {
        val binding = ContinueWatchingItemBinding.inflate(LayoutInflater.from(parent.context))
        return ContinueWatchingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContinueWatchingViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return videos?.size ?: 0
    }
}
