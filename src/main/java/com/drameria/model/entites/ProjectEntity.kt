/*
 * Models one content item parsed by Gson from JSON, with titles, flags, images, channel, seasons,
 * counts, schedule, playback, continue-watching and explore-item data. Properties annotated with
 * @SerializedName read that JSON key, and the rest match the Kotlin property name. Nearly every
 * field is nullable, so callers must handle missing keys. The class is Serializable so instances
 * can go through Java serialization.
 */
package com.drameria.model.entites

import com.google.gson.annotations.SerializedName
import com.drameria.model.entites.explore.ExploreEntity
import com.drameria.model.entites.labels.LabelEntity
import java.io.Serializable

/**
 * Some parameters lack defaults, so there is no no-argument constructor; Gson then builds
 * instances without calling this constructor, and fields missing from JSON get JVM defaults (null
 * or 0), not the Kotlin defaults. The JSON key "url" fills continueWatchingSubtitle.
 */
class ProjectEntity(
    var id: String?,
    var title: String?,
    var subtitle: String?,
    var description: String?,
    var type: String?,
    var favorite: Boolean?,
    var year: String?,
    var seasonNumber: Int = 0,
    @SerializedName("labels")
    var labels: List<LabelEntity>? = null,
    @SerializedName("is_new")
    var isNew: Boolean?,
    @SerializedName("program_id")
    var programId: String?,
    @SerializedName("program_title")
    var programTitle: String?,
    var image: String?,
    @SerializedName("kwikmotion_link")
    var kwikmotionLink: String?,
    var published: Long?,
    @SerializedName("channel")
    var channel: ChannelEntity?,
    @SerializedName("api_endpoint")
    var endpoint: String?,
    var logo: String?,
    @SerializedName("has_video")
    var hasVideo: Boolean?,
    @SerializedName("count_seasons")
    val seasonsCount: Int? = null,
    val share: String? = null,
    @SerializedName("seasons")
    val seasons: ArrayList<SeasonEntity>? = null,
    @SerializedName("count_episodes")
    val episodesCount: Int? = null,
    @SerializedName("episode")
    val episodeNumber: String? = null,
    @SerializedName("count_trailers")
    val trailerCount: Int? = null,
    @SerializedName("release_date")
    val releaseDate: Long? = null,
    @SerializedName("continue")
    val continueEntity: ContinueEntity? = null,
    val og: OgEntity? = null,
    val trailer: TrailerEntity? = null,
    val watch: WatchEntity? = null,
    val duration: DurationEntity? = null,
    @SerializedName("schedule")
    var schedule: ScheduleEntity? = null,
    @SerializedName("url")
    var continueWatchingSubtitle: String?,
    @SerializedName("lastvideos")
    var lastVideos: LastVideos? = null,
    var item: ExploreEntity? = null,
    @SerializedName("item_id")
    var itemId: String? = null,
    @SerializedName("item_type")
    var itemType: String? = null
) : Serializable
