/*
 * Turns each click on a holder into a call to the adapter's onItemClick, with the holder's
 * position read at click time.
 */
package com.drameria.view.adapters.recycler

import io.reactivex.functions.Consumer

class ContinueWatchingClickConsumer(
    private val holder: ContinueWatchingAdapter.ContinueWatchingViewHolder,
    private val adapter: ContinueWatchingAdapter
) :
    Consumer<Unit> {
    override fun accept(unit: Unit) {
        adapter.onItemClick?.invoke(holder.adapterPosition)
    }
}
