/*
 * Turns each click on a grid cell into the adapter's onItemClick call, using the holder's position
 * at click time.
 */
package com.drameria.view.adapters.recycler

import io.reactivex.functions.Consumer

class GridProgramClickConsumer(
    private val holder: ExploreGridAdapter.GridProgramViewHolder,
    private val adapter: ExploreGridAdapter
) :
    Consumer<Unit> {
    override fun accept(unit: Unit) {
        adapter.onItemClick?.invoke(holder.adapterPosition)
    }
}
