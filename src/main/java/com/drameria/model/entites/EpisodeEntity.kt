/*
 * Episode record for Gson; the JSON key count_trailers fills trailersCount, and other keys match
 * property names.
 */
package com.drameria.model.entites

import com.google.gson.annotations.SerializedName

data class EpisodeEntity(
    var id: String?,
    var title: String?,
    var order: String?,
    @SerializedName("count_trailers") var trailersCount: String?,
    var trailer: String?,
    var apiUrl: String?
)
