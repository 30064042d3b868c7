package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ProjectEntity

import java.util.ArrayList

private class ExploreHorizontalSliderProjectClickHandler(
private val holder: BlocksAdapter.ExploreHorizontalSliderHolder,
private val programs: ArrayList<ProjectEntity>?
) : Function1<Int, Unit> {
override fun invoke(position: Int) {
    // position must index programs; a null list sends null to the callback.
    holder.blocksAdapter.onProjectClick?.invoke(programs?.get(position))
}
}
