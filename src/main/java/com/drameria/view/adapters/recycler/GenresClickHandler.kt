package com.drameria.view.adapters.recycler

import com.drameria.model.entites.GenreBlockModel

import java.util.ArrayList

private class GenresClickHandler(
private val holder: BlocksAdapter.GenresViewHolder,
private val genres: ArrayList<GenreBlockModel>?
) : Function1<Int, Unit> {
override fun invoke(position: Int) {
    // position must index genres; a null list yields a null genre.
    holder.blocksAdapter.onGenreClick?.invoke(genres?.get(position))
}
}
