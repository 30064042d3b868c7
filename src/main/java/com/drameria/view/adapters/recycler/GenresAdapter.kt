/*
 * Lists genres, draws the selected one in a bold font and gives it focus, and reports taps by row
 * position. onBindViewHolder defers to the holder's bind. bind reads genres and selectedGenreId
 * when it runs, so a new selection only shows on rows bound after it is set.
 */
package com.drameria.view.adapters.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.view.clicks
import com.drameria.R
import com.drameria.databinding.GenresItemBinding
import com.drameria.model.entites.GenreBlockModel

import io.reactivex.android.schedulers.AndroidSchedulers

class GenresAdapter() : RecyclerView.Adapter<GenresAdapter.GenresViewHolder>() {
    var genres: ArrayList<GenreBlockModel>? = null
    var selectedGenreId: String? = null
    /**
     * Receives the tapped row's adapter position, read at tap time rather than when the row was
     * bound.
     */
    var onItemClick: ((Int) -> Unit)? = null
    // Accessor-style forms the callers use; a Kotlin property's own getX/setX can't be called by name from Kotlin.
    @JvmName("setGenresKt") fun setGenres(genres: ArrayList<GenreBlockModel>?) { this.genres = genres }
    @JvmName("getSelectedGenreIdKt") fun getSelectedGenreId(): String? = selectedGenreId
    @JvmName("setSelectedGenreIdKt") fun setSelectedGenreId(selectedGenreId: String?) { this.selectedGenreId = selectedGenreId }
    @JvmName("setOnItemClickKt") fun setOnItemClick(onItemClick: ((Int) -> Unit)?) { this.onItemClick = onItemClick }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenresViewHolder {
        return GenresViewHolder(
            GenresItemBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(holder: GenresViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = genres?.size ?: 0

    inner class GenresViewHolder(private val binding: GenresItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        fun bind() {

            // Unlike getOrNull, get throws if adapterPosition is outside genres, so the list must
            // not shrink without the adapter being told.
            val genre = genres?.get(adapterPosition)
            binding.genreItemParentView
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onItemClick?.invoke(adapterPosition)
                }
            binding.genre = genre

            // Example: with selectedGenreId "7", the row whose genre id is "7" gets
            // futura_arabic_bold and every other row gets futura_arabic_medium; a null id also
            // matches a null selectedGenreId.
            binding.genreItemTitleView.typeface = ResourcesCompat.getFont(
                binding.genreItemParentView.context,
                if (genre?.id == selectedGenreId) R.font.futura_arabic_bold else R.font.futura_arabic_medium
            )

            // Only the selected row asks for focus; other rows leave focus as it is.
            if (genre?.id == selectedGenreId) {
                binding.root.requestFocus()
            }

            binding.executePendingBindings()
        }

    }
}
