/*
 * Click callback that maps a position in the row to its project and passes it to the adapter's
 * onProjectClick. A null list passes null.
 */
package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ProjectEntity

private class SearchProjectsItemClickListener(private val items: ArrayList<ProjectEntity>?,
                                              private val holder: BlocksAdapter.SearchResultProjectsViewHolder) :
    (Int) -> Unit {

    override fun invoke(position: Int) {
        holder.blocksAdapter.onProjectClick?.invoke(items?.get(position))
    }
}
