package com.drameria.main

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.drameria.AppHost
import com.drameria.R
import com.drameria.managers.LocalizationManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.SearchActivity
import com.drameria.view.activities.SplashActivity
import com.drameria.view.activities.VideoPlayerActivity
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

    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the clock on (drawer animations, the 400 ms fragment switch) and then the app. */
    private fun AppHost.wait(ms: Long = 1000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        runUntil(200)
    }

    private fun AppHost.press(key: Int, focus: View? = null) {
        focus?.let { it.requestFocus(); shadowOf(top).setCurrentFocus(it) }
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        wait()
    }

    private fun AppHost.click(id: Int) {
        top.requireViewById<View>(id).performClick()
        wait()
    }

    private fun Activity.drawerOpen() =
        requireViewById<View>(R.id.mainDrawerLayout).layoutParams.width == resources.getDimensionPixelSize(R.dimen.drawer_expanded_width)

    private fun Activity.shown() = (this as MainActivity).supportFragmentManager.fragments.last { it.isVisible }

    @Test
    fun launcherOpensMainWithTranslationsAndDrawer() = AppHost().use { host ->
        var offMain = false
        InstrumentationRegistry.getInstrumentation().addMonitor(object : Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent?) = null.also { offMain = offMain || Looper.myLooper() != Looper.getMainLooper() }
        })
        host.launch(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
            .setClass(app, SplashActivity::class.java))
        assertTrue(host.runUntil(90000) { host.top is MainActivity && "أحدث الحلقات" in host.visibleTexts() })
        assertTrue(host.server.requestLog().containsAll(listOf("GET /api/v1/vod/settings", "GET /storage/app/splash.png",
            "POST /api/v1/translations?keys=episode%2Cepisodes%2Cpromo%2Ctrailer%2Ctrailers")))
        assertFalse("the screen change ran off the main thread", offMain)
        assertTrue(SharedPreferencesManager(app).getLastSplashImageUrl()!!.endsWith("/storage/app/splash.png"))
        // "trailers" has no string resource of that text: it comes from the server
        assertEquals("مقاطع دعائية", KoinJavaComponent.get(LocalizationManager::class.java).getString(app, "trailers", R.string.trailer))
        host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(host.top.drawerOpen())
        host.click(R.id.drawerItemSettingsLayout)
        assertTrue(host.top.shown() is SettingsFragment && host.top.requireViewById<View>(R.id.drawerItemSettingsLayout).isSelected)
        assertFalse(host.top.drawerOpen())
        host.top.onBackPressed()
        host.wait()
        assertTrue(host.top.shown() is HomeFragment && host.top.requireViewById<View>(R.id.drawerItemHomeLayout).isSelected)
        val main = host.top
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun drawerItemsOpenTheirScreensOnce() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        // (the started screens are read, not run)
        main.requireViewById<View>(R.id.drawerItemLiveLayout).performClick()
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
            SharedPreferencesManager(app).setLang(lang)
            val main = host.launch(MainActivity::class.java)
            host.click(R.id.drawerItemSettingsLayout)
            // signed out, the sign-in button is the top end: up goes nowhere from it
            val edge = main.requireViewById<View>(R.id.settingsLoginButton).apply { nextFocusLeftId = id; nextFocusRightId = id }
            val (toward, away) = if (lang == "ar") KeyEvent.KEYCODE_DPAD_RIGHT to KeyEvent.KEYCODE_DPAD_LEFT
            else KeyEvent.KEYCODE_DPAD_LEFT to KeyEvent.KEYCODE_DPAD_RIGHT
            host.press(away, edge)
            assertFalse(main.drawerOpen())
            host.press(KeyEvent.KEYCODE_DPAD_UP, main.requireViewById(R.id.settingsLangButton))
            assertFalse(main.drawerOpen())
            host.press(toward, edge)
            assertTrue(main.drawerOpen())
            host.press(away)
            assertFalse(main.drawerOpen())
            host.press(KeyEvent.KEYCODE_DPAD_UP, edge)
            assertTrue(main.drawerOpen())
            main.onBackPressed()
            host.wait()
            assertTrue(!main.drawerOpen() && main.shown() is SettingsFragment)
            main.onBackPressed()
            host.wait()
            assertTrue(main.shown() is HomeFragment && !main.isFinishing)
            main.finish()
        }
    }
}
