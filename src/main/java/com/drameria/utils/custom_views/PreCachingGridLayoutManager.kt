/*
 * A GridLayoutManager that has RecyclerView lay out extra off-screen pixels, so upcoming rows are
 * built before scrolling reaches them. It also turns off predictive item animations. Both
 * constructors store the context and the requested extra space.
 */
package com.drameria.utils.custom_views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingGridLayoutManager : GridLayoutManager {
    companion object {
        private const val DEFAULT_EXTRA_LAYOUT_SPACE = 1000
    }

    private val managerContext: Context
    private var extraLayoutSpace: Int = -1

    constructor(context: Context, spanCount: Int, extraLayoutSpace: Int) : super(context, spanCount) {
        managerContext = context
        this.extraLayoutSpace = extraLayoutSpace
    }

    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean, extraLayoutSpace: Int)
            : super(context, spanCount, orientation, reverseLayout) {
        managerContext = context
        this.extraLayoutSpace = extraLayoutSpace
    }

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // Any value of zero or below falls back to 1000; for example, 0 gives 1000 and 500 stays
        // 500.
        return if (extraLayoutSpace <= 0) DEFAULT_EXTRA_LAYOUT_SPACE else extraLayoutSpace
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
