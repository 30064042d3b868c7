/*
 * Loads the next search-result page while pages remain, first advancing the block's page counter,
 * then passing it to paginateSearchEpisode.
 */
package com.drameria.view.adapters.recycler

import com.drameria.model.entites.block.BlockEntity

internal class SearchResultEpisodesPaginationHandler(
private val holder: BlocksAdapter.SearchResultEpisodesViewHolder,
private val block: BlockEntity?
) : Function0<Unit> {
override fun invoke() {

    // With no counters both values are -1, and -1 < -1 fails.
    val currentPage = block?.countersEntity?.page?:-1
    val lastPage = block?.countersEntity?.last_page?:-1

    // E.g. page 2 of 3 becomes 3 and page 3 is requested; at 3 of 3 nothing happens.
    if(currentPage < lastPage){
        if(block?.type!="projects_related_solid_list"){
            block?.countersEntity?.let {
                it.page += 1
                holder.blocksAdapter.paginateSearchEpisode?.invoke(it.page)
            }
        }
    }
}
}
