/*
 * Seeks the activity's player 15 seconds forward or back, adjusts the activity's liveWatchingTime
 * by the same step, then restarts the activity's live timer.
 */
package com.drameria.view.activities

import java.util.concurrent.TimeUnit

internal class LiveForwardRewindAction(
    private val activity: VideoPlayerActivity,
) : (Boolean) -> Unit {

    override fun invoke(forward: Boolean) {
        val seekTo =
            when {
                forward -> (activity.videoPlayer.currentPosition + TimeUnit.SECONDS.toMillis(15))
                    .also {
                        // When liveWatchingTime is still 0 it takes the new target position, for
                        // example 60000 becomes 75000 ms. Otherwise it grows by 15000 ms like the
                        // seek.
                        activity.liveWatchingTime =
                            when {
                                (activity.liveWatchingTime == 0L) -> it
                                else -> activity.liveWatchingTime + TimeUnit.SECONDS.toMillis(15)
                            }
                    }
                else -> (activity.videoPlayer.currentPosition - TimeUnit.SECONDS.toMillis(15))
                    .also {
                        // Same rule backwards: from 0 it takes the target position, otherwise it
                        // drops by 15000 ms.
                        activity.liveWatchingTime =
                            when {
                                (activity.liveWatchingTime == 0L) -> it
                                else -> activity.liveWatchingTime - TimeUnit.SECONDS.toMillis(15)
                            }
                    }
            }
        activity.videoPlayer.seekTo(seekTo)
        // Called only after liveWatchingTime is updated.
        activity.runLiveTimer()
    }
}
