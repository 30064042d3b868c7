package com.drameria.view.adapters.recycler

object BannerSliderLoadErrorLogger : (Throwable) -> Unit {

    /**
     * Prints only; the throwable is swallowed, not rethrown.
     */
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
