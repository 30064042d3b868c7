/*
 * Shows channels in a popup list. Each row binds a ChannelEntity and turns taps on its parent view
 * into onItemClick calls carrying the holder's position. The list and the callback are plain
 * fields, set directly or through the setter functions, and are read only when rows bind or are
 * tapped.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.ChannelPopupItemBinding
import com.drameria.model.entites.ChannelEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

class PopupChannelsAdapter(
    private val context: Context
) : RecyclerView.Adapter<PopupChannelsAdapter.ChannelViewHolder>() {

    /**
     * A null list means empty: getItemCount returns 0 and no row binds.
     */
    var channels: List<ChannelEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    // Accessor-style forms the callers use; a Kotlin property's own getX/setX can't be called by name from Kotlin.
    @JvmName("setChannelsKt") fun setChannels(channels: List<ChannelEntity>?) { this.channels = channels }
    @JvmName("setOnItemClickKt") fun setOnItemClick(onItemClick: ((position: Int) -> Unit)?) { this.onItemClick = onItemClick }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(ChannelPopupItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // A null list yields a null entity; otherwise position falls within the size getItemCount
        // reported.
        holder.bind(channels?.get(position))
    }

    override fun getItemCount() = channels?.size ?: 0

    inner class ChannelViewHolder(private val binding: ChannelPopupItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(channelEntity: ChannelEntity?) {
            // Stream errors are printed and dropped instead of reaching RxJava's global error
            // handler. onNext reads adapterPosition at tap time, so it gives the row's current
            // place, or -1 while the holder has none.
            binding.popupChannelItemParentView.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                    },
                    onNext = {
                        onItemClick?.invoke(adapterPosition)
                    }
                )
            binding.channel = channelEntity
            binding.executePendingBindings()
        }
    }
}
