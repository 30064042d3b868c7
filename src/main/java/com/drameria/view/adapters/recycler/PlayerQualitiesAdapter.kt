/*
 * Lists playback quality choices. Each row binds a QualityEntity, takes focus when that entity is
 * marked selected, and forwards taps on its parent view to onItemClick with the row's index.
 */
package com.drameria.view.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.R
import com.drameria.databinding.PlayerQualityItemBinding
import com.drameria.model.QualityEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class PlayerQualitiesAdapter : RecyclerView.Adapter<PlayerQualitiesAdapter.QualityViewHolder>() {

    var qualities: ArrayList<QualityEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityViewHolder {
        return QualityViewHolder(PlayerQualityItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: QualityViewHolder, position: Int) {
        // A null list passes a null entity; otherwise position falls within the size getItemCount
        // reported.
        holder.bind(qualities?.get(position))
        holder.itemView.findViewById<RelativeLayout>(R.id.qualityItemParentView).clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This is the position captured when the row was bound, not the holder's position
                // at tap time.
                onItemClick?.invoke(position)
            }
    }

    override fun getItemCount() = qualities?.size ?: 0

    inner class QualityViewHolder(private val binding: PlayerQualityItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(qualityEntity: QualityEntity?) {
            binding.quality = qualityEntity
            // Focus is requested only when isSelected is exactly true, so a null entity or a false
            // or null flag leaves focus unchanged.
            if (qualityEntity?.isSelected == true) binding.qualityItemParentView.requestFocus()
            binding.executePendingBindings()
        }
    }
}
