/*
 * A RecyclerView that tracks which adapter position holds focus, reports each change to a
 * listener, and keeps D-pad focus from leaving at chosen edges by pointing the focused view's
 * next-focus id at that view itself. Everything happens in requestChildFocus. It first records the
 * focused view and position. It then applies top/bottom and first/last-item rules for horizontal
 * linear layouts, and first/last-item rules for vertical grids, swapping left and right under an
 * RTL default locale. Callers set isOnTop, isOnBottom, isMuteBtn and shouldListenFocusChanges, and
 * can read back isOnLeft and isOnRight.
 */
package com.drameria.utils.custom_views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drameria.listeners.RecyclerBlockSelectedListener
import com.drameria.utils.ShashatLogger
import java.util.Locale

class BlocksTVRecycler : RecyclerView {

    //notified when a different item gains the focus
    var recyclerBlockSelectedListener: RecyclerBlockSelectedListener? = null

    /**
     * -1 stands for "nothing reported yet", so the first focus on position 0 still differs (0 !=
     * -1) and notifies the listener.
     */
    var currentFocusedItemPosition = -1
    /**
     * The deepest focused view, which can sit inside the item view that is passed as child.
     */
    var currentFocusedView: View? = null
    /**
     * Set by callers and read only in the horizontal branch, where it takes precedence over
     * isOnBottom when both are true.
     */
    var isOnTop = false
    var isOnBottom = false
    /**
     * Written here as edge flags; horizontal rows reset both for middle items, while the grid
     * branch only ever sets them to true.
     */
    var isOnLeft = false
    var isOnRight = false
    /**
     * When false, position tracking and the listener are skipped, but the edge pinning below still
     * runs.
     */
    var shouldListenFocusChanges = true
    /**
     * Three states matter only when isOnTop is set: true or null pins Up to the focused view, and
     * false clears Up back to NO_ID.
     */
    var isMuteBtn: Boolean? = null

    // Accessor-style forms the callers use; a Kotlin property's own getX/setX can't be called by name from Kotlin.
    @JvmName("setOnTopKt") fun setOnTop(onTop: Boolean) { isOnTop = onTop }
    @JvmName("setOnBottomKt") fun setOnBottom(onBottom: Boolean) { isOnBottom = onBottom }
    @JvmName("setRecyclerBlockSelectedListenerKt") fun setRecyclerBlockSelectedListener(listener: RecyclerBlockSelectedListener?) { recyclerBlockSelectedListener = listener }
    @JvmName("getCurrentFocusedViewKt") fun getCurrentFocusedView(): View? = currentFocusedView
    @JvmName("setShouldListenFocusChangesKt") fun setShouldListenFocusChanges(listen: Boolean) { shouldListenFocusChanges = listen }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The super call runs first so RecyclerView's own focus handling completes before any
     * next-focus ids are changed.
     */
    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        if (child == null || focused == null) return
        val childPosition = getChildAdapterPosition(child)
        try {
            if (shouldListenFocusChanges) {
                currentFocusedView = focused
                // Moving focus between views inside the same item updates currentFocusedView but
                // does not notify the listener; child.y is the item's top inside this
                // RecyclerView.
                if (childPosition != currentFocusedItemPosition) {
                    currentFocusedItemPosition = childPosition
                    recyclerBlockSelectedListener?.onBlockSelected(
                        currentFocusedItemPosition,
                        child.y.toInt(),
                        child
                    )
                }
            }
            //get if it is the horizontal rv
            // in that case i need to check the first and last item positions to handle the focus
            val hLayoutManager = layoutManager as? LinearLayoutManager
            // GridLayoutManager extends LinearLayoutManager, so a horizontal grid also takes this
            // branch.
            if (hLayoutManager != null && hLayoutManager.orientation == RecyclerView.HORIZONTAL) {
                ShashatLogger.showLog(currentFocusedItemPosition.toString())
                if (isOnTop) {
                    if (isMuteBtn != null) {
                        if (isMuteBtn == true) {
                            focused.nextFocusUpId =
                                focused.id

                        } else {
                            // NO_ID removes the override, so the default focus search chooses
                            // where Up goes.
                            focused.nextFocusUpId =
                                View.NO_ID
                        }

                    } else {
                        // in that case i need to redirect the focus to the same item because it is on top and there is no view above it
                        focused.nextFocusUpId =
                            focused.id

                    }
                } else if (isOnBottom) {
                    // in that case i need to redirect the focus to the same item because it is at the bottom and there is no view below it
                    focused.nextFocusDownId =
                        focused.id
                }
                // The direction comes from the default locale, not from this view's own
                // layoutDirection.
                val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                // handle the focus from the first and last item to the following view
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    // In RTL, position 0 sits at the right edge and is only flagged, not pinned;
                    // with itemCount 10, position 9 pins Left to itself and sets isOnLeft.
                    if (childPosition == 0) {
                        isOnRight = true
                    } else if (childPosition == hLayoutManager.itemCount - 1) {
                        focused.nextFocusLeftId =
                            focused.id
                        isOnLeft = true
                    } else {
                        isOnLeft = false
                        isOnRight = false
                        // Views are recycled, so a view that once held an edge pin would keep it
                        // in a middle slot unless it is cleared here.
                        focused.nextFocusLeftId = View.NO_ID
                        focused.nextFocusRightId = View.NO_ID
                    }
                } else {    // if the language is LTR layout direction
                    // The LTR mirror: position 0 is flagged as left without a pin, and the last
                    // item pins Right. With a single item only the position-0 branch runs.
                    if (childPosition == 0) {
                        isOnLeft = true
                    } else if (childPosition == hLayoutManager.itemCount - 1) {
                        focused.nextFocusRightId =
                            focused.id
                        isOnRight = true
                    } else {
                        isOnLeft = false
                        isOnRight = false
                        focused.nextFocusLeftId = View.NO_ID
                        focused.nextFocusRightId = View.NO_ID
                    }
                }
            }
            // A separate check from the horizontal one, so a vertical grid reaches only this
            // branch.
            val gLayoutManager = layoutManager as? GridLayoutManager
            if (gLayoutManager != null && gLayoutManager.orientation == RecyclerView.VERTICAL) {
                // Only the first and last adapter positions are handled; there is no else branch,
                // so pins set here are never cleared or reset in this method.
                if (childPosition == 0) {
                    val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        focused.nextFocusRightId =
                            focused.id
                        isOnRight = true
                    } else {
                        focused.nextFocusLeftId =
                            focused.id
                        isOnLeft = true
                    }
                } else if (childPosition == gLayoutManager.itemCount - 1) {
                    val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        focused.nextFocusLeftId =
                            focused.id
                        isOnLeft = true
                    } else {
                        focused.nextFocusRightId =
                            focused.id
                        isOnRight = true
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
