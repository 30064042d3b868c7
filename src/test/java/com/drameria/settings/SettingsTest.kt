/*
 * Robolectric tests of the settings panel in MainActivity's drawer and the dialogs it opens:
 * language switch, privacy policy, logout, cancel and back, and a token the server refuses.
 * Preferences are written before MainActivity launches. openSettings clicks the drawer item and
 * waits for the language button. open clicks a button and waits until an activity of the given
 * class is on top. choose clicks a dialog button found by its text. With no language stored, the
 * app runs in Arabic, right to left.
 */
package com.drameria.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.activities.LogoutAlertActivity
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.PrivacyPolicyActivity
import com.drameria.view.activities.SelectProfileActivity
import com.drameria.view.activities.SwitchLanguageAlertActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SettingsTest {

    /**
     * A new manager over the running test's application on every read.
     */
    private val prefs get() = SharedPreferencesManager(RuntimeEnvironment.getApplication())

    private fun AppHost.openSettings(): Activity {
        val main = top
        main.requireViewById<View>(R.id.drawerItemSettingsLayout).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // isShown is true only when the view and every one of its ancestors are visible and
        // attached, so a closed drawer fails it.
        assertTrue(runUntil { main.findViewById<View>(R.id.settingsLangButton)?.isShown == true })
        return main
    }

    private fun AppHost.open(button: Int, screen: Class<*>) {
        top.requireViewById<View>(button).performClick()
        // isInstance also accepts subclasses of the expected screen.
        assertTrue(runUntil { screen.isInstance(top) })
    }

    /** Clicks the dialog's button that reads [text]. */
    private fun AppHost.choose(text: String) {
        assertTrue(runUntil { text in visibleTexts() })
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var button = find(top.window.decorView)!!
        // The matching text is often a label inside a clickable container, so the loop climbs
        // parents until it finds one with a click listener.
        while (!button.hasOnClickListeners()) button = button.parent as View
        button.performClick()
    }

    /**
     * One boolean per id, in the order given.
     */
    private fun Activity.visible(vararg ids: Int) = ids.map { requireViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun switchLanguageReadPrivacyPolicyAndLogOut() = AppHost().use { host ->
        prefs.setUserAccessToken("tok-viewer-7f3a")
        prefs.setUserProfileId(11)
        val first = host.launch(MainActivity::class.java)
        host.openSettings()
        // the account's avatar, then its buttons: profiles and logout, no login
        assertTrue(host.runUntil { first.requireViewById<ViewGroup>(R.id.settingsOptionsContainer).getChildAt(0).isShown })
        assertTrue("GET /api/v1/member/info/get" in host.server.requestLog())
        val buttons = intArrayOf(R.id.settingsAccountManagmentButton, R.id.settingsLogoutButton, R.id.settingsLoginButton)
        // Profiles and logout are shown and login is hidden while signed in.
        assertEquals(listOf(true, true, false), first.visible(*buttons))
        assertTrue(host.visibleTexts().any { it.startsWith("اللغة (العربية)") })
        host.open(R.id.settingsLangButton, SwitchLanguageAlertActivity::class.java)
        host.choose("نعم")
        // A different MainActivity instance shows that the app restarted for the new language.
        assertTrue(host.runUntil { host.top is MainActivity && host.top !== first })
        val main = host.top
        assertEquals("en", prefs.getLang())
        // The old screen keeps its right-to-left layout and the new one is left to right.
        assertEquals(View.LAYOUT_DIRECTION_RTL, first.resources.configuration.layoutDirection)
        assertEquals(View.LAYOUT_DIRECTION_LTR, main.resources.configuration.layoutDirection)
        // a new task: the main screen in the old language does not stay below
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking checks that both flags are set, whatever other flags the intent carries.
        assertEquals(newTask, main.intent.flags and newTask)
        host.openSettings()
        assertTrue("Language (English)" in host.visibleTexts())
        host.open(R.id.settingsPrivacyButton, PrivacyPolicyActivity::class.java)
        val privacy = host.top
        // the server answers in the language the app now sends
        assertTrue(host.runUntil { host.visibleTexts().any { it.startsWith("Privacy policy") && "We share none of it." in it } })
        privacy.requireViewById<View>(R.id.privacyBackButton).performClick()
        assertTrue(host.runUntil { privacy.isFinishing })
        host.open(R.id.settingsLogoutButton, LogoutAlertActivity::class.java)
        host.choose("OK")
        assertTrue(host.runUntil { host.top is MainActivity && host.top !== main })
        // Logout clears the token and resets the profile to 0.
        assertTrue(prefs.getUserAccessToken() == null && prefs.getUserProfileId() == 0)
        // Signed out, the buttons invert: only login is shown.
        assertEquals(listOf(false, false, true), host.openSettings().visible(*buttons))
    }

    @Test
    fun cancelAndBackKeepTheUserAndLanguage() = AppHost().use { host ->
        prefs.setUserAccessToken("tok-viewer-7f3a")
        host.launch(MainActivity::class.java)
        host.openSettings()
        host.open(R.id.settingsAccountManagmentButton, SelectProfileActivity::class.java)
        host.top.finish()
        host.open(R.id.settingsLogoutButton, LogoutAlertActivity::class.java)
        val logout = host.top
        host.choose("إلغاء")
        host.open(R.id.settingsLangButton, SwitchLanguageAlertActivity::class.java)
        val language = host.top
        language.onBackPressed()
        host.runUntil(500)
        // Four controllers: main, profiles, logout and language. Each launch is counted even after
        // that screen has finished.
        assertTrue(logout.isFinishing && language.isFinishing && host.top is MainActivity && host.controllers.size == 4)
        // Neither cancel nor back changed the session or the default Arabic.
        assertTrue(prefs.getUserAccessToken() == "tok-viewer-7f3a" && prefs.getLang() == "ar")
    }

    @Test
    fun refusedTokenIsDropped() = AppHost().use { host ->
        prefs.setUserAccessToken("tok-stale")
        prefs.setUserProfileId(11)
        host.launch(MainActivity::class.java)
        host.openSettings()
        // After member info is refused, the stale token and profile are both cleared.
        assertTrue(host.runUntil { prefs.getUserAccessToken() == null && prefs.getUserProfileId() == 0 })
        assertTrue("GET /api/v1/member/info/get" in host.server.requestLog())
    }
}
