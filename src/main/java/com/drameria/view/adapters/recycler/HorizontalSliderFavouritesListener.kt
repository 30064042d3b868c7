/*
 * On a favourites-changed event, sets the new favorite flag on every matching project in the
 * holder's block and redraws that row.
 */
package com.drameria.view.adapters.recycler

import com.drameria.eventbus.eventmodels.EventModel
import com.drameria.eventbus.eventmodels.FavouritesChangedEvent

private class HorizontalSliderFavouritesListener(
private val holder: BlocksAdapter.HorizontalSliderViewHolder
)  : Function1<EventModel, Unit> {
override fun invoke(model: EventModel) {

    if(model is FavouritesChangedEvent) {
        // getOrNull turns a -1 or out-of-range position into null, which skips the update.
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
