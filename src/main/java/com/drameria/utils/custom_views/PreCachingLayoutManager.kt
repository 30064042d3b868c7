package com.drameria.utils.custom_views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out extra space off screen so items are pre-cached; falls back to
 * DEFAULT_EXTRA_LAYOUT_SPACE when the given extra layout space is not positive.
 *
 */
class PreCachingLayoutManager : LinearLayoutManager {
    companion object {
        private const val DEFAULT_EXTRA_LAYOUT_SPACE = 1000
    }

    private val managerContext: Context
    /**
     * Both constructors overwrite this, so the -1 initial value is never read.
     */
    private var extraLayoutSpace = -1

    constructor(context: Context, extraLayoutSpace: Int) : super(context) {
        managerContext = context
        this.extraLayoutSpace = extraLayoutSpace
    }

    constructor(
        context: Context,
        orientation: Int, reverseLayout: Boolean, extraLayoutSpace: Int
    ) : super(context, orientation, reverseLayout) {
        managerContext = context
        this.extraLayoutSpace = extraLayoutSpace
    }

    /**
     * For example, passing 0 or -5 gives 1000 pixels, while passing 300 gives 300.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (extraLayoutSpace <= 0) DEFAULT_EXTRA_LAYOUT_SPACE else extraLayoutSpace
    }
}
