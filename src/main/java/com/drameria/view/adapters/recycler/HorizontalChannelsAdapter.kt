/*
 * Shows channels as a horizontal row of cards, scales whichever card holds focus and reports
 * focused and clicked positions to the caller. Each bind sets the channel, picks the card's stroke
 * by comparing it with selectedChannel, and subscribes to the card's focus and click events. Focus
 * events record focusedPosition and emit it on focusObservable, while clicks go to onItemClick.
 * requestFocusForCurrentChannel sets focusedPosition and rebinds that row, and bind then gives the
 * row focus.
 */
package com.drameria.view.adapters.recycler

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.drameria.R
import com.drameria.databinding.HorizontalChannelItemBinding
import com.drameria.model.entites.ChannelEntity
import com.drameria.utils.extensions.scaleAccordingToFocus
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import android.view.LayoutInflater

class HorizontalChannelsAdapter : RecyclerView.Adapter<HorizontalChannelsAdapter.ChannelViewHolder>() {

    /**
     * A null list counts as zero items, so nothing is bound until the caller sets it.
     */
    var channels: List<ChannelEntity>? = null
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * Emits each position whose card gains focus; as a PublishSubject it delivers only to
     * subscribers already attached at that moment.
     */
    var focusObservable = PublishSubject.create<Int>()
    var selectedChannel: ChannelEntity? = null
    /**
     * Written by both focus events and requestFocusForCurrentChannel; whichever row's
     * adapterPosition equals it asks for focus when it is next bound.
     */
    var focusedPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(HorizontalChannelItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(channels?.get(position))
        holder.itemView.findViewById<MaterialCardView>(R.id.horizontalChannelItemParentView)
            .focusChanges()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                it.printStackTrace()
            }, onNext = { hasFocus ->
                holder.itemView.scaleAccordingToFocus(hasFocus)
                if (hasFocus) {
                    // Recording this keeps a later rebind of the same row from moving focus
                    // elsewhere.
                    focusedPosition = position
                    focusObservable.onNext(position)
                }
            })
        holder.itemView.findViewById<MaterialCardView>(R.id.horizontalChannelItemParentView)
            .clicks()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                it.printStackTrace()
            }, onNext = {
                onItemClick?.invoke(position)
            })
    }

    fun requestFocusForCurrentChannel(currentChannelId: String?) {
        // A null id, an unknown id or a null list leaves focus and focusedPosition untouched.
        currentChannelId?.let { channelId ->
            val channel = channels?.findLast { it.id == channelId }
            channel?.let {
                // indexOf returns the first element equal to the match, so with a list of 10 where
                // the channel sits at index 3, focusedPosition becomes 3.
                val position = channels?.indexOf(it) ?: -1
                if (position > -1) {
                    focusedPosition = position
                    // Rebinding the row makes bind see adapterPosition == focusedPosition and call
                    // requestFocus on the card.
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun getItemCount() = channels?.size ?: 0

    inner class ChannelViewHolder(private val binding: HorizontalChannelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(channelEntity: ChannelEntity?) {
            binding.channel = channelEntity

            // Stroke styling runs only while a selected channel is set: the matching id gets the
            // white_darker colour and selected width, every other card gray and the default width.
            selectedChannel?.let {
                val channelCardView = binding.horizontalChannelItemParentView
                if (channelEntity?.id == it.id) {
                    channelCardView.strokeColor =
                        ContextCompat.getColor(binding.root.context, R.color.white_darker)
                    channelCardView.strokeWidth =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.channel_item_stroke_selected)
                } else {
                    channelCardView.strokeColor =
                        ContextCompat.getColor(binding.root.context, R.color.gray)
                    channelCardView.strokeWidth =
                        binding.root.context.resources.getDimensionPixelSize(R.dimen.channel_item_stroke_default)
                }

            }
            if (adapterPosition == focusedPosition) {
                binding.horizontalChannelItemParentView.requestFocus()
            }
            // Applies the new channel right away rather than on the next frame, so the card shows
            // this row's data before it is measured.
            binding.executePendingBindings()
        }
    }
}
