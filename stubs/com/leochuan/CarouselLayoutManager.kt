// Stand-in for com.leochuan.CarouselLayoutManager (a carousel layout manager no registry serves): the
// banner slider's row, a horizontal LinearLayoutManager laid out in the layout's direction, as
// BlocksTVRecycler reads every row to mark its ends and the top row. Of the builder, only what
// BlocksAdapter sets, none of which changes this row: a move speed and a min scale of 1 (a plain row),
// and at most 7 slides in view (fewer fit on the screen).
@file:Suppress("UNUSED_PARAMETER")

package com.leochuan

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class CarouselLayoutManager private constructor(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    class Builder(private val context: Context, itemSpace: Int) {
        fun setMoveSpeed(moveSpeed: Float) = this

        fun setMinScale(minScale: Float) = this

        fun setMaxVisibleItemCount(maxVisibleItemCount: Int) = this

        fun build() = CarouselLayoutManager(context)
    }
}
