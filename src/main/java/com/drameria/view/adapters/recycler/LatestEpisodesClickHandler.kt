package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ProjectEntity

import java.util.ArrayList

private class LatestEpisodesClickHandler(
private val holder: BlocksAdapter.LatestEpisodesViewHolder,
private val videos: ArrayList<ProjectEntity>?
) : Function1<Int, Unit> {
override fun invoke(position: Int) {
    // position must index videos; if videos is null the callback receives null.
    holder.blocksAdapter.onVideoClick?.invoke(videos?.get(position))
}
}
