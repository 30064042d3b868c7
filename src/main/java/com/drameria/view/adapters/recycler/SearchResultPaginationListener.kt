/*
 * Requests the next page of a search-result block using its paging counters, and hands the new
 * page to the adapter's paginateEpisodes callback.
 */
package com.drameria.view.adapters.recycler

import com.drameria.model.entites.block.BlockEntity

internal class SearchResultPaginationListener(private val holder: BlocksAdapter.SearchResultViewHolder,
                                             private val block: BlockEntity?) :
    () -> Unit {

    override fun invoke() {
        // A null block or paging reads as -1 >= -1 and stops. Page 4 of last_page 4 also stops.
        if ((block?.paging?.page ?: -1) >= (block?.paging?.last_page
                ?: -1)
        ) return
        // Related solid lists never paginate. The page is incremented first, so page 1 is
        // requested as 2.
        if (block?.type != "projects_related_solid_list")
            block?.paging?.apply {
                page++
                holder.blocksAdapter.paginateEpisodes?.invoke(page)
            }
    }
}
