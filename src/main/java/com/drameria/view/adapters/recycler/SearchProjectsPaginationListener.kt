/*
 * Requests the next page of a search-results block by advancing the block's page counter and
 * handing the new page to the adapter's paginateSearchProject callback.
 */
package com.drameria.view.adapters.recycler

import com.drameria.model.entites.block.BlockEntity

internal class SearchProjectsPaginationListener(private val blockEntity: BlockEntity,
                                               private val holder: BlocksAdapter.SearchResultProjectsViewHolder) :
    () -> Unit {

    override fun invoke() {
        // Missing counters read as -1 on both sides, so -1 >= -1 stops paging. Page 3 with
        // last_page 3 also stops.
        if ((blockEntity.countersEntity?.page ?: -1) >= (blockEntity.countersEntity?.last_page
                ?: -1)
        ) return
        // Related solid lists never paginate. The counter is advanced before the call, so page 2
        // becomes 3 and 3 is requested.
        if (blockEntity.type != "projects_related_solid_list") blockEntity.countersEntity?.apply {
            page++
            holder.blocksAdapter.paginateSearchProject?.invoke(page)
        }
    }
}
