/*
 * RecyclerView adapter for an endless banner carousel: it reports Integer.MAX_VALUE items whenever
 * any banners exist and maps each adapter position back to a real banner index with modulo.
 * Holders dim unfocused items, emit the real index of a newly focused item on focusObservable, and
 * pass the real index of a clicked item to onItemClick.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.drameria.databinding.BannerSliderItemBinding
import com.drameria.model.entites.BannerEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class BannerSliderAdapter(val context: Context) : RecyclerView.Adapter<BannerSliderAdapter.BannerViewHolder>() {

    var banners: List<BannerEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null

    /**
     * A PublishSubject has no replay, so subscribers receive only focus events emitted after they
     * subscribe.
     */
    var focusObservable = PublishSubject.create<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder = BannerSliderItemBinding
        .inflate(LayoutInflater.from(parent.context))
        .let { BannerViewHolder(it) }

    /**
     * With 3 banners, position 7 binds banners[1]; binding happens only when getRealItemCount is
     * nonzero, because the item count is otherwise 0.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) = holder.bind(banners?.getOrNull(position % getRealItemCount()))

    override fun getItemCount(): Int {
        return if (getRealItemCount() == 0)
            0
        else
            Integer.MAX_VALUE
    }

    /**
     * The actual number of banners, used as the divisor in every position-to-index mapping.
     */
    internal fun getRealItemCount() = banners?.size ?: 0

    inner class BannerViewHolder(internal val binding: BannerSliderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bannerEntity: BannerEntity?) {
            binding.bannerItemParentView.run {

                focusChanges().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onNext = {
                            if (it) {
                                alpha = 1f
                                // A focused item becomes fully opaque and publishes its real
                                // index, e.g. position 4 with 3 banners emits 1.
                                focusObservable.onNext(adapterPosition % getRealItemCount())
                            } else {
                                alpha = 0.3f
                            }
                        },
                        onError = {
                            it.printStackTrace()
                        }
                )

                clicks().observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                        onNext = {
                            onItemClick?.invoke(adapterPosition % getRealItemCount())
                        },
                        onError = {
                            it.printStackTrace()
                        }
                )
            }

            binding.banner = bannerEntity
            binding.executePendingBindings()
        }
    }
}
