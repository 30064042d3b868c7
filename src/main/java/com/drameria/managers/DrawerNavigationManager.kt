/*
 * Controls a side drawer whose views are looked up inside drawerContainer: six item titles, icons
 * with the search icon first, and six item layouts with the search button appended last. The
 * constructor fills these lists, wires clicks to the item layouts and applies the collapsed look.
 * openDrawer animates the width through expandOrCollapseHorizontal. From its callbacks it updates
 * isDrawerAnimated and isDrawerOpened and plays the title, icon and logo animations.
 * selectMenuItem sets the position that openDrawer focuses on opening.
 */
package com.drameria.managers

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.drameria.R
import com.drameria.listeners.DrawerAnimationListener
import com.drameria.listeners.DrawerNavigationFocusListener
import com.drameria.utils.extensions.dpToPx
import com.drameria.utils.extensions.expandOrCollapseHorizontal
import java.util.Locale

class DrawerNavigationManager(
    private val context: Context,
    private val drawerContainer: ViewGroup?,
    private var onClickListener: View.OnClickListener?
) {

    /**
     * Holds the item layouts in Home, Live, Programs, Series, Favourite, Settings order, then the
     * search button, which is at index 6 when all are found; a missing layout shifts later indices
     * down.
     */
    internal val menuItemContainers = arrayListOf<View>()

    private val menuTitlesTxtViews = arrayListOf<TextView>()
    /**
     * The search icon is at index 0 and the six item icons follow, so icon indices run one above
     * the matching container indices.
     */
    private val menuIconsImageViews = arrayListOf<ImageView>()

    internal var currentAnimation: ValueAnimator? = null
    private var drawerNavigationFocusListener: DrawerNavigationFocusListener? = null
    private var focusChangeListener: View.OnFocusChangeListener? = null

    /**
     * Matches the six branches of each lookup loop, so their else branches are never reached.
     */
    private val sideMenuItemsCount = 6

    private var selectedItemPosition = 0
    private var selectedContainer: View? = null

    var isDrawerAnimated: Boolean = false
        private set

    var isDrawerOpened: Boolean = false
        private set

    /**
     * The lists must be filled before the hide and reset calls that iterate over them; a null
     * drawerContainer leaves them all empty.
     */
    init {
        setupTitlesTextViews()
        setupItemsImageViews()
        setupMenuItemContainers()
        hideTitles()
        makeIconsOnBasicPositions()
        hideBottomLogo()
    }

    private fun setupTitlesTextViews() {
        if (drawerContainer != null) {
            for (i in 0 until sideMenuItemsCount) {
                val view = when (i) {
                    0 -> drawerContainer.findViewById<TextView>(R.id.drawerItemHomeLayoutTxt)
                    1 -> drawerContainer.findViewById<TextView>(R.id.drawerItemLiveTxt)
                    2 -> drawerContainer.findViewById<TextView>(R.id.drawerItemProgramsTxt)
                    3 -> drawerContainer.findViewById<TextView>(R.id.drawerItemSeriesTxt)
                    4 -> drawerContainer.findViewById<TextView>(R.id.drawerItemFavouriteTxt)
                    5 -> drawerContainer.findViewById<TextView>(R.id.drawerItemSettingsTxt)
                    else -> null
                }

                // An id absent from the container gives null, and that entry is skipped.
                view?.let { v -> menuTitlesTxtViews.add(v) }
            }
        }
    }

    private fun setupItemsImageViews() {
        if (drawerContainer != null) {
            menuIconsImageViews.add(drawerContainer.findViewById(R.id.drawerButtonSearch))

            for (i in 0 until sideMenuItemsCount) {
                val view = when (i) {
                    0 -> drawerContainer.findViewById<ImageView>(R.id.drawerItemHomeImg)
                    1 -> drawerContainer.findViewById<ImageView>(R.id.drawerItemLiveImg)
                    2 -> drawerContainer.findViewById<ImageView>(R.id.drawerItemProgramsImg)
                    3 -> drawerContainer.findViewById<ImageView>(R.id.drawerItemSeriesImg)
                    4 -> drawerContainer.findViewById<ImageView>(R.id.drawerItemFavouriteImg)
                    5 -> drawerContainer.findViewById<ImageView>(R.id.drawerItemSettingsImg)
                    else -> null
                }

                view?.let { v -> menuIconsImageViews.add(v) }
            }
        }
    }

    private fun setupMenuItemContainers() {
        if (drawerContainer != null) {
            for (i in 0 until sideMenuItemsCount) {
                val view = when (i) {
                    0 -> drawerContainer.findViewById<LinearLayout>(R.id.drawerItemHomeLayout)
                    1 -> drawerContainer.findViewById<LinearLayout>(R.id.drawerItemLiveLayout)
                    2 -> drawerContainer.findViewById<LinearLayout>(R.id.drawerItemProgramsLayout)
                    3 -> drawerContainer.findViewById<LinearLayout>(R.id.drawerItemSeriesLayout)
                    4 -> drawerContainer.findViewById<LinearLayout>(R.id.drawerItemFavouriteLayout)
                    5 -> drawerContainer.findViewById<LinearLayout>(R.id.drawerItemSettingsLayout)
                    else -> null
                }

                view?.let { v ->
                    menuItemContainers.add(v)
                    // Only the six item layouts get the click listener; the search button added
                    // after the loop does not.
                    onClickListener?.let {
                        v.setOnClickListener(onClickListener)
                    }
                }
            }

            menuItemContainers.add(drawerContainer.findViewById(R.id.drawerButtonSearch))
        }
    }

    /**
     * Runs only from setFocusChangeListener; a null listener leaves earlier listeners in place.
     */
    private fun setupItemFocusListeners() {
        if (drawerContainer != null) {
            focusChangeListener?.let {
                menuItemContainers.forEach { container -> container.onFocusChangeListener = focusChangeListener }
            }
        }
    }

    /** Helper method that allows us to check is [focusedView] is one of items on drawer */
    fun isMenuItem(focusedView: View?): Boolean {
        // Compares ids rather than instances; a null view gives false.
        menuItemContainers.forEach { container ->
            if (focusedView != null && container.id == focusedView.id) {
                return true
            }
        }

        return false
    }

    /**
     * isDrawerOpened changes only in onAnimationFinished, so while an animation runs the guard
     * compares against the state from before that animation.
     */
    fun openDrawer(isNeedToOpen: Boolean) {
        /** Prevent from double scaling */
        if (isNeedToOpen == isDrawerOpened) {
            return
        }

        drawerNavigationFocusListener?.onDrawerNavigationFocusChanged(isNeedToOpen)

        // Kept so closeDrawerAnyway can cancel it; onAnimationFinished clears it.
        currentAnimation = drawerContainer?.expandOrCollapseHorizontal(isNeedToOpen, object: DrawerAnimationListener {

            override fun onAnimationStarted(isDrawerOpening: Boolean) {
                isDrawerAnimated = true

                // Only closing an already opened drawer collapses the visuals at once; any other
                // start takes the else branch.
                if (!isDrawerOpening && isDrawerOpened) {
                    scaleSearchIconDown()
                    hideTitles()
                    makeIconsOnBasicPositions()
                    hideBottomLogo()
                } else {
                    // Focuses the last selected item, which is position 0 by default.
                    menuItemContainers[selectedItemPosition].requestFocus()

                    // Handler() uses the calling thread's Looper; titles, icons and logo start 150
                    // ms after the width animation starts.
                    Handler().postDelayed({
                        scaleSearchIconUp()
                        showTitles()
                        changeIconsPositions()
                        showBottomLogo()
                    }, 150)
                }

            }

            override fun onAnimationFinished(wasDrawerOpened: Boolean) {
                isDrawerAnimated = false
                isDrawerOpened = wasDrawerOpened

                currentAnimation = null
            }
        })
    }

    /** Force drawer closing without any animation */
    fun closeDrawerAnyway() {
        // Only the width goes to 0; titles, icons and logo are left as they are.
        currentAnimation?.cancel()
        isDrawerOpened = false

        drawerContainer?.apply {
            val params = layoutParams
            params?.width = 0
            requestLayout()
        }
    }

    /**
     * Index 0 is the search icon; a null drawerContainer leaves the list empty, and this call then
     * throws.
     */
    fun scaleSearchIconUp() {
        menuIconsImageViews[0].animate().scaleX(1.5f).scaleY(1.5f).setDuration(200L).start()
    }

    fun scaleSearchIconDown() {
        menuIconsImageViews[0].animate().scaleX(0.6f).scaleY(0.6f).setDuration(200L).start()
    }

    /**
     * Uses a 10 ms fade and a 140 px shift, then sets GONE so hidden titles take no space.
     */
    fun hideTitles() {
        menuTitlesTxtViews.forEach { title ->
            title.animate().alpha(0f).translationX(140f).setDuration(10).withEndAction { title.visibility = View.GONE }.start()
        }
    }

    fun showTitles() {
        for (i in menuTitlesTxtViews.indices) {
            menuTitlesTxtViews[i].apply {
                alpha = 0f
                visibility = View.VISIBLE
                translationX = 200f

                // Starts are staggered 40 ms apart: the first title starts at 40 ms and the sixth
                // at 240 ms, each running for 150 ms.
                animate().alpha(1f).setStartDelay((i + 1).toLong() * 40).translationX(0f).setDuration(150).start()
            }
        }
    }

    fun hideBottomLogo() {
        drawerContainer?.findViewById<View>(R.id.drawerBottomLogo)?.apply {
            this.animate().alpha(0f).translationX(140f).setDuration(10).withEndAction { this.visibility = View.GONE }.start()
        }
    }

    fun showBottomLogo() {
        drawerContainer?.findViewById<View>(R.id.drawerBottomLogo)?.apply {
            this.alpha = 0f
            this.visibility = View.VISIBLE
            this.translationX = 200f

            // 240 ms matches the sixth title's delay, so the logo arrives with it.
            this.animate().alpha(1f).setStartDelay(240).translationX(0f).setDuration(150).start()
        }
    }

    fun makeIconsOnBasicPositions()  {
        for (i in menuIconsImageViews.indices) {
            // Here the stagger is on duration: icon 0 returns in 40 ms and icon 6 in 280 ms.
            menuIconsImageViews[i].animate().translationX(0f).setDuration((i + 1).toLong() * 40).start()
        }
    }

    fun changeIconsPositions() {
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())

        /** Here we need to check layout direction cause when it is RTL -> x translation should be negative */
        val translationXToAdd = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -24f else 24f

        for (i in menuIconsImageViews.indices) {
            menuIconsImageViews[i].apply {
                // Resetting to 0 makes each shift start from the base position. Delays run from 0
                // ms for the search icon to 240 ms for the last icon, and the shift is 24 dp
                // converted to pixels.
                translationX = 0f
                animate().setStartDelay(i.toLong() * 40).translationX(translationXToAdd.dpToPx()).setDuration(150).start()
            }
        }
    }

    /**
     * Applies the listener to every current container, search button included.
     */
    fun setFocusChangeListener(focusChangeListener: View.OnFocusChangeListener?) {
        this.focusChangeListener = focusChangeListener

        setupItemFocusListeners()
    }

    fun selectMenuItem(position: Int) {
        // Negative positions are ignored; a position past the last container throws.
        if (position > -1) {
            // Reselecting the same position skips the deselect. For example, from 0,
            // selectMenuItem(2) clears container 0 and selects container 2, and the next opening
            // focuses container 2.
            if (selectedItemPosition != position) {
                selectedContainer?.isSelected = false
            }

            val container: View? = menuItemContainers[position]
            selectedContainer = container
            selectedItemPosition = position

            container?.isSelected = true
        }
    }

    fun getSelectedItemPosition(): Int {
        return selectedItemPosition
    }

    fun setDrawerNavigationFocusListener(drawerNavigationFocusListener: DrawerNavigationFocusListener?) {
        this.drawerNavigationFocusListener = drawerNavigationFocusListener
    }
}
