package com.drameria.view.adapters.recycler

import com.drameria.model.entites.ChannelEntity

import java.util.ArrayList

private class LiveChannelsClickHandler(
private val holder: BlocksAdapter.LiveChannelsViewHolder,
private val channels: ArrayList<ChannelEntity>?
):Function1<Int,Unit>{
override fun invoke(position: Int) {
    // position must index channels; a null list hands null to onLiveClick.
    holder.blocksAdapter.onLiveClick?.invoke(channels?.get(position))
}
}
