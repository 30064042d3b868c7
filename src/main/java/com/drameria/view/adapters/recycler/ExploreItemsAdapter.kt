/*
 * Shows project entities in one of four card layouts and reports taps as the tapped item's id and
 * type. The orientation string picks the layout for the whole list. getItemViewType turns
 * orientation into a view-type constant, and onCreateViewHolder inflates the matching binding into
 * a holder. onBindViewHolder hands off to the holder's bind, which wires the click, lets the
 * subclass fill its layout through setItemInfo and binding.item, then flushes the binding. The
 * inner holders share items, orientation and onItemClick with the adapter.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.ItemExploreHorizontalBinding
import com.drameria.databinding.ItemExploreSquareBinding
import com.drameria.databinding.ItemExploreVertical3x4Binding
import com.drameria.databinding.ItemExploreVertical9x16Binding
import com.drameria.model.entites.ProjectEntity
import com.drameria.utils.glide.GlideApp

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class ExploreItemsAdapter : RecyclerView.Adapter<ExploreItemsAdapter.BaseExploreItemHolder>() {
    /**
     * Null means an empty list: getItemCount reports 0, so no row is ever bound.
     */
    var items: ArrayList<ProjectEntity>? = null
    /**
     * Read on each getItemViewType call, so every row gets the same layout; there is no per-item
     * orientation.
     */
    var orientation: String? = null
    /**
     * Receives the tapped item's itemId and itemType, in that order; either is an empty string
     * when the item or that field is null.
     */
    var onItemClick: ((String, String) -> Unit)? = null

    /**
     * The position is ignored. Example: "tvportrait" gives TYPE_VERTICAL_3x4 (1), while null or
     * any unlisted string falls back to TYPE_HORIZONTAL (0).
     */
    override fun getItemViewType(position: Int): Int =
        when (orientation) {
            "landscape" -> TYPE_HORIZONTAL
            "tvportrait" -> TYPE_VERTICAL_3x4
            "portrait" -> TYPE_VERTICAL_9x16
            "square" -> TYPE_SQUARE
            else -> TYPE_HORIZONTAL
        }


    /**
     * Each binding is inflated against parent with attachToRoot false, so RecyclerView adds the
     * row itself; an unknown view type falls back to the horizontal layout, as getItemViewType
     * does.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseExploreItemHolder {
        return when (viewType) {
            TYPE_HORIZONTAL -> ExploreHorizontalItemHolder(
                ItemExploreHorizontalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_VERTICAL_3x4 -> ExploreVerticalItem3x4Holder(
                ItemExploreVertical3x4Binding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            TYPE_VERTICAL_9x16 -> ExploreVerticalItem9x16Holder(
                ItemExploreVertical9x16Binding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            TYPE_SQUARE -> ExploreSquareItemHolder(
                ItemExploreSquareBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ExploreHorizontalItemHolder(
                ItemExploreHorizontalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0


    /**
     * The position argument is unused; bind looks the item up itself through adapterPosition.
     */
    override fun onBindViewHolder(holder: BaseExploreItemHolder, position: Int) {
        holder.bind()
    }


    abstract inner class BaseExploreItemHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // getOrNull yields null instead of throwing when adapterPosition is outside items, so
            // the subclass and the click handler must accept a null item.
            val currentItem = items?.getOrNull(adapterPosition)
            // Ignore repeated taps within 750 ms
            itemView.clicks().throttleFirst(750L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // currentItem was captured when the row was bound, so a tap reports the item
                    // this row last showed.
                    onItemClick?.invoke(currentItem?.itemId ?: "", currentItem?.itemType ?: "")
                }

            // Runs before executePendingBindings, so the subclass's binding.item assignment is
            // applied in this same call.
            bindExploreItem(currentItem)

            // Applies pending data-binding changes now rather than on the next frame, so a
            // recycled row does not briefly show its previous item.
            binding.executePendingBindings()
        }

        /**
         * Each implementation shown calls setItemInfo for its logo and title, then assigns
         * binding.item.
         */
        abstract fun bindExploreItem(currentItem: ProjectEntity?)
    }

    private fun setItemInfo(context: Context, currentItem: ProjectEntity?, logo: ImageView, title: TextView) {
        // Section and genre items show the title, and channels show the logo loaded from
        // item.logo.full. Any other type shows neither; a reused row hides its earlier item's views.
        title.visibility = View.GONE
        logo.visibility = View.GONE
        when(currentItem?.itemType) {
            "programssections", "genres" -> {
                title.visibility = View.VISIBLE
            }
            "channels" -> {
                logo.visibility = View.VISIBLE
                // currentItem is non-null here, because a null item's itemType cannot match
                // "channels"; the safe calls only guard item, logo and full.
                GlideApp.with(context).load(currentItem?.item?.logo?.full).into(logo)
            }
        }
    }

    inner class ExploreHorizontalItemHolder(private val binding: ItemExploreHorizontalBinding) :
        BaseExploreItemHolder(binding) {
        override fun bindExploreItem(currentItem: ProjectEntity?) {

            setItemInfo(binding.root.context, currentItem, binding.logo, binding.title)

            binding.item = currentItem
        }


    }

    inner class ExploreVerticalItem3x4Holder(private val binding: ItemExploreVertical3x4Binding) :
        BaseExploreItemHolder(binding) {
        override fun bindExploreItem(currentItem: ProjectEntity?) {
            setItemInfo(binding.root.context, currentItem, binding.logo, binding.title)
            binding.item = currentItem
        }

    }

    inner class ExploreVerticalItem9x16Holder(private val binding: ItemExploreVertical9x16Binding) :
        BaseExploreItemHolder(binding) {
        override fun bindExploreItem(currentItem: ProjectEntity?) {

            setItemInfo(binding.root.context, currentItem, binding.logo, binding.title)

            binding.item = currentItem

        }

    }

    inner class ExploreSquareItemHolder(private val binding: ItemExploreSquareBinding) :
        BaseExploreItemHolder(binding) {
        override fun bindExploreItem(currentItem: ProjectEntity?) {

            setItemInfo(binding.root.context, currentItem, binding.logo, binding.title)

            binding.item = currentItem
        }
    }

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to be distinct.
     */
    companion object {
        private const val TYPE_HORIZONTAL = 0
        private const val TYPE_VERTICAL_3x4 = 1
        private const val TYPE_VERTICAL_9x16 = 2
        private const val TYPE_SQUARE = 3
    }
}
