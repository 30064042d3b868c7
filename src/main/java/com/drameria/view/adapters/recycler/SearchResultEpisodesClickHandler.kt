package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ProjectEntity

import java.util.ArrayList

private class SearchResultEpisodesClickHandler(
private val holder: BlocksAdapter.SearchResultEpisodesViewHolder,
private val items: ArrayList<ProjectEntity>?
) :  Function1<Int, Unit>{
override fun invoke(position: Int) {
    // position must index items; a null list sends null to onVideoClick.
    holder.blocksAdapter.onVideoClick?.invoke(items?.get(position))
}
}
