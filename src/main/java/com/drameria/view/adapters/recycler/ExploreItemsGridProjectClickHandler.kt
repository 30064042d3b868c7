package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ProjectEntity

import java.util.ArrayList

private class ExploreItemsGridProjectClickHandler(
private val holder: BlocksAdapter.ExploreItemsGridHolder,
private val items: ArrayList<ProjectEntity>?
) : Function1<Int, Unit> {
override fun invoke(position: Int) {
    // position must index items; a null list sends null to the callback.
    holder.blocksAdapter.onProjectClick?.invoke(items?.get(position))
}
}
