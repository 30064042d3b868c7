/*
 * Click callback that looks up the project at the clicked position and passes it to the adapter's
 * onProjectClick. A null list yields null.
 */
package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ProjectEntity

private class SearchRelatedProjectsItemClickListener(
    private val holder: BlocksAdapter.SearchResultRelatedProjectsViewHolder,
    private val items: ArrayList<ProjectEntity>?,
) :
    (Int) -> Unit {

    override fun invoke(position: Int) {
        holder.blocksAdapter.onProjectClick?.invoke(items?.get(position))
    }
}
