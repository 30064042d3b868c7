/*
 * Translation key constants: singular and plural pairs for episode, trailer and season, plus
 * promo.
 */
package com.drameria.managers

object LocalizationKeys {
    const val EPISODE = "episode"
    const val EPISODES = "episodes"
    const val TRAILER = "trailer"
    const val TRAILERS = "trailers"
    const val SEASON = "season"
    const val SEASONS = "seasons"
    const val PROMO = "promo"
}
