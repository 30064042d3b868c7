package com.drameria.view.adapters.recycler

import com.drameria.eventbus.eventmodels.EventModel
import com.drameria.eventbus.eventmodels.FavouritesChangedEvent

private class HorizontalSliderFavouritesListener(
private val holder: BlocksAdapter.HorizontalSliderViewHolder
)  : Function1<EventModel, Unit> {
override fun invoke(p1: EventModel) {

    if(p1 is FavouritesChangedEvent) {
        // Detached holders report position -1, so getOrNull drops the event.
        holder.blocksAdapter.blocks?.getOrNull(holder.adapterPosition)?.projects?.forEachIndexed {
            index,project->
            if(project.id==p1.projectId){
                // All projects sharing this id are updated and redrawn individually.
                project.favorite = p1.isFavForNow
                holder.blocksAdapter.horizontalProgramsAdapter.notifyItemChanged(index)

            }

        }
    }
}
}
