/*
 * Runs the login flow end to end under Robolectric against AppHost's server and checks three
 * things: what each screen shows, what SharedPreferencesManager holds afterwards, and which
 * requests the server logged. Each test opens its own AppHost inside use, launches a screen, types
 * and clicks through the helper extensions, and then polls with runUntil for the next screen or
 * state before asserting. The prefs field and the app share one application's storage. Tests can
 * therefore seed a signed-in state before launching or read the token and profile id after a flow.
 */
package com.drameria.login

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.activities.LoginActivity
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.NeedToAuthActivity
import com.drameria.view.activities.SelectProfileActivity
import com.drameria.view.activities.VideoPlayerActivity
import com.drameria.view.adapters.recycler.BlocksAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The qualifiers load 960x540 dp landscape television resources for every test in the class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class LoginTest {

    /**
     * Built on the same Robolectric application the app runs in, so values stored here are seen by
     * the app and values the app stores are read here.
     */
    private val prefs = SharedPreferencesManager(RuntimeEnvironment.getApplication())

    @Before
    fun device() { // a device has its id; Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "tv-1")
    }

    /**
     * requireViewById throws when the id is absent, so a missing error view fails the test instead
     * of reading as empty text.
     */
    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** Types into the fields and presses sign-in (clicks closer than 500 ms apart are dropped). */
    private fun AppHost.signIn(login: Activity, email: String, password: String) {
        login.requireViewById<TextView>(R.id.loginEmailText).text = email
        login.requireViewById<TextView>(R.id.loginPasswordText).text = password
        // 600 ms leaves a 100 ms margin over the dropped-click window, so a second signIn in the
        // same test, as in fieldChecksAndTheServersRefusal, is not swallowed.
        runUntil(600)
        login.requireViewById<View>(R.id.signInBtn).performClick()
    }

    /**
     * The !! fails when position i has no bound view holder yet, which is why callers first wait
     * for the list's childCount.
     */
    private fun RecyclerView.card(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView.requireViewById<View>(R.id.profileItemCardView)

    /**
     * Counts only sign-in POSTs in the server log, so a check against zero proves that rejected
     * fields never reached the server.
     */
    private fun AppHost.signIns() = server.requestLog().count { it == "POST /api/v1/login/signin" }

    @Test
    fun signInThenChooseAProfileOpensMainWithIt() = AppHost().use { host ->
        val login = host.launch(LoginActivity::class.java)
        host.signIn(login, "viewer@example.com", "Viewer123")
        // runUntil with a predicate returns whether the predicate became true, so asserting it
        // turns a timeout into a test failure.
        assertTrue(host.runUntil { host.top is SelectProfileActivity })
        assertEquals("tok-viewer-7f3a", prefs.getUserAccessToken())
        // Sign-in alone stores profile 11. Clicking the card at position 1 then switches the
        // stored id to 12, as the next check shows.
        assertEquals(11, prefs.getUserProfileId())
        val profiles = host.top.requireViewById<RecyclerView>(R.id.profilesRecyclerView)
        assertTrue(host.runUntil { profiles.childCount == 2 })
        profiles.card(1).performClick()
        assertTrue(host.runUntil { host.top is MainActivity })
        assertEquals(12, prefs.getUserProfileId())
        // Home is asked for as profile 12, who has nothing to continue (profile 11 has).
        val home = { host.top.findViewById<RecyclerView>(R.id.homeRecyclerView)?.adapter as BlocksAdapter? }
        // Waits for a non-empty block list so that the following none check cannot pass on an
        // empty list.
        assertTrue(host.runUntil { home()?.blocks?.isNotEmpty() == true })
        assertTrue(home()!!.blocks!!.none { it.type == "continue_watching" })
    }

    @Test
    fun accountManagementMarksTheCurrentProfile() = AppHost().use { host ->
        prefs.run { setUserAccessToken("tok-viewer-7f3a"); setUserProfileId(12) }
        val profiles = host.launch(SelectProfileActivity::class.java).requireViewById<RecyclerView>(R.id.profilesRecyclerView)
        assertTrue(host.runUntil { profiles.childCount == 2 })
        // A TV starts out of touch mode; Robolectric's unattached views think they are in it and
        // refuse focus, so the cards are bound once more in place, now that they are attached.
        profiles.adapter!!.notifyItemRangeChanged(0, 2, "again")
        host.runUntil(200)
        // Position 1 holds profile 12, the stored one, so focus must rest there and not on the
        // first card.
        assertTrue(profiles.card(1).isFocused && !profiles.card(0).isFocused)
        // The profile list is fetched from the server when account management opens.
        assertTrue(host.server.requestLog().contains("GET /api/v1/member/profiles"))
    }

    @Test
    fun fieldChecksAndTheServersRefusal() = AppHost().use { host ->
        val login = host.launch(LoginActivity::class.java)
        // Empty email and password each show their own empty-field error.
        host.signIn(login, "", "")
        host.runUntil(300)
        assertEquals(login.getString(R.string.error_email_is_empty), login.text(R.id.emailErrorText))
        assertEquals(login.getString(R.string.error_pass_is_empty), login.text(R.id.passwordErrorText))
        // An address without a top-level domain shows the not-valid error; like the empty attempt,
        // it sends no request, as the zero count confirms.
        host.signIn(login, "viewer@example", "Viewer123")
        host.runUntil(300)
        assertEquals(login.getString(R.string.error_email_not_valid), login.text(R.id.emailErrorText))
        assertEquals(0, host.signIns())
        host.signIn(login, "viewer@example.com", "viewer123")
        // The response arrives asynchronously, so the test waits for both the single POST and a
        // non-empty error before reading it.
        assertTrue(host.runUntil { host.signIns() == 1 && login.text(R.id.passwordErrorText).isNotEmpty() })
        assertEquals(login.getString(R.string.error_email_or_pass_incorrect), login.text(R.id.passwordErrorText))
        // A refused sign-in stores no token and leaves the login screen on top.
        assertEquals(null, prefs.getUserAccessToken())
        assertTrue(host.top === login)
    }

    @Test
    fun needToAuthLogsInBackToTheEpisodeOrChannelOrGoesBack() = AppHost().use { host ->
        val app = RuntimeEnvironment.getApplication()
        // Opened with an episode id; the return button only finishes the screen.
        val back = host.launch(NeedToAuthActivity::class.java, Intent(app, NeedToAuthActivity::class.java).putExtra("EPISODE_ID", "3052"))
        back.requireViewById<View>(R.id.returnButton).performClick()
        assertTrue(host.runUntil { back.isFinishing })
        // Each pass asks for a different item, signs in a new account, and expects the player to
        // receive the id as vodVideoId for an episode or channelIdToStart for a channel.
        for ((extra, id) in listOf("EPISODE_ID" to "3052", "CHANNEL_ID" to "3")) {
            val ask = host.launch(NeedToAuthActivity::class.java, Intent(app, NeedToAuthActivity::class.java).putExtra(extra, id))
            ask.requireViewById<View>(R.id.logInButton).performClick()
            assertTrue(host.runUntil { host.top is LoginActivity })
            host.signIn(host.top, "new@example.com", "Newuser123")
            // Reads the activity of the last entry in host.controllers, which must become the
            // player.
            val newest = { host.controllers.last().get() }
            assertTrue(host.runUntil { newest() is VideoPlayerActivity })
            assertEquals(id, newest().intent.getStringExtra(if (extra == "EPISODE_ID") "vodVideoId" else "channelIdToStart"))
        }
        // After the loop, the stored token belongs to the account signed in within it, not to the
        // viewer.
        assertEquals("tok-new-2b9c", prefs.getUserAccessToken())
    }
}
