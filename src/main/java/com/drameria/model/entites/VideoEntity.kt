/*
 * Describes a video record for Gson, where each @SerializedName maps a JSON key onto a property
 * name.
 */
package com.drameria.model.entites

import com.google.gson.annotations.SerializedName

/**
 * Only id is declared non-null, so callers must handle null everywhere else. Season and episode
 * numbers are kept as String rather than parsed.
 */
data class VideoEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("program_id")
    val programId: String?,
    @SerializedName("program_title")
    val programTitle: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("media_type")
    val mediaType: String?,
    @SerializedName("season_number")
    val season_number: String?,
    @SerializedName("season_id")
    val seasonId: String?,
    @SerializedName("source_id")
    val sourceId: String?,
    @SerializedName("episode")
    val episode: String?,
    @SerializedName("title")
    val title: String?,
)
