/*
 * Lists user profiles. Each row binds the ProfileEntity at its position, takes focus when its id
 * equals currentSelectedProfileId, and forwards card taps to onItemClick with the position at tap
 * time.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.ProfileItemBinding
import com.drameria.model.entites.ProfileEntity
import io.reactivex.android.schedulers.AndroidSchedulers

class ProfilesAdapter(
    val context: Context
) : RecyclerView.Adapter<ProfilesAdapter.ProfilesViewHolder>() {

    var profiles: List<ProfileEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null
    /**
     * Compared with each profile's id on bind: for example, a value of 3 focuses the card whose
     * profile id is 3.
     */
    var currentSelectedProfileId: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilesViewHolder {
        return ProfilesViewHolder(ProfileItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ProfilesViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount() = profiles?.size ?: 0

    inner class ProfilesViewHolder(val binding: ProfileItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // getOrNull yields null for a null list or an out-of-range position such as -1,
            // instead of throwing.
            val profile = profiles?.getOrNull(adapterPosition)
            binding.profile = profile
            // A null profile and a null selection compare equal here, so that card also requests
            // focus.
            if (profile?.id == currentSelectedProfileId) binding.profileItemCardView.requestFocus()

            binding.profileItemCardView.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // adapterPosition is read at tap time, so the index follows the row's current
                    // place in the list.
                    onItemClick?.invoke(adapterPosition)
                }
            binding.executePendingBindings()
        }
    }
}
