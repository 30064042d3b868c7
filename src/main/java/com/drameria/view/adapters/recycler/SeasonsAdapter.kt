/*
 * Lists seasons as selectable entries. The host sets `seasons`, `selectedSeasonId` and
 * `onItemClick`. Each bind takes the season at the holder's adapter position and picks the title
 * font by comparing its id with the selected id. Assigning selectedSeasonId does not rebind
 * anything, so the host must notify the adapter before fonts change.
 */
package com.drameria.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.R
import com.drameria.databinding.SeasonNumberItemBinding
import com.drameria.model.entites.SeasonEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

class SeasonsAdapter : RecyclerView.Adapter<SeasonsAdapter.SeasonViewHolder>() {
    var seasons: ArrayList<SeasonEntity>? = null
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * A null value also matches a season whose id is null, and it matches every row when `seasons`
     * is null, because season?.id is then null.
     */
    var selectedSeasonId: String? = null

    override fun getItemCount(): Int {
        return seasons?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        return SeasonViewHolder(SeasonNumberItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bind()
    }

    inner class SeasonViewHolder(private val binding: SeasonNumberItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Uses get, so the list must hold more than adapterPosition items when bind runs, or
            // the call throws.
            val season = seasons?.get(adapterPosition)
            // Reports adapterPosition as read at click time, not the position that was bound.
            binding.seasonItemParentView.clicks().observeOn(AndroidSchedulers.mainThread())
                .subscribe { onItemClick?.invoke(adapterPosition) }
            binding.season = season
            // the selected season is shown in bold
            binding.seasonItemTitleView.typeface = ResourcesCompat.getFont(
                binding.seasonItemParentView.context,
                if (season?.id == selectedSeasonId) R.font.futura_arabic_bold else R.font.futura_arabic_medium
            )
            // Applies the new season to the views immediately instead of on the next frame, so a
            // recycled row never shows its earlier season.
            binding.executePendingBindings()
        }
    }
}
