/*
 * On a replay tap, hides the replay button shown at playback end and restarts the trailer from the
 * beginning.
 */
package com.drameria.view.adapters.recycler

import android.view.View

class BannerSliderReplayClickListener(
    private val holder: BlocksAdapter.BannerSliderViewHolder,
    private val url: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.binding.trailerReplayBtn.visibility = View.GONE
        holder.simpleExoPlayer?.seekTo(0)
        holder.simpleExoPlayer?.play()
    }
}
