/*
 * Describes one season with its counts, cover, banner view and API URL, read by Gson from JSON and
 * Serializable.
 */
package com.drameria.model.entites

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeasonEntity(
    var id: String? = null,
    var title: String? = null,
    var order: String? = null,
    @SerializedName("count_videos")
    var countVideos: Int? = null,
    @SerializedName("count_trailers")
    var trailerCount: String? = null,
    @SerializedName("count_promos")
    var promoCount: String?,
    @SerializedName("cover")
    val cover: Cover?,
    var isFeedback: Boolean = false,
    var apiUrl: String?,
    @SerializedName("banner_view")
    val bannerView: String? = null
) : Serializable {

    /**
     * The string form is only the title, or an empty string when the title is null, so the other
     * data-class fields are left out.
     */
    override fun toString(): String {
        return title ?: ""
    }
}
