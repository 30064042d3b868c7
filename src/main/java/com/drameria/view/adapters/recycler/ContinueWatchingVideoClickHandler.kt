/*
 * Forwards a tap on a continue-watching item to the adapter's callback with the project at that
 * index and its continueEntity, both null for an out-of-range index.
 */
package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ProjectEntity

class ContinueWatchingVideoClickHandler(
    private val holder: BlocksAdapter.ContinueWatchingViewHolder,
    private val videos: ArrayList<ProjectEntity>?
) : (Int) -> Unit {

    override fun invoke(i: Int) {
        holder.blocksAdapter.onVideoContinueClick?.invoke(videos?.getOrNull(i), videos?.getOrNull(i)?.continueEntity)
    }
}
