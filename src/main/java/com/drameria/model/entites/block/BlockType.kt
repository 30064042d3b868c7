/*
 * Names the raw block_type strings as constants, so comparisons with BlockEntity.type depend on
 * exact, case-sensitive text.
 */
package com.drameria.model.entites.block

object BlockType {
    /**
     * Some values here carry a block_ prefix and others do not, so a constant's name does not
     * reliably show its wire string.
     */
    const val BANNER_SLIDER = "banner_slider"
    const val EPISODES = "block_episodes"
    const val PROJECT = "block_project"
    const val GENRES = "block_genre"
    const val SEASONS = "block_seasons"
    const val ACTORS = "block_actors"

    /**
     * Values are matched verbatim, so changing one breaks matching for any payload that still
     * sends the old string.
     */
    const val EXPLORE_ITEMS = "explore_items"
    const val GENRES_SLIDER = "genres_slider"
    const val LATEST_EPISODES = "latest_episodes"
    const val CONTINUE_WATCHING = "continue_watching"
    const val GENRE_INFO = "genre_info"
    const val CHANNEL_INFO = "channel_info"
    const val HORIZONTAL_CHANNELS = "horizontal_channel_list"
    const val PROJECT_SOLID_LIST = "projects_solid_list"
    const val RELATED_SEARCH = "projects_related_solid_list"
    const val SEARCH_VIDEO_SOLID_LIST = "episodes_solid_list"
    const val SEARCH_SOLID_LIST = "search_project_solid_list"

    const val HORIZONTAL_SLIDER = "horizontal_slider"
    const val HORIZONTAL_SLIDER_CUSTOM = "horizontal_slider_custom"
    const val HORIZONTAL_SLIDER_34 = "horizontal_slider_34"
    const val VERTICAL_SLIDER = "vertical_slider"


}
