/*
 * Reads ExoPlayer state: it classifies the current window as live, DVR or on-demand, detects a
 * behind-live-window source error, finds the video renderer and gives the position in whole
 * seconds. streamType is a property that only wraps getStreamType.
 */
package com.drameria.utils.extensions

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.drameria.enums.StreamType

/**
 * A non-seekable window is LIVE. A seekable dynamic window is LIVE when its default position is 0
 * ms and DVR otherwise. A seekable static window is VOD.
 */
fun SimpleExoPlayer.getStreamType() = if (!isCurrentWindowSeekable) StreamType.LIVE else {
    val window = Timeline.Window()
    currentTimeline.getWindow(currentWindowIndex, window)
    if (isCurrentWindowDynamic) if (window.defaultPositionMs == 0L) StreamType.LIVE else StreamType.DVR else StreamType.VOD
}

val SimpleExoPlayer.streamType: StreamType
    @JvmName("streamTypeOf") get() = getStreamType()

fun ExoPlaybackException.isBehindLiveWindow(): Boolean {
    if (type != ExoPlaybackException.TYPE_SOURCE) {
        return false
    }

    // Walks the whole cause chain, because the BehindLiveWindowException may be wrapped in other
    // exceptions.
    var cause: Throwable? = sourceException
    while (cause != null) {
        if (cause is BehindLiveWindowException) {
            return true
        }
        cause = cause.cause
    }
    return false
}

/**
 * Returns the first renderer that has track groups and that videoPlayer reports as video. The
 * result is -1 when nothing is mapped, videoPlayer is null or no renderer matches.
 */
fun DefaultTrackSelector.getVideoRendererIndex(videoPlayer: ExoPlayer?): Int {
    val mappedTrackInfo = currentMappedTrackInfo
    (mappedTrackInfo?.rendererCount ?: 0).run {
        for (index in 0 until this) {
            if ((mappedTrackInfo?.getTrackGroups(index)?.length ?: 0) != 0)
                if (videoPlayer?.getRendererType(index) == C.TRACK_TYPE_VIDEO)
                    return index
        }
        return -1
    }
}

/**
 * Integer division truncates, so 2999 ms gives second 2.
 */
fun SimpleExoPlayer.getCurrentSecond() = (currentPosition / 1000).toInt()
