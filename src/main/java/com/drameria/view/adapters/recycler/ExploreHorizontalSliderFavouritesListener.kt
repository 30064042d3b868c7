/*
 * Handles favourites-changed events: each project in the holder's block whose id matches gets the
 * new favorite flag, and its row is redrawn.
 */
package com.drameria.view.adapters.recycler

import com.drameria.eventbus.eventmodels.EventModel
import com.drameria.eventbus.eventmodels.FavouritesChangedEvent

private class ExploreHorizontalSliderFavouritesListener(
private val holder: BlocksAdapter.ExploreHorizontalSliderHolder
) : Function1<EventModel, Unit> {
override fun invoke(model: EventModel) {
    if(model is FavouritesChangedEvent) {
        // A position of -1 or past the list end makes getOrNull return null, so nothing changes.
        holder.blocksAdapter.blocks?.getOrNull(holder.adapterPosition)?.projects?.forEachIndexed {
            index,project->
            if(project.id==model.projectId){
                project.favorite = model.isFavForNow
                holder.blocksAdapter.horizontalProgramsAdapter.notifyItemChanged(index)

            }

        }
    }
}
}
