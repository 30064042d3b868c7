/*
 * Keeps one search-result row of episodes in step with favourite changes. Only
 * FavouritesChangedEvent is handled. Matching projects in the block's projects list get the
 * event's favourite flag, and their cards are redrawn through episodesHorizontalProgramsAdapter.
 */
package com.drameria.view.adapters.recycler

import com.drameria.eventbus.eventmodels.EventModel
import com.drameria.eventbus.eventmodels.FavouritesChangedEvent

internal class SearchResultFavouriteListener(private val holder: BlocksAdapter.SearchResultViewHolder) :
    (EventModel) -> Unit {

    override fun invoke(model: EventModel) {
        if (model !is FavouritesChangedEvent) return
        val blocksList = holder.blocksAdapter.blocks
        // getOrNull makes a stale or NO_POSITION (-1) adapter position a no-op instead of a crash.
        blocksList?.getOrNull(holder.adapterPosition)?.let {
            it.projects?.forEachIndexed { index, projectEntity ->
                if (projectEntity.id == model.projectId) {
                    projectEntity.favorite = model.isFavForNow
                    holder.blocksAdapter.episodesHorizontalProgramsAdapter.notifyItemChanged(index)
                }
            }
        }
    }
}
