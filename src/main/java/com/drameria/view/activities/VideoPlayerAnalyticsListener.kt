/*
 * Turns ExoPlayer analytics callbacks into Matomo player events, keeping every counter, flag and
 * timer on the VideoPlayerActivity it is given. Track changes report the selected bitrate. State
 * changes start a 1-second timer that adds to watchingTime and, for VOD, fires each quartile event
 * once. A 5-second timer reports the total watching time. Leaving the ready state or pausing
 * disposes only the 1-second timer. The first ready state sends first play and resets
 * watchingTime.
 */
package com.drameria.view.activities

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.drameria.enums.StreamType
import com.drameria.utils.ShashatLogger
import com.drameria.utils.extensions.streamType
import com.drameria.utils.matomo.MatomoGlobalConstants.BITRATE
import com.drameria.utils.matomo.MatomoGlobalConstants.DURATION
import com.drameria.utils.matomo.MatomoGlobalConstants.ENDED
import com.drameria.utils.matomo.MatomoGlobalConstants.FIRST_PLAY
import com.drameria.utils.matomo.MatomoGlobalConstants.FIRST_QUARTILE
import com.drameria.utils.matomo.MatomoGlobalConstants.MIDPOINT
import com.drameria.utils.matomo.MatomoGlobalConstants.PAUSE
import com.drameria.utils.matomo.MatomoGlobalConstants.PLAYER
import com.drameria.utils.matomo.MatomoGlobalConstants.QUALITY
import com.drameria.utils.matomo.MatomoGlobalConstants.THIRD_QUARTILE
import com.drameria.utils.matomo.MatomoGlobalConstants.TIME_UPDATE
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.matomo.sdk.extra.TrackHelper

/**
 * The listener holds only the activity reference, so its state lives between callbacks on the
 * activity's fields.
 */
internal class VideoPlayerAnalyticsListener(
    private val activity: VideoPlayerActivity,
) : AnalyticsListener {
    override fun onTracksChanged(
        eventTime: AnalyticsListener.EventTime,
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray,
    ) {
        // Takes the first ExoTrackSelection whose selected format has a positive bitrate. Each
        // selection checked must have a non-null selectedFormat.
        val selection = trackSelections.all
            .filterIsInstance<ExoTrackSelection>()
            .find { it.selectedFormat!!.bitrate > 0 }
        // When no selection qualifies, the reported bitrate is 0.
        val bitrate = selection?.selectedFormat?.bitrate ?: 0
        ShashatLogger.showLog("action quality, bitrate = $bitrate")
        // The value is sent as a float, for example 2500000 becomes 2500000.0.
        TrackHelper
            .track(activity.trackMe)
            .event(PLAYER, QUALITY)
            .name(BITRATE)
            .value(bitrate * 1.0f)
            .with(activity.eventTracker)
    }

    /**
     * The branches below are separate ifs, so one callback can take several. A first READY with
     * playWhenReady true starts the timers and sends first play, while READY with false sends
     * first play and pause together.
     */
    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        // handling time update events by using 1 second interval and then 5 seconds interval timers
        if (playbackState == Player.STATE_READY && playWhenReady) {
            // The null check keeps a single 1-second subscription. Disposing elsewhere resets the
            // field to null, so a later resume can start a new one.
            if (activity.disposableTimeUpdate == null) {
                // timeInterval measures the real gap between ticks, so a tick arriving 1003 ms
                // after the last one adds 1003, not a fixed 1000.
                activity.disposableTimeUpdate = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                    .timeInterval()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        activity.watchingTime = activity.watchingTime + it.time(TimeUnit.MILLISECONDS)

                        // Quartiles apply only to VOD streams. Other types only add to
                        // watchingTime.
                        if (activity.videoPlayer.streamType == StreamType.VOD) {
                            // Each flag lets its event fire once. With a duration of 600000 ms the
                            // thresholds are 150000, 300000 and 450000 ms. A seek past several
                            // thresholds fires all of them on the same tick.
                            if (!activity.firstQuartileTracked && (activity.videoPlayer.currentPosition >= activity.videoPlayer.duration / 4)) {
                                ShashatLogger.showLog("event first quartile")
                                TrackHelper
                                    .track(activity.trackMe)
                                    .event(PLAYER, FIRST_QUARTILE)
                                    .with(activity.eventTracker)
                                activity.firstQuartileTracked = true
                            }
                            if (!activity.secondQuartileTracked && (activity.videoPlayer.currentPosition >= activity.videoPlayer.duration / 2)) {
                                ShashatLogger.showLog("event midpoint")
                                TrackHelper
                                    .track(activity.trackMe)
                                    .event(PLAYER, MIDPOINT)
                                    .with(activity.eventTracker)
                                activity.secondQuartileTracked = true
                            }
                            if (!activity.thirdQuartileTracked && (activity.videoPlayer.currentPosition >= activity.videoPlayer.duration * 3 / 4)) {
                                ShashatLogger.showLog("event third quartile")
                                TrackHelper
                                    .track(activity.trackMe)
                                    .event(PLAYER, THIRD_QUARTILE)
                                    .with(activity.eventTracker)
                                activity.thirdQuartileTracked = true
                            }
                        }
                    }
            }

            // Started once. This listener never disposes it, so during a pause it keeps reporting
            // the last total.
            if (activity.disposableFiveSeconds == null) {
                activity.disposableFiveSeconds = Observable.interval(5000L, TimeUnit.MILLISECONDS)
                    .timeInterval()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The value is total watched seconds, for example 12500 ms is reported as
                        // 12.5.
                        TrackHelper.track(activity.trackMe)
                            .event(PLAYER, TIME_UPDATE)
                            .name(DURATION)
                            .value(activity.watchingTime / 1000.0f)
                            .with(activity.eventTracker)
                        ShashatLogger.showLog("event time update ${activity.watchingTime / 1000.0f}")
                    }
            }
        } else if (playbackState != Player.STATE_READY) {
            // Buffering and the end stop the 1-second timer as a pause does below, so watch time
            // counts only playing time.
            activity.disposableTimeUpdate?.dispose()
            // Setting the field back to null lets the next playing READY state create a fresh
            // 1-second timer.
            activity.disposableTimeUpdate = null
        }

        // handling first play event
        if ((playbackState == Player.STATE_READY) && !activity.firstPlayTracked) {
            // This runs on the first READY whether or not playWhenReady is set. The flag stops it
            // from repeating.
            TrackHelper
                .track(activity.trackMe)
                .event(PLAYER, FIRST_PLAY)
                .with(activity.eventTracker)

            ShashatLogger.showLog("event firstplay")
            // Anything counted before the first play is discarded.
            activity.watchingTime = 0L
            activity.firstPlayTracked = true
        }

        // handling ended event
        if (playbackState == Player.STATE_ENDED && playWhenReady) {
            // Sent only if playWhenReady is set when the ENDED state arrives.
            TrackHelper
                .track(activity.trackMe)
                .event(PLAYER, ENDED)
                .with(activity.eventTracker)
            ShashatLogger.showLog("event ended ")
        }

        // handling pause event
        if (playbackState == Player.STATE_READY && !playWhenReady) {
            // Stops counting while paused. The event that follows carries the total so far in
            // seconds.
            if (activity.disposableTimeUpdate != null) {
                activity.disposableTimeUpdate?.dispose()
                activity.disposableTimeUpdate = null
            }
            TrackHelper
                .track(activity.trackMe)
                .event(PLAYER, PAUSE)
                .name(DURATION)
                .value(activity.watchingTime / 1000.0f)
                .with(activity.eventTracker)
            ShashatLogger.showLog("event pause ${activity.watchingTime / 1000.0f}")
        }
    }
}
