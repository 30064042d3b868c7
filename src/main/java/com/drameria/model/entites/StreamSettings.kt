/*
 * Holds playback settings read via Gson and decides when the skip and next buttons show; the skip
 * check mutates state.
 */
package com.drameria.model.entites

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class StreamSettings(
    var protocols: StreamEntity?,
    var mediaId: String?,
    var image: String?,
    @SerializedName("resolutions")
    var resolutions: ArrayList<Resolution>?,
    @SerializedName("intro_start")
    var introStart: Int?,
    @SerializedName("intro_length")
    var introLength: Int?,
    var isSkipButtonHasShown: Boolean = false,
    @SerializedName("next_episode")
    var nextEpisode: Int?,
    var drm: DRMEntity?,
    // Either a Boolean or an AdsEntity; a Boolean means there is no ad
    val advertising: Any?,
    var adUri: Uri?,
    var program : String?
) {
    /**
     * Null for a Boolean advertising value or any non-AdsEntity value.
     */
    val ads: AdsEntity?
        get() = if (advertising is Boolean) {
            null
        } else {
            advertising as? AdsEntity
        }

    fun needToShowNextButtonByTimePosition(currentPosition: Int, totalDuration: Int): Boolean {
        if (nextEpisode == 0) return false
        // E.g. nextEpisode 30, totalDuration 600000: position 570 gives 570000 >= 570000, so true.
        return currentPosition * 1000 >= Math.abs(totalDuration - (nextEpisode ?: Int.MAX_VALUE) * 1000)
    }

    fun needToShowSkipButtonByTimePosition(currentPosition: Int): Boolean {
        if (isSkipButtonHasShown) return false
        val from = introStart ?: 0
        val to = (introLength ?: 0) + from
        // Latches off once past the intro end, e.g. start 10, length 20: position 31 disables it
        // for good.
        if (currentPosition > to) isSkipButtonHasShown = true
        // Equal bounds, as with zero or null length, never show the button.
        return (from <= currentPosition) && (to >= currentPosition) && (from != to)
    }
}
