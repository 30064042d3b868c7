package com.drameria.model.entites

import java.io.Serializable

/**
 * Serializable watch record combining a playback position and duration with episode and season
 * details; every field is non-null.
 */
data class WatchEntity(
    val continue_time: Int,
    val duration: Int,
    val embed: String,
    val episode: Int,
    val episode_name: String,
    val id: String,
    val kwikmotion_link: String,
    val season: Int,
    val video: String
) : Serializable
