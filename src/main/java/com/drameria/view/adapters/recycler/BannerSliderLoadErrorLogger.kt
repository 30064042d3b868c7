/*
 * Handles a banner slider load error by printing the throwable's stack trace; nothing is rethrown.
 */
package com.drameria.view.adapters.recycler

object BannerSliderLoadErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
