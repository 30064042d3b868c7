/*
 * Forwards a clicked item's id and type to onExploreItemClick, if that callback is set.
 */
package com.drameria.view.adapters.recycler

private class ExploreItemsClickHandler(
private val holder: BlocksAdapter.ExploreItemsHolder
) : Function2<String, String, Unit> {
override fun invoke(itemId: String, itemType: String) {
    holder.blocksAdapter.onExploreItemClick?.invoke(itemId,itemType)
}
}
