/*
 * Click callback that looks up the program at the clicked position and passes it to
 * onProjectClick. A null list passes null.
 */
package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ProjectEntity

private class SearchResultItemClickListener(private val holder: BlocksAdapter.SearchResultViewHolder,
                                            private val programs: ArrayList<ProjectEntity>?) :
    (Int) -> Unit {

    override fun invoke(position: Int) {
        holder.blocksAdapter.onProjectClick?.invoke(programs?.get(position))
    }
}
