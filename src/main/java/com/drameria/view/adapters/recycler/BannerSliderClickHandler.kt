/*
 * Maps a tap on a banner slider position to an action: a project banner goes to the adapter's
 * project callback, and any other banner with a non-empty link goes to the link callback as a
 * parsed Uri.
 */
package com.drameria.view.adapters.recycler

import android.net.Uri
import com.drameria.model.entites.BannerEntity
import com.drameria.model.entites.BannerSliderType

class BannerSliderClickHandler(
    private val holder: BlocksAdapter.BannerSliderViewHolder,
    private val sliderBanners: ArrayList<BannerEntity>?
) : (Int) -> Unit {

    override fun invoke(i: Int) {

        // getOrNull yields null for a null list or an out-of-range index, so neither branch fires
        // and the tap is ignored.
        val myItem = sliderBanners?.getOrNull(i)
        val type = myItem?.sliderType
        val link = myItem?.link
        when {
            type == BannerSliderType.PROJECT -> {
                holder.blocksAdapter.onProjectClick?.invoke(myItem?.program)
            }
            !link.isNullOrEmpty() -> {
                val mLink = if (link.startsWith("http://") || link.startsWith("https://")) link else "http://$link"
                holder.blocksAdapter.sliderLinkClickListener?.invoke(Uri.parse(mLink))
            }
        }
    }
}
