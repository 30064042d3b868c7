/*
 * Re-evaluates the holder's top state on each focus change of the attached view, whether focus was
 * gained or lost.
 */
package com.drameria.view.adapters.recycler

import android.view.View

class BannerSliderFocusChangeListener(
    private val holder: BlocksAdapter.BannerSliderViewHolder
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        holder.handleIsTopState()
    }
}
