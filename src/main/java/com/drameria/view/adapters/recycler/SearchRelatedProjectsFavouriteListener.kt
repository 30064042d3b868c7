/*
 * Keeps one related-projects row in step with favourite changes. Events other than
 * FavouritesChangedEvent are ignored. Otherwise every project in the holder's block whose id
 * matches has its favourite flag set from the event, and that card is redrawn in the horizontal
 * adapter.
 */
package com.drameria.view.adapters.recycler

import com.drameria.eventbus.eventmodels.EventModel
import com.drameria.eventbus.eventmodels.FavouritesChangedEvent

internal class SearchRelatedProjectsFavouriteListener(private val holder: BlocksAdapter.SearchResultRelatedProjectsViewHolder) :
    (EventModel) -> Unit {

    override fun invoke(model: EventModel) {
        if (model !is FavouritesChangedEvent) return
        val blocksList = holder.blocksAdapter.blocks
        // getOrNull turns a stale position or RecyclerView's NO_POSITION (-1) into a no-op rather
        // than an index exception.
        blocksList?.getOrNull(holder.adapterPosition)?.let {
            it.items?.forEachIndexed { index, projectEntity ->
                if (projectEntity.id == model.projectId) {
                    projectEntity.favorite = model.isFavForNow
                    holder.blocksAdapter.horizontalProgramsAdapter.notifyItemChanged(index)
                }
            }
        }
    }
}
