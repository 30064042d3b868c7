/*
 * Exercises the TV main screen in four parts: the launcher start through the splash screen, drawer
 * navigation and the fragment back stack, back handling, and D-pad focus entering the drawer in
 * Arabic and English layouts. The wait, press and click helpers each end by advancing the main
 * looper clock and then letting AppHost run, so delayed posts and animations have settled before
 * an assertion. press sends a key to the top activity and moves focus itself only when the
 * activity leaves an arrow key unconsumed. drawerOpen judges the drawer by its width, and shown
 * takes the newest visible fragment of MainActivity.
 */
package com.drameria.main

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.drameria.AppHost
import com.drameria.R
import com.drameria.home.listWith
import com.drameria.home.tree
import com.drameria.managers.LocalizationManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.SearchActivity
import com.drameria.view.activities.SplashActivity
import com.drameria.view.activities.VideoPlayerActivity
import com.drameria.view.adapters.recycler.BannerSliderAdapter
import com.drameria.view.adapters.recycler.HorizontalChannelsAdapter
import com.drameria.view.adapters.recycler.LatestEpisodesAdapter
import com.drameria.view.fragments.HomeFragment
import com.drameria.view.fragments.ProgramsFragment
import com.drameria.view.fragments.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MainScreenTest {

    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the clock on (drawer animations, the 400 ms fragment switch) and then the app. */
    private fun AppHost.wait(ms: Long = 1000) {
        // idleFor advances the paused main looper's clock by ms and runs everything posted with a
        // delay up to then; the AppHost run that follows handles the work those posts started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        runUntil(200)
    }

    /** Presses [key] as Android does: the activity first, then, if it leaves an arrow key, the focus moves that way. */
    private fun AppHost.press(key: Int, focus: View? = null) {
        // Moving focus first lets a test press a key as if from a given view.
        focus?.requestFocus()
        // (Robolectric's currentFocus is only what a test sets)
        shadowOf(top).setCurrentFocus(top.window.decorView.findFocus())
        // Only the four arrows map to a direction; any other key gives null, so an unconsumed key
        // moves nothing.
        val direction = mapOf(KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT,
            KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN)[key]
        // dispatchKeyEvent returns true when the key was consumed. Only an unconsumed arrow falls
        // through to focusSearch from the focused view, and passing the direction to requestFocus
        // lets the target choose the child it enters by.
        if (!top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key)) && direction != null)
            top.window.decorView.findFocus()?.focusSearch(direction)?.requestFocus(direction)
        wait()
    }

    private fun AppHost.click(id: Int) {
        top.requireViewById<View>(id).performClick()
        wait()
    }

    /**
     * Any width other than drawer_expanded_width, whether collapsed or mid-animation, counts as
     * closed.
     */
    private fun Activity.drawerOpen() =
        requireViewById<View>(R.id.mainDrawerLayout).layoutParams.width == resources.getDimensionPixelSize(R.dimen.drawer_expanded_width)

    /**
     * Takes the first focusable view in the item's tree; first throws if there is none.
     */
    private fun RecyclerView.card(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView.tree().first { it.isFocusable }

    /**
     * The cast fails on any screen but MainActivity, and last throws when no fragment is visible.
     */
    private fun Activity.shown() = (this as MainActivity).supportFragmentManager.fragments.last { it.isVisible }

    @Test
    fun launcherOpensMainWithTranslationsAndDrawer() = AppHost().use { host ->
        var offMain = false
        // Returning null from onStartActivity intercepts nothing. The monitor only records whether
        // any activity start ran off the main thread.
        InstrumentationRegistry.getInstrumentation().addMonitor(object : Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent?) = null.also { offMain = offMain || Looper.myLooper() != Looper.getMainLooper() }
        })
        // Starts the app with the same action and category a leanback launcher uses.
        host.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
            .setClass(app, SplashActivity::class.java))
        // Allows up to 90 s because the splash fetches settings, the image and translations before
        // Main shows the Arabic heading.
        assertTrue(host.runUntil(90000) { host.top is MainActivity && "أحدث الحلقات" in host.visibleTexts() })
        // The translation keys travel as one comma list, percent-encoded as %2C.
        assertTrue(host.server.requestLog().containsAll(listOf("GET /api/v1/vod/settings", "GET /storage/app/splash.png",
            "POST /api/v1/translations?keys=episode%2Cepisodes%2Cpromo%2Ctrailer%2Ctrailers")))
        assertFalse("the screen change ran off the main thread", offMain)
        assertTrue(SharedPreferencesManager(app).getLastSplashImageUrl()!!.endsWith("/storage/app/splash.png"))
        // "trailers" has no string resource of that text: it comes from the server
        assertEquals("مقاطع دعائية", KoinJavaComponent.get(LocalizationManager::class.java).getString(app, "trailers", R.string.trailer))
        // UP from the initial focus opens the drawer.
        host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(host.top.drawerOpen())
        // Picking Settings shows SettingsFragment, selects its drawer item and closes the drawer.
        host.click(R.id.drawerItemSettingsLayout)
        assertTrue(host.top.shown() is SettingsFragment && host.top.requireViewById<View>(R.id.drawerItemSettingsLayout).isSelected)
        assertFalse(host.top.drawerOpen())
        // Back from Settings returns to Home and reselects its item; back on Home finishes Main.
        host.top.onBackPressed()
        host.wait()
        assertTrue(host.top.shown() is HomeFragment && host.top.requireViewById<View>(R.id.drawerItemHomeLayout).isSelected)
        // Held in a variable because top may change once Main starts finishing.
        val main = host.top
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun drawerItemsOpenTheirScreensOnce() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        // (the started screens are read, not run)
        main.requireViewById<View>(R.id.drawerItemLiveLayout).performClick()
        // nextStartedActivity returns the next recorded start, so each screen's intent is checked
        // without running it.
        val live = shadowOf(app).nextStartedActivity
        assertTrue(live.component!!.className == VideoPlayerActivity::class.java.name && live.getBooleanExtra("isLiveContent", false))
        main.requireViewById<View>(R.id.drawerButtonSearch).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // picking the current screen again adds no second copy; Home unwinds to the first one
        host.click(R.id.drawerItemProgramsLayout)
        host.click(R.id.drawerItemProgramsLayout)
        assertTrue(main.shown() is ProgramsFragment && main.requireViewById<View>(R.id.drawerItemProgramsLayout).isSelected)
        assertEquals(2, main.supportFragmentManager.backStackEntryCount)
        host.click(R.id.drawerItemSettingsLayout)
        host.click(R.id.drawerItemHomeLayout)
        assertTrue(main.shown() is HomeFragment && main.requireViewById<View>(R.id.drawerItemHomeLayout).isSelected)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun dpadOpensDrawerAtTheFocusEdgeByLanguageAndBackClosesItFirst() = AppHost().use { host ->
        for (lang in listOf("ar", "en")) {
            // Stored before launch so the new MainActivity starts in that language.
            SharedPreferencesManager(app).setLang(lang)
            val main = host.launch(MainActivity::class.java)
            assertTrue(host.runUntil { main.listWith(BannerSliderAdapter::class.java) != null && main.listWith(HorizontalChannelsAdapter::class.java) != null })
            // The 1000 ms wait covers the 500 ms delay noted on this line, so focus has settled
            // before keys are pressed.
            host.runUntil(1000) // (the first banner's focus reaches its header 500 ms later: Home goes to the top, focus too)
            val channels = main.listWith(HorizontalChannelsAdapter::class.java)!!
            // toward is the arrow that leads to the drawer: right in Arabic and left in English;
            // away is the other one.
            val (toward, away) = if (lang == "ar") KeyEvent.KEYCODE_DPAD_RIGHT to KeyEvent.KEYCODE_DPAD_LEFT
            else KeyEvent.KEYCODE_DPAD_LEFT to KeyEvent.KEYCODE_DPAD_RIGHT
            // from the second card of the row under the banners to its first card, then to the drawer
            host.press(toward, channels.card(1))
            // The first press only moves within the row; the drawer opens on the second press,
            // from the row's edge.
            assertTrue(!main.drawerOpen() && channels.card(0).isFocused)
            host.press(toward)
            assertTrue(main.drawerOpen())
            host.press(away)
            assertFalse(main.drawerOpen())
            // the same from the first card of the latest episodes, whose wider cards line up with the banners' slides
            host.press(KeyEvent.KEYCODE_DPAD_DOWN, channels.card(0))
            host.press(toward, main.listWith(LatestEpisodesAdapter::class.java)!!.card(0))
            assertTrue(main.drawerOpen())
            host.press(away)
            // up to the banners, the top row, then to the drawer
            host.press(KeyEvent.KEYCODE_DPAD_UP, channels.card(0))
            assertTrue(!main.drawerOpen() && main.listWith(BannerSliderAdapter::class.java)!!.hasFocus())
            host.press(KeyEvent.KEYCODE_DPAD_UP)
            assertTrue(main.drawerOpen())
            // With the drawer open, back only closes it; Home stays shown and Main keeps running.
            main.onBackPressed()
            host.wait()
            assertTrue(!main.drawerOpen() && main.shown() is HomeFragment && !main.isFinishing)
            // Finished so the next language's launch becomes the top screen.
            main.finish()
        }
    }
}
