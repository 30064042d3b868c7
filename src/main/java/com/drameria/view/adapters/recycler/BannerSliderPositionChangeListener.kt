/*
 * Tracks which banner the slider has settled on and refreshes the header only when that banner
 * changes.
 */
package com.drameria.view.adapters.recycler

import android.view.View
import com.drameria.model.entites.BannerEntity

class BannerSliderPositionChangeListener(
    private val holder: BlocksAdapter.BannerSliderViewHolder,
    private val sliderBanners: ArrayList<BannerEntity>?
) : (Int) -> Unit {

    override fun invoke(i: Int) {
        // A repeated callback for the same banner returns early, leaving the replay button and
        // header untouched; an out-of-range index yields null, which clears focusedBanner.
        if (holder.focusedBanner == sliderBanners?.getOrNull(i))
            return
        holder.binding.trailerReplayBtn.visibility = View.GONE
        holder.focusedBanner = sliderBanners?.getOrNull(i)
        holder.updateHeader(holder.focusedBanner)
    }
}
