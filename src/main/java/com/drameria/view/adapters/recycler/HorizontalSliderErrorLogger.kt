package com.drameria.view.adapters.recycler

/**
 * Failures are only printed to standard error, never rethrown.
 */
private object HorizontalSliderErrorLogger : Function1<Throwable, Unit> {
override fun invoke(p1: Throwable) {
    p1.printStackTrace()
}
}
