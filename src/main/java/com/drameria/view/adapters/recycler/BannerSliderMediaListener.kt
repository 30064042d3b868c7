/*
 * Forwards pause and resume events to the holder's player, pausing it directly on pause.
 */
package com.drameria.view.adapters.recycler

import com.drameria.listeners.BlocksAdapterMediaListener

class BannerSliderMediaListener(
    private val holder: BlocksAdapter.BannerSliderViewHolder,
    private val url: String
) : BlocksAdapterMediaListener {

    override fun onVideoPaused() {
        holder.simpleExoPlayer?.pause()
    }

    override fun onVideoResumed() {
        // Resume restarts from position 0 only if playback had advanced; at position 0, or with no
        // player, nothing happens.
        if ((holder.simpleExoPlayer?.currentPosition ?: 0L) > 0L) {
            holder.simpleExoPlayer?.seekTo(0)
            holder.simpleExoPlayer?.play()
        }
    }
}
