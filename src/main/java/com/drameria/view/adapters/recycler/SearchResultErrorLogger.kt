/*
 * Error callback that prints the stack trace of any throwable it receives.
 */
package com.drameria.view.adapters.recycler

private object SearchResultErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
