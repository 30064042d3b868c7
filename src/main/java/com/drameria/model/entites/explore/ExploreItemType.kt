/*
 * Defines the string keys for the explore item kinds: channels, program sections and genres.
 */
package com.drameria.model.entites.explore

object ExploreItemType {
    const val CHANNELS = "channels"
    const val PROGRAMS = "programssections"
    const val GENRES = "genres"
}
