/*
 * Handles a banner slider error by printing the throwable's stack trace; nothing is rethrown.
 */
package com.drameria.view.adapters.recycler

object BannerSliderErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
