/*
 * RecyclerView adapter listing actors: each holder binds the actor at its current position and
 * reports clicks on its item view through onItemClick with that position. The list is read on
 * every bind and count query, so replacing actors shows up only after the adapter is notified.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.ActorItemBinding
import com.drameria.model.entites.ActorEntity

import io.reactivex.android.schedulers.AndroidSchedulers

class ActorsAdapter(val context: Context) : RecyclerView.Adapter<ActorsAdapter.ActorsViewHolder>() {

    var actors: List<ActorEntity>? = null
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActorsViewHolder = ActorItemBinding
        .inflate(LayoutInflater.from(parent.context))
        .let { ActorsViewHolder(it) }

    override fun onBindViewHolder(holder: ActorsViewHolder, position: Int) = holder.bind()

    override fun getItemCount(): Int = actors?.size ?: 0

    inner class ActorsViewHolder(val binding: ActorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // getOrNull gives null when adapterPosition is NO_POSITION (-1) or past the list end,
            // so the item binds no actor instead of throwing.
            binding.actor = actors?.getOrNull(adapterPosition)
            binding.actorItemParentView.run {
                clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // The position is read when the click arrives, so it reflects moves made since
                    // binding.
                    onItemClick?.invoke(adapterPosition)
                }
            }
            binding.executePendingBindings()
        }
    }
}
