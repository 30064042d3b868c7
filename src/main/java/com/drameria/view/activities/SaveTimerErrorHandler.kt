/*
 * Prints each received throwable's stack trace and otherwise ignores it.
 */
package com.drameria.view.activities

internal object SaveTimerErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
