/*
 * A TV-style main screen that hosts a side navigation drawer and a fragment container, driven
 * mainly by D-pad key events. onCreate binds the layout and wires DrawerNavigationManager with
 * this activity as its click, focus and drawer-focus listener. It then shows the default fragment
 * and requests translations, which are forwarded to LocalizationManager as they arrive.
 * dispatchKeyEvent opens the drawer when focus is stuck at an edge and closes it on the opposite
 * direction, and listenToMenuFocus, set there and in onFocusChange, decides whether focus changes
 * open or close the drawer. Menu clicks choose a fragment and a menu position, showFragment swaps
 * fragments after a delay, and back-stack changes keep currentFragment and the selected menu item
 * in sync.
 */
package com.drameria.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.drameria.R
import com.drameria.databinding.ActivityMainBinding
import com.drameria.eventbus.MessageEventBus
import com.drameria.eventbus.eventmodels.ScrollToTopEventModel
import com.drameria.listeners.DrawerNavigationFocusListener
import com.drameria.managers.DrawerNavigationManager
import com.drameria.managers.LocalizationManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.fragments.BaseFragment
import com.drameria.view.fragments.FavouritesFragment
import com.drameria.view.fragments.HomeFragment
import com.drameria.view.fragments.ProgramsFragment
import com.drameria.view.fragments.SeriesFragment
import com.drameria.view.fragments.SettingsFragment
import com.drameria.viewmodel.LocalizationViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Locale

class MainActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener, View.OnClickListener, View.OnFocusChangeListener,
    DrawerNavigationFocusListener {

    companion object {
        /**
         * NEW_TASK together with CLEAR_TASK clears any activities already in the task and makes
         * this one its root, so it can also be started from a non-activity context.
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Container that holds the shown fragments; onBackStackChanged also looks up the visible
     * fragment in it.
     */
    override var fragmentContainerId = R.id.mainFragmentContainer

    private lateinit var binding: ActivityMainBinding

    private lateinit var drawerNavigationManager: DrawerNavigationManager
    /**
     * When true, focus changes reported to onFocusChange open or close the drawer. Key-driven
     * opens clear it, left/right presses set it, and a menu item gaining focus sets it.
     */
    private var listenToMenuFocus: Boolean = false

    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private val localizationManager: LocalizationManager by inject()

    private val localizationViewModel: LocalizationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setupNavigationDrawer()
        showDefaultFragment()
        setupLocalization()
    }

    override fun onStart() {
        super.onStart()
        // Reassigned on every start, so the layout's bindings read the injected preferences each
        // time the activity becomes visible.
        binding.sharedPref = sharedPreferencesManager
    }

    private fun setupLocalization() {
        // The results arrive through the translations LiveData observed below, which forwards each
        // emitted value to LocalizationManager only while this activity's lifecycle is active.
        localizationViewModel.getTranslations(
            arrayListOf(
                "episode",
                "episodes",
                "promo",
                "trailer",
                "trailers"
            )
        )
        localizationViewModel.translations.observe(this, Observer {
            localizationManager.submitTranslations(it)
        })
    }

    private fun setupNavigationDrawer() {
        drawerNavigationManager = DrawerNavigationManager(this, binding.mainDrawerLayout, this)
        drawerNavigationManager.setFocusChangeListener(this)
        // Position 0 matches the Home item in onClick and the HomeFragment returned by
        // getDefaultFragment.
        drawerNavigationManager.selectMenuItem(0)
        drawerNavigationManager.setDrawerNavigationFocusListener(this)
        // Each getDefaultFragment call creates a new instance; onBackStackChanged later replaces
        // this value with the fragment actually found in the container.
        currentFragment = getDefaultFragment()
        supportFragmentManager.addOnBackStackChangedListener(this)
        binding.drawerButtonSearch.setOnClickListener {
            SearchActivity.start(this)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event?.let { it ->
            if (it.action == KeyEvent.ACTION_DOWN) {
                val keyCode = it.keyCode

                // While the drawer animates, key downs are consumed, so focus can't move
                // mid-animation.
                if (drawerNavigationManager.isDrawerAnimated) return true

                // Open the drawer when focus cannot move further towards the drawer side
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // getLayoutDirectionFromLocale returns LAYOUT_DIRECTION_RTL for right-to-left
                    // locales, so in RTL the drawer sits on the right. A view whose nextFocusRightId
                    // is its own id cannot move further that way. With no focused view both sides
                    // are null and also match.
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                        && currentFocus?.id == currentFocus?.nextFocusRightId
                    ) {

                        listenToMenuFocus = false
                        drawerNavigationManager.openDrawer(true)
                        return true
                    }
                }

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Same rule for left-to-right locales (LAYOUT_DIRECTION_LTR), where the drawer
                    // is on the left.
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
                        && currentFocus?.id == currentFocus?.nextFocusLeftId
                    ) {
                        listenToMenuFocus = false
                        drawerNavigationManager.openDrawer(true)
                        return true
                    }
                }

                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Up opens the drawer in both layout directions once focus can't move further
                    // up; with no focused view, null equals null and it also opens.
                    if (currentFocus?.id == currentFocus?.nextFocusUpId) {
                        listenToMenuFocus = false
                        drawerNavigationManager.openDrawer(true)
                        return true
                    }
                }

                // Closing uses the opposite key: in RTL the drawer is on the right, so LEFT moves
                // away from it. The drawer closes and focus goes back to the current fragment.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_LEFT -> if (drawerNavigationManager.isDrawerOpened) {
                            drawerNavigationManager.openDrawer(false)
                            currentFragment?.requestFocus()
                            return true
                        }
                    }
                } else {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_RIGHT -> if (drawerNavigationManager.isDrawerOpened) {
                            drawerNavigationManager.openDrawer(false)
                            currentFragment?.requestFocus()
                            return true
                        }
                    }
                }
                // Every other key that reaches this line clears the flag. For example, DPAD_DOWN
                // sets it false, so focus moving between views doesn't toggle the drawer unless it
                // lands on a menu item.
                listenToMenuFocus = (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                        keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                return if (drawerNavigationManager.isDrawerAnimated) true else super.dispatchKeyEvent(it)
            }
        }
        // Key-up events and a null event skip the drawer logic entirely.
        return super.dispatchKeyEvent(event)
    }

    override fun getDefaultFragment(): BaseFragment = HomeFragment.newInstance()

    override fun onBackStackChanged() {
        // The safe cast gives null when the container is empty or holds another fragment type, and
        // then the menu selection and focus are left unchanged.
        currentFragment = supportFragmentManager.findFragmentById(fragmentContainerId) as? BaseFragment
        currentFragment?.let {
            drawerNavigationManager.selectMenuItem(it.slideMenuPosition)
            it.requestFocus()
        }
    }

    override fun onClick(v: View?) {
        // Ids not listed below keep position -1 and no fragment. The live item also uses -1
        // because it launches the player activity instead of a fragment. No branch here selects
        // position 1.
        var menuPosition = -1
        var fragment: BaseFragment? = null

        when (v?.id) {
            R.id.drawerItemHomeLayout -> {
                menuPosition = 0; fragment = getDefaultFragment()
            }
            R.id.drawerItemLiveLayout -> {
                menuPosition = -1; VideoPlayerActivity.playLive(this@MainActivity)
            }
            R.id.drawerItemProgramsLayout -> {
                menuPosition = 2; fragment = ProgramsFragment.newInstance()
            }
            R.id.drawerItemSeriesLayout -> {
                menuPosition = 3; fragment = SeriesFragment.newInstance()
            }
            R.id.drawerItemFavouriteLayout -> {
                menuPosition = 4; fragment = FavouritesFragment.newInstance()
            }
            R.id.drawerItemSettingsLayout -> {
                menuPosition = 5; fragment = SettingsFragment.newInstance()
            }
        }

        // The drawer closes and a scroll-to-top event is sent on every click, even when no
        // fragment is shown.
        drawerNavigationManager.selectMenuItem(menuPosition)
        drawerNavigationManager.openDrawer(false)

        MessageEventBus.send(ScrollToTopEventModel())
        fragment?.let {
            showFragment(it)
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // When a menu item gains focus, listening is turned on and the drawer opens. When an item
        // loses focus while listening is still on, the drawer closes.
        if (drawerNavigationManager.isMenuItem(view) && hasFocus) {
            listenToMenuFocus = true
        }
        if (listenToMenuFocus) {
            drawerNavigationManager.openDrawer(hasFocus)
        }
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        currentFragment?.onDrawerNavigationFocusChanged(hasFocus)
        // Fades the shadow overlay in over 400 ms when drawer navigation gains focus and out when
        // it loses it; setListener(null) drops any listener left on the view's shared animator.
        binding.mainShadowLayout.animate().alpha(if (hasFocus) 1f else 0.0f).setDuration(400)
            .setListener(null).start()
    }

    override fun onBackPressed() {
        // Back presses are ignored during a drawer animation. Otherwise an open drawer closes
        // first, and with at most one back-stack entry the activity finishes instead of popping to
        // an empty container.
        if (drawerNavigationManager.isDrawerAnimated) return

        if (drawerNavigationManager.isDrawerOpened) {
            drawerNavigationManager.openDrawer(false)
        } else {
            if (supportFragmentManager.backStackEntryCount > 1) {
                super.onBackPressed()
            } else {
                finish()
            }
        }
    }

    fun showFragment(fragmentToShow: BaseFragment) {
        val fragmentName = fragmentToShow.getFragmentName()
        val defaultFragment = getDefaultFragment()
        // Names are compared case-sensitively. Showing Home clears the stack back to the base
        // fragment, another fragment is added only if it differs from the current one, and
        // re-selecting the current one does nothing.
        if (fragmentName.equals(defaultFragment?.getFragmentName(), false)) {
            // Handler() binds to the calling thread's looper, here the main thread, and the change
            // runs 400 ms later.
            Handler().postDelayed({
                clearStackToBaseFragment()
            }, 400L)
        } else if (!fragmentName.equals(currentFragment?.getFragmentName(), false)) {

            Handler().postDelayed(
                {
                    addFragment(currentFragment, fragmentToShow, false)
                },
                400L
            )
        }
    }
}
