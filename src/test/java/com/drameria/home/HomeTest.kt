/*
 * Checks MainActivity's Home screen against the StubServer: where cards and banners lead, how the
 * banner trailer follows focus and pause, offline start and reconnection, and card label
 * placement. The file also holds the helpers the other test files import. tree flattens a view
 * hierarchy, and listWith finds a populated list by its adapter class. clickItem clicks as a user
 * would. until and nextStarted run the looper without starting activities, and online switches the
 * network the way Android reports it. askedAfterLeavingOffline returns the requests made after the
 * connection comes back.
 */
package com.drameria.home

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.VideoPlayerActivity
import com.drameria.view.adapters.recycler.BannerSliderAdapter
import com.drameria.view.adapters.recycler.BlocksAdapter
import com.drameria.view.adapters.recycler.ContinueWatchingAdapter
import com.drameria.view.adapters.recycler.HorizontalChannelsAdapter
import com.drameria.view.adapters.recycler.LatestEpisodesAdapter
import com.drameria.view.adapters.recycler.VerticalProgramsAdapter34
import com.drameria.view.fragments.ProgramsFragment
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The current test's Robolectric application, read again on each access.
 */
internal val app get() = RuntimeEnvironment.getApplication()

/**
 * Pre-order, depth first: the view itself, then each child's subtree in child order; a view that
 * is not a group gives only itself.
 */
internal fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

/**
 * Only a list that already has child views matches, so polling waits until rows are laid out; the
 * first match in tree order is returned.
 */
internal fun Activity.listWith(adapter: Class<*>) =
    window.decorView.tree().filterIsInstance<RecyclerView>().firstOrNull { adapter.isInstance(it.adapter) && it.childCount > 0 }

/** Clicks the item at [position] as a user would: on its view that listens for clicks. */
internal fun RecyclerView.clickItem(position: Int) =
    findViewHolderForAdapterPosition(position)!!.itemView.tree().first { it.hasOnClickListeners() }.performClick()

/** Runs the main looper (its clock too) until [done] holds, starting no activity. */
internal fun until(done: () -> Boolean): Boolean {
    // Gives up after ten seconds and returns false.
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        // Unlike AppHost.runUntil's idle, idleFor moves the looper clock 20 ms on each pass, so
        // delayed posts and timers also fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * Each call takes one intent out of Robolectric's record of started activities, and fails the test
 * if none arrives in time.
 */
internal fun nextStarted(): Intent {
    var intent: Intent? = null
    assertTrue(until { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
    // The lambda captured the intent, so it is non-null once the assertion has passed.
    return intent!!
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class HomeTest {

    @Test
    fun continueWatchingCardPlaysFromItsSavedSecond() = AppHost().use { host ->
        SharedPreferencesManager(app).run { setUserAccessToken("tok-viewer-7f3a"); setUserProfileId(11) }
        val main = host.launch(MainActivity::class.java)
        assertTrue(host.runUntil { main.listWith(ContinueWatchingAdapter::class.java) != null })
        // Project 101's label sits at its Arabic place (top-right) on its 3:4 card.
        val card = main.listWith(VerticalProgramsAdapter34::class.java)!!.findViewHolderForAdapterPosition(0)!!.itemView
        // Gravity.TOP or Gravity.RIGHT is the bitwise union of both flags; the label's FrameLayout
        // gravity must equal exactly that.
        assertTrue(card.tree().any { (it.layoutParams as? FrameLayout.LayoutParams)?.gravity == Gravity.TOP or Gravity.RIGHT })
        main.listWith(ContinueWatchingAdapter::class.java)!!.clickItem(0)
        // Both must hold in the same pass: the player activity is on top, and video 3012's player
        // data has been requested.
        assertTrue(host.runUntil { host.top is VideoPlayerActivity && "GET /api/v1/video/3012/player" in host.server.requestLog() })
        // The default of 0 would mean the extra is missing; 600 is the second saved for this item.
        assertEquals(600L, host.top.intent.getLongExtra("fromSecond", 0))
    }

    @Test
    fun cardsAndBannersLeadWhereTheCodeSays() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        assertTrue(host.runUntil { main.listWith(BannerSliderAdapter::class.java) != null })
        main.listWith(LatestEpisodesAdapter::class.java)!!.clickItem(0)
        // isLiveContent is read with a default of true, so assertFalse shows the extra is present
        // and false; after that, the started class is compared.
        assertEquals(VideoPlayerActivity::class.java.name, nextStarted().run { assertFalse(getBooleanExtra("isLiveContent", true)); component!!.className })
        main.listWith(HorizontalChannelsAdapter::class.java)!!.clickItem(0)
        // The first channel card starts the channel with id "1".
        assertEquals("1", nextStarted().getStringExtra("channelIdToStart"))

        // The video banner, once focused, plays its trailer; Home's pause pauses it.
        val banners = main.listWith(BannerSliderAdapter::class.java)!!
        (0 until banners.childCount).map(banners::getChildAt).first { banners.getChildAdapterPosition(it) % 7 == 1 }
            .tree().first { it.hasOnClickListeners() }.requestFocus()
        // The trailer's player is null until a focused video banner sets one, which is why the
        // check below uses player?.
        val trailer = main.findViewById<PlayerView>(R.id.exoPlayerView)!!
        assertTrue(until { trailer.player?.playWhenReady == true })
        // controllers[0] is MainActivity, the first activity launched; pausing it must clear
        // playWhenReady with no looper run.
        host.controllers[0].pause()
        assertFalse(trailer.player!!.playWhenReady)
        // Resumed so the banner clicks below run in an active activity.
        host.controllers[0].resume()

        // Calls the adapter's click callback by position directly, without finding banner views.
        val banner = (banners.adapter as BannerSliderAdapter).onItemClick!!
        banner(0) // a project's banner
        assertEquals("101", nextStarted().getStringExtra("projectId"))
        banner(2) // …/live/family-tv
        assertEquals("family-tv", nextStarted().getStringExtra("channelShortcut"))
        banner(5) // …/episode/3061: its project's page, then the player (the newest start comes first)
        assertEquals("3061", nextStarted().getStringExtra("vodVideoId"))
        assertEquals("104", nextStarted().getStringExtra("projectId"))
        banner(6) // …/title/104
        assertEquals("104", nextStarted().getStringExtra("projectId"))
        banner(3) // …/programs?genre=cooking-5
        // The genre value cooking-5 of the link must reach a ProgramsFragment as GENRE_ID "5".
        assertTrue(until { main.supportFragmentManager.fragments.any { it is ProgramsFragment && it.arguments?.getString("GENRE_ID") == "5" } })

        val home = main.findViewById<RecyclerView>(R.id.homeRecyclerView)!!.adapter as BlocksAdapter
        // A link on a host the app does not handle must end in the request-error toast.
        home.sliderLinkClickListener!!(Uri.parse("https://elsewhere.example/title/104"))
        assertEquals(main.getString(R.string.request_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offlineShowsThePlaceholderAndReloadsWhenTheConnectionReturns() = AppHost().use { host ->
        online(false)
        val main = host.launch(MainActivity::class.java)
        val placeholder = main.findViewById<View>(R.id.noConnectionPlaceholder)!!
        assertTrue(host.runUntil { placeholder.visibility == View.VISIBLE })
        // While offline, Home must make no home request at all.
        assertTrue(host.server.requestLog().none { it.startsWith("GET /api/v1/home") })

        // Fires onAvailable on each registered callback; the rows loading after this is the reload
        // being tested.
        online(true)
        assertTrue(host.runUntil { main.listWith(BannerSliderAdapter::class.java) != null })
        assertEquals(View.GONE, placeholder.visibility)
    }

    @Test
    fun aCardDrawnAgainKeepsOneViewPerLabel() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        assertTrue(host.runUntil { main.listWith(VerticalProgramsAdapter34::class.java) != null })
        main.findViewById<View>(R.id.drawerItemHomeLayout)!!.performClick()   // every row is drawn again
        // The default done always returns false, so this runs the full 500 ms.
        host.runUntil(500)
        val card = main.listWith(VerticalProgramsAdapter34::class.java)!!.findViewHolderForAdapterPosition(0)!!.itemView
        val label = card.tree().first { (it.layoutParams as? FrameLayout.LayoutParams)?.gravity == Gravity.TOP or Gravity.RIGHT }
        // After a redraw, the label's container still holds one view and not a copy per binding.
        assertEquals(1, (label.parent as ViewGroup).childCount)   // project 101 has one label
    }

    @Test
    fun thePausedTrailerFocusedAgainIsQueuedOnce() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        assertTrue(host.runUntil { main.listWith(BannerSliderAdapter::class.java) != null })
        val banners = main.listWith(BannerSliderAdapter::class.java)!!
        // Picks the first shown banner whose adapter position modulo 7 is 1, the video banner used
        // above, together with its clickable view.
        val video = (0 until banners.childCount).map(banners::getChildAt).first { banners.getChildAdapterPosition(it) % 7 == 1 }
            .tree().first { it.hasOnClickListeners() }
        val trailer = main.findViewById<PlayerView>(R.id.exoPlayerView)!!
        video.requestFocus()
        assertTrue(until { trailer.player?.playWhenReady == true })
        // Paused and resumed right away, before the trailer has started.
        host.controllers[0].pause()
        host.controllers[0].resume()   // away and back before it started: the trailer stays paused
        // Focus moves down to a latest-episodes card, so the next focus on the video is a fresh
        // focus change.
        assertTrue(main.listWith(LatestEpisodesAdapter::class.java)!!.getChildAt(0).tree().first { it.hasOnClickListeners() }.requestFocus())
        video.requestFocus()   // down to a row and back up
        assertTrue(until { trailer.player!!.playWhenReady })
        // A single media item means the refocus did not queue the trailer a second time.
        assertEquals(1, trailer.player!!.mediaItemCount)
    }
}

/** Takes the device off the network, or back on it, as Android tells the app. */
internal fun online(on: Boolean) {
    val manager = app.getSystemService(ConnectivityManager::class.java)!!
    // The mobile network's info marks the device as connected; null leaves no active network.
    shadowOf(manager).setActiveNetworkInfo(if (on) manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) else null)
    // Also calls every registered network callback with network 1, so code that listens by
    // callback hears the change as well as code that reads the active network.
    shadowOf(manager).networkCallbacks.forEach { if (on) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1)) }
}

/** With Home in, opens a screen [T] offline by [open], leaves it at its placeholder and comes back online: what was asked then. */
internal inline fun <reified T : Fragment> AppHost.askedAfterLeavingOffline(main: MainActivity, open: () -> Unit): List<String> {
    // Home must finish loading first, so its own requests are not counted afterwards.
    assertTrue(runUntil { main.listWith(BannerSliderAdapter::class.java) != null })
    online(false)
    open()
    // Waits for a T fragment whose own view shows the no-connection placeholder.
    assertTrue(until { main.supportFragmentManager.fragments.any { it is T && it.view?.findViewById<View>(R.id.noConnectionPlaceholder)?.visibility == View.VISIBLE } })
    // Back closes T before the network returns.
    main.onBackPressed()
    // Requests logged after this index are the ones returned.
    val before = server.requestLog().size
    online(true)
    // Gives any reload half a second to be requested.
    runUntil(500)
    return server.requestLog().drop(before)
}
