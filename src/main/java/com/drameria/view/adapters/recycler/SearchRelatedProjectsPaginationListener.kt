/*
 * Requests the next page of a related-projects block by advancing its page counter and passing the
 * new page to paginateSearchProject.
 */
package com.drameria.view.adapters.recycler

import com.drameria.model.entites.block.BlockEntity

internal class SearchRelatedProjectsPaginationListener(
    private val holder: BlocksAdapter.SearchResultRelatedProjectsViewHolder,
    private val block: BlockEntity?,
) :
    () -> Unit {

    override fun invoke() {
        // A null block or null counters read as -1 >= -1, so nothing is requested. Page 5 of
        // last_page 5 also returns.
        if ((block?.countersEntity?.page ?: -1) >= (block?.countersEntity?.last_page
                ?: -1)
        ) return
        // Related solid lists are skipped. Otherwise page 1 becomes 2 before 2 is requested.
        if (block?.type != "projects_related_solid_list") block?.countersEntity?.apply {
            page++
            holder.blocksAdapter.paginateSearchProject?.invoke(page)
        }
    }
}
