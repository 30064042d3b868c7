/*
 * Error callback that only prints the throwable's stack trace and returns Unit.
 */
package com.drameria.view.adapters.recycler

object VerticalSliderErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
