/*
 * Toggles the trailer's sound: any positive volume mutes to 0, otherwise the volume is set to 0.5,
 * and the holder's volume button is updated to match.
 */
package com.drameria.view.adapters.recycler

import android.view.View

class BannerSliderVolumeClickListener(
    private val holder: BlocksAdapter.BannerSliderViewHolder,
    private val url: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //if sound is on
        if ((holder.simpleExoPlayer?.volume ?: 0f) > 0f) {
            holder.simpleExoPlayer?.volume = 0f
            holder.handleVideoVolumeBtn(true, false)
        } else {
            holder.simpleExoPlayer?.volume = 0.5f
            holder.handleVideoVolumeBtn(false, false)
        }
    }
}
