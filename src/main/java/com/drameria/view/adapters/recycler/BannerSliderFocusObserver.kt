/*
 * Moves focus back into the banner slider's recycler view when asked to grab focus, and does
 * nothing for false.
 */
package com.drameria.view.adapters.recycler

class BannerSliderFocusObserver(
    private val holder: BlocksAdapter.BannerSliderViewHolder
) : (Boolean) -> Unit {

    override fun invoke(grabFocus: Boolean) {
        if (grabFocus) {
            val focusedView =
                holder.binding.itemBlockBannerSliderRecyclerView.getCurrentFocusedView()

            // Prefers the view returned by getCurrentFocusedView, falling back to the recycler
            // view itself when that is null.
            if (focusedView != null)
                focusedView.requestFocus()
            else
                holder.binding.itemBlockBannerSliderRecyclerView.requestFocus()
        }
    }
}
