package com.drameria.model.entites

/**
 * Reply of video/{id}?prevnext=1: the episodes after (next) and before (prev) the given one.
 */
data class NextEpisodeInfoEntity(
    val next: EpisodesPage?,
    val prev: EpisodesPage?
) {
    data class EpisodesPage(
        val list: List<ProjectEntity>?
    )
}
