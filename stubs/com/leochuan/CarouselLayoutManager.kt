// Stand-in for com.leochuan.CarouselLayoutManager (a carousel layout manager no registry serves):
// a small horizontal RecyclerView.LayoutManager for the banner slider. Items sit in a row, `itemSpace`
// pixels apart; a scrolled-to position starts the row; only the items on screen (at most
// `maxVisibleItemCount`, with one neighbour each side so D-pad focus can reach it) are laid out.
package com.leochuan

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CarouselLayoutManager private constructor(
    private val itemSpace: Int,
    private val moveSpeed: Float,
    private val minScale: Float,
    private val maxVisibleItemCount: Int,
) : RecyclerView.LayoutManager() {

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context, private val itemSpace: Int) {
        private var moveSpeed = 1f
        private var minScale = 1f
        private var maxVisibleItemCount = Int.MAX_VALUE

        /** Pixels the row moves per pixel scrolled. */
        fun setMoveSpeed(moveSpeed: Float) = apply { this.moveSpeed = moveSpeed }

        /** Scale of an item one place or more away from the start of the row. */
        fun setMinScale(minScale: Float) = apply { this.minScale = minScale }

        fun setMaxVisibleItemCount(maxVisibleItemCount: Int) = apply { this.maxVisibleItemCount = maxVisibleItemCount }

        fun build() = CarouselLayoutManager(itemSpace, moveSpeed, minScale, maxVisibleItemCount)
    }

    private var itemWidth = 0
    private var offset = 0L
    private var pendingPosition = RecyclerView.NO_POSITION

    private val pitch get() = max(1, itemWidth + itemSpace)

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = true

    override fun canScrollHorizontally() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offset = 0L
            return
        }
        detachAndScrapAttachedViews(recycler)
        if (itemWidth <= 0) {
            val probe = recycler.getViewForPosition(0)
            measureChildWithMargins(probe, 0, 0)
            itemWidth = spanOf(probe)
            recycler.recycleView(probe)
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition.toLong() * pitch
            pendingPosition = RecyclerView.NO_POSITION
        }
        offset = offset.coerceIn(0L, maxOffset())
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dx == 0) return 0
        val target = (offset + (dx * moveSpeed).toLong()).coerceIn(0L, maxOffset())
        val moved = target - offset
        offset = target
        fill(recycler)
        return (moved / moveSpeed).toInt()
    }

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        requestLayout()
    }

    private fun maxOffset() = (itemCount - 1).coerceAtLeast(0).toLong() * pitch

    private fun spanOf(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
    }

    private fun heightOf(view: View): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
    }

    /** Lays out the items of the window around `offset` and recycles the attached ones outside it. */
    private fun fill(recycler: RecyclerView.Recycler) {
        val firstVisible = (offset / pitch).toInt()
        val lastVisible = ((offset + width - paddingLeft - 1) / pitch).toInt()
        val first = max(0, firstVisible - 1)
        val last = minOf(itemCount - 1L, lastVisible + 1L, first.toLong() + maxVisibleItemCount - 1).toInt()

        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: continue
            if (getPosition(child) !in first..last) removeAndRecycleView(child, recycler)
        }
        for (position in first..last) {
            val view = findViewByPosition(position) ?: recycler.getViewForPosition(position).also {
                addView(it, position - first)
                measureChildWithMargins(it, 0, 0)
            }
            val left = (paddingLeft + position.toLong() * pitch - offset).toInt()
            layoutDecoratedWithMargins(view, left, paddingTop, left + spanOf(view), paddingTop + heightOf(view))
            val scale = 1f - (1f - minScale) * min(1f, abs(left - paddingLeft) / pitch.toFloat())
            view.scaleX = scale
            view.scaleY = scale
        }
    }
}
