/*
 * Prints each throwable's stack trace when invoked as an error callback.
 */
package com.drameria.view.adapters.recycler

private object HorizontalSliderErrorLogger : Function1<Throwable, Unit> {
override fun invoke(throwable: Throwable) {
    throwable.printStackTrace()
}
}
