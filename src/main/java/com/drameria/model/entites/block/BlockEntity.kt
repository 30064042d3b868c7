/*
 * Holds one content block parsed by Gson, using the JSON keys in its SerializedName annotations. A
 * block fills only some of its lists, so all fields except displayType are nullable, and most
 * default to null. The block's kind and layout arrive as raw strings in type and displayType.
 * Paging data may come under counters, next or paging, and both getters check them in that fixed
 * order.
 */
package com.drameria.model.entites.block

import com.google.gson.annotations.SerializedName
import com.drameria.model.entites.ActorEntity
import com.drameria.model.entites.BannerEntity
import com.drameria.model.entites.GenreBlockModel
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.SeasonEntity

class BlockEntity(
        @SerializedName("slides") val slides: ArrayList<BannerEntity>? = null,
        @SerializedName("channels") val channels: ArrayList<com.drameria.model.entites.ChannelEntity>? = null,
        @SerializedName("project") val project: ProjectEntity? = null,
        @SerializedName("projects") val projects: ArrayList<ProjectEntity>? = null,
        @SerializedName("videos") val videos: ArrayList<ProjectEntity>? = null,
        @SerializedName("seasons") val seasons: ArrayList<SeasonEntity>? = null,
        @SerializedName("adv") val advertising: Any? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("block_type") val type: String? = null,
        val actors: List<ActorEntity>? = null,
        @SerializedName("api_endpoint") val endpoint: String? = null,
        var resultText: String? = "",
        @SerializedName("genres") val genres: ArrayList<GenreBlockModel>? = null,
        @SerializedName("items") val items: ArrayList<ProjectEntity>? = null,
        @SerializedName("counters") val countersEntity: CountersEntity? = null,
        val paging: CountersEntity? = null,
        val next: CountersEntity? = null,
        @SerializedName("display_type") var displayType: String

) {
    companion object {
        const val DISPLAY_TYPE_PORTRAIT = "portrait"
        const val DISPLAY_TYPE_LANDSCAPE = "landscape"
        const val DISPLAY_TYPE_SQUARE = "square"
        /**
         * The layout strings are matched exactly, so a case or spelling change in the payload
         * matches no constant.
         */
        const val DISPLAY_TYPE_TV_PORTRAIT = "tvportrait"
    }


    // First available of counters, next and paging
    val paginationObject: CountersEntity?
        get() {
            return countersEntity ?: next ?: paging

        }


    /**
     * Uses the same order as paginationObject and falls back to 0, so it is never null despite the
     * Int? type; for example, with counters absent and next.last_page 5 the result is 5.
     */
    val lastPage: Int?
        get() {
            return countersEntity?.last_page ?: next?.last_page ?: paging?.last_page ?: 0
        }

}
