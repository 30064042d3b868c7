/*
 * Reflects ExoPlayer state in the banner slider UI: the progress bar shows only while buffering,
 * and when playback ends the replay button appears while the player rewinds to 0 and stays paused.
 */
package com.drameria.view.adapters.recycler

import android.view.View
import com.google.android.exoplayer2.Player

class BannerSliderPlayerEventListener(
    private val holder: BlocksAdapter.BannerSliderViewHolder,
    private val url: String
) : Player.EventListener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // Any state other than buffering, including ready, idle and ended, hides the progress bar.
        holder.binding.exoPlayerProgressBar.visibility =
            if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_ENDED) {
            holder.binding.trailerReplayBtn.visibility = View.VISIBLE
            holder.simpleExoPlayer?.seekTo(0)
            // Clearing playWhenReady keeps the rewound video from starting again on its own until
            // the replay button restarts it.
            holder.simpleExoPlayer?.playWhenReady = false
        }
    }
}
