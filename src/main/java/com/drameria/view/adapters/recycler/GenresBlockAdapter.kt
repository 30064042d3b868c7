/*
 * Lists genre blocks through data binding and reports taps by adapter position; each bind assigns
 * the item, wires the click and applies the binding at once.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.ItemGenreBlockBinding
import com.drameria.model.entites.GenreBlockModel

import io.reactivex.android.schedulers.AndroidSchedulers

class GenresBlockAdapter(val context: Context) :
        RecyclerView.Adapter<GenresBlockAdapter.GenreBlockViewHolder>() {

    var genres: List<GenreBlockModel>? = null

    var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreBlockViewHolder {
        return GenreBlockViewHolder(ItemGenreBlockBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: GenreBlockViewHolder, position: Int) {
        holder.bind()
    }


    override fun getItemCount() = genres?.size ?: 0

    inner class GenreBlockViewHolder(val binding: ItemGenreBlockBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // getOrNull gives a null item instead of throwing when adapterPosition falls outside
            // genres, so the layout must accept a null item.
            binding.item = genres?.getOrNull(adapterPosition)
            binding.root.clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // adapterPosition is read at tap time, so it reflects moves made after this bind.
                onItemClick?.invoke(adapterPosition)
            }

            binding.executePendingBindings()

        }

    }


}
