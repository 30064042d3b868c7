package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.LatestEpisodeItemBinding
import com.drameria.model.entites.ProjectEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class LatestEpisodesAdapter(
    val context: Context
) : RecyclerView.Adapter<LatestEpisodesAdapter.LatestEpisodesViewHolder>() {

    var videos: List<ProjectEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    var focusListener: (() -> Unit)? = null
    // Accessor-style forms the callers use; a Kotlin property's own getX/setX can't be called by name from Kotlin.
    @JvmName("setVideosKt") fun setVideos(videos: List<ProjectEntity>?) { this.videos = videos }
    @JvmName("setOnItemClickKt") fun setOnItemClick(onItemClick: ((position: Int) -> Unit)?) { this.onItemClick = onItemClick }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LatestEpisodesViewHolder {
        return LatestEpisodesViewHolder(LatestEpisodeItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: LatestEpisodesViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount() = videos?.size ?: 0

    inner class LatestEpisodesViewHolder(val binding: LatestEpisodeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // adapterPosition is -1 when the holder is not placed; getOrNull then gives null
            // instead of throwing.
            binding.episode = videos?.getOrNull(adapterPosition)
            binding.verticalProgramItemParentView.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Position is read at click time, so it is the holder's current index.
                    onItemClick?.invoke(adapterPosition)
                }
            // Notify when one of the last items gets focus so more can be loaded
            binding.verticalProgramItemParentView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && adapterPosition>=(videos?.let { it.size - 6 } ?: -1)) {
                    // With 20 videos, positions 14 to 19 reach
                    // here. With a null list the bound is -1, so every position does.
                    focusListener?.invoke()
                }
            }
            binding.executePendingBindings()
        }
    }
}
