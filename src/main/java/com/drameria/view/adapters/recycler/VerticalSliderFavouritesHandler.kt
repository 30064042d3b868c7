/*
 * Reacts to favourites-change events for one vertical slider row and ignores every other event
 * type. In the block at the holder's current position, projects with the event's id get their
 * favourite flag set and are redrawn.
 */
package com.drameria.view.adapters.recycler

import com.drameria.eventbus.eventmodels.EventModel
import com.drameria.eventbus.eventmodels.FavouritesChangedEvent

class VerticalSliderFavouritesHandler(private val holder: BlocksAdapter.VerticalSliderViewHolder, private val blocksAdapter: BlocksAdapter) :
    Function1<EventModel, Unit> {
    override fun invoke(model: EventModel) {
        if (model is FavouritesChangedEvent) {
            // Every matching id is updated, so with ids [5, 9, 5] and projectId 5, items 0 and 2
            // are refreshed in the holder's adapter.
            blocksAdapter.blocks?.getOrNull(holder.adapterPosition)
                ?.projects
                ?.forEachIndexed { i, entity ->
                    if (entity.id == model.projectId) {
                        entity.favorite = model.isFavForNow
                        holder.adapter.notifyItemChanged(i)
                    }
                }
        }
    }
}
