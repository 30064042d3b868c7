/*
 * Holds a saved viewing position for a video, with optional episode and season, and formats its
 * duration for display.
 */
package com.drameria.model.entites

import android.text.format.DateUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContinueEntity(
    @SerializedName("video")
    val videoId         :String,
    val percent          :Int? =0,
    @SerializedName("seconds")
    val secondsFrom          :Long? =0,
    @SerializedName("episode_number")
    val episodeNumber    :String?,
    @SerializedName("season_id")
    val seasonId         :String?,
    val duration: Int?,
    @SerializedName("continue_time")
    val continueTime     :Int?
):Serializable{
    /**
     * A null, zero or negative duration gives an empty string; otherwise seconds become clock
     * text, so 125 gives 02:05.
     */
    fun durationFormatted(): String = duration?.takeIf { it > 0 }?.let { DateUtils.formatElapsedTime(it.toLong()) } ?: ""
}
