package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ProjectEntity

import java.util.ArrayList

private class HorizontalSliderProjectClickHandler(
private val holder: BlocksAdapter.HorizontalSliderViewHolder,
private val programs: ArrayList<ProjectEntity>?
) : Function1<Int, Unit> {
override fun invoke(position: Int) {
    // position must be a valid programs index; a null list passes null.
    holder.blocksAdapter.onProjectClick?.invoke(programs?.get(position))
}
}
