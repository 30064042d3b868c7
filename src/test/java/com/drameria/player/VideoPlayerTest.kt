/*
 * Holds the player helpers shared with LiveTvTest, plus the VOD player tests. signIn seeds
 * preferences before a player starts, and caller provides a plain Activity to start it from.
 * playing polls until the current media item's URI ends with a given stream, and asked and
 * apiCalls read AppHost's server request log. The tests cover resume position and saving, episode
 * navigation from a project page, stream types, guest refusals, analytics events, quality choice
 * and error toasts. Positions are read from videoPlayer in milliseconds, while the server's
 * watchedSeconds counts seconds.
 */
package com.drameria.player

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.application.ShashatApplication
import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.activities.NeedToAuthActivity
import com.drameria.view.activities.ProjectFinalActivity
import com.drameria.view.activities.VideoPlayerActivity
import com.drameria.view.adapters.recycler.PlayerQualitiesAdapter
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A getter, so the top-level helpers always use the current test's application.
 */
private val app get() = RuntimeEnvironment.getApplication()
/**
 * Queried by watchedSeconds together with profile 11 in the tests signed in with tok-viewer-7f3a.
 */
private const val VIEWER = "viewer@example.com"

/**
 * A null token makes the user a guest. The profile is always 11 and the language English.
 */
internal fun signIn(token: String?) = SharedPreferencesManager(app).run { setUserAccessToken(token); setUserProfileId(11); setLang("en") }
/**
 * The cast throws if the player is not on top, so callers first wait with playing.
 */
internal val AppHost.player get() = top as VideoPlayerActivity
/**
 * On a null URI, toString gives "null", so the check stays false until a media item is loaded.
 */
internal fun AppHost.playing(stream: String) = runUntil { (top as? VideoPlayerActivity)?.videoPlayer?.currentMediaItem?.playbackProperties?.uri.toString().endsWith(stream) }
/**
 * endsWith matches a path, including its query, against the end of each logged request.
 */
internal fun AppHost.asked(path: String) = server.requestLog().any { it.endsWith(path) }
/** Stands for the screen that opens the player. */
internal val AppHost.caller get() = controllers.map { it.get() }.firstOrNull { it.javaClass == Activity::class.java } ?: launch(Activity::class.java)
internal fun AppHost.apiCalls() = server.requestLog().count { "/api/" in it }
internal fun VideoPlayerActivity.view(id: Int) = findViewById<View>(id)!!
/**
 * Sends only ACTION_DOWN and returns whether the player consumed it.
 */
internal fun VideoPlayerActivity.press(key: Int) = dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class VideoPlayerTest {

    @Test
    fun playsTheVideoFromItsSecondAndSavesThePositionOnLeaving() = AppHost().use { host ->
        signIn("tok-viewer-7f3a")
        // The start is given in seconds, so 1000 becomes a 1_000_000 ms position.
        VideoPlayerActivity.playVOD(host.caller, "3012", "Episode 2", 1000L)
        assertTrue(host.playing("/streams/vod/3012.m3u8"))
        val player = host.player
        assertEquals(1_000_000L, player.videoPlayer.currentPosition)
        assertTrue("Episode 2" in host.visibleTexts())
        player.press(KeyEvent.KEYCODE_BACK)                     // hides the controls
        player.press(KeyEvent.KEYCODE_BACK)                     // leaves
        assertTrue(player.isFinishing)
        // Drives the last controller through pause, stop and destroy; the server must then hold
        // 1000 s for this episode.
        host.controllers.last().pause().stop().destroy()
        assertTrue(host.runUntil { host.server.watchedSeconds(VIEWER, 11, "3012") == 1000 })
    }

    @Test
    fun fromTheProjectPageSkipIntroThenNextEpisodesUpToTheNewest() = AppHost().use { host ->
        signIn(null)
        val page = host.launch(ProjectFinalActivity::class.java, Intent(app, ProjectFinalActivity::class.java).putExtra("projectId", "101"))
        val episode = { i: Int -> page.findViewById<RecyclerView>(R.id.projectFinalEpisodesRecyclerView)!!.findViewHolderForAdapterPosition(i)?.itemView }
        assertTrue(host.runUntil { episode(2) != null })
        episode(2)!!.findViewById<View>(R.id.episodeParentView)!!.performClick()    // season 3's third newest: episode 3 of 5
        assertTrue(host.playing("3033.m3u8"))
        val player = host.player
        val skip = player.view(R.id.skipIntroBtn)
        // 10 s lies inside the intro, so the skip button appears. Skip then jumps to 25_000 ms and
        // hides it.
        player.videoPlayer.seekTo(10_000)
        assertTrue(host.runUntil { skip.visibility == View.VISIBLE })      // intro: 5 s to 25 s
        skip.performClick()
        assertEquals(25_000L, player.videoPlayer.currentPosition)
        assertEquals(View.GONE, skip.visibility)

        val next = player.view(R.id.nextEpisodeBtn)
        player.videoPlayer.seekTo(1_715_000)                                // 25 s before the end
        assertTrue(host.runUntil { next.visibility == View.VISIBLE })
        next.performClick()                                                 // Next plays the following one
        assertTrue(host.playing("3034.m3u8"))
        // The next episode starts from 0, and its title joins the project, season and episode
        // number.
        assertEquals(0L, player.videoPlayer.currentPosition)
        assertEquals("Desert Stories, Season 3 Episode 4", player.findViewById<TextView>(R.id.playerControlsTitle)!!.text.toString())

        // The next button hides after a switch, and 1_715_000 shows it again once this episode's
        // neighbours are known.
        assertTrue(host.runUntil { next.visibility == View.GONE })          // until this one's next is known
        player.videoPlayer.seekTo(1_715_000)
        assertTrue(host.runUntil { next.visibility == View.VISIBLE })
        // Simulating the end through onPlayerStateChanged also advances to the newest episode,
        // 3035, and requests its neighbours.
        player.onPlayerStateChanged(true, Player.STATE_ENDED)               // so does the end, up to the newest
        assertTrue(host.playing("3035.m3u8") && host.runUntil { host.asked("video/3035?prevnext=1&ipp=10&page=100") })
        player.videoPlayer.seekTo(1_715_000)
        host.runUntil(1500)
        // The newest episode has no next, so the button stays hidden and its end closes the
        // player.
        assertEquals(View.GONE, next.visibility)                            // the newest: no next
        player.onPlayerStateChanged(true, Player.STATE_ENDED)
        assertTrue(player.isFinishing)                                      // and its end closes the player
    }

    @Test
    fun streamTypesRefusalAndNoVideo() = AppHost().use { host ->
        signIn(null)
        // The manifest class follows the URL: .mpd loads a DashManifest, .ism/Manifest an
        // SsManifest, and .mp4 is fetched directly.
        VideoPlayerActivity.playVOD(host.caller, "3041")                            // DRM: DASH
        assertTrue(host.playing("3041.mpd") && host.runUntil { host.player.videoPlayer.currentManifest is DashManifest })
        VideoPlayerActivity.playVOD(host.caller, "3081")
        assertTrue(host.playing("3081.ism/Manifest") && host.runUntil { host.player.videoPlayer.currentManifest is SsManifest })
        // A full minute of guest playback sends no video/watch request.
        shadowOf(host.player.mainLooper).idleFor(Duration.ofSeconds(60))
        host.runUntil(1500)
        assertTrue(host.server.requestLog().none { "video/watch" in it })   // a guest's position is not saved
        VideoPlayerActivity.playVOD(host.caller, "3091")                            // progressive
        assertTrue(host.playing("3091.mp4") && host.runUntil { host.asked("/streams/vod/3091.mp4") })

        val image = "http://localhost:8765/storage/videos/3052.png"
        // An episode that needs an account sends a guest to NeedToAuthActivity with EPISODE_ID,
        // and the preview image passed in is requested.
        VideoPlayerActivity.playVOD(host.caller, "3052", previewImage = image)      // needs an account
        assertTrue(host.runUntil { host.top is NeedToAuthActivity })
        assertEquals("3052", host.top.intent.getStringExtra(NeedToAuthActivity.EPISODE_ID))
        assertTrue(host.runUntil { host.asked("/storage/videos/3052.png") })            // its preview image

        // With no video id, the player finishes without any API call, as the unchanged count
        // shows.
        val asked = host.apiCalls()
        VideoPlayerActivity.playVOD(host.caller)                                    // nothing to play
        assertTrue(host.runUntil { host.top is NeedToAuthActivity && host.controllers.last().get().isFinishing })
        assertEquals(asked, host.apiCalls())
    }

    @Test
    fun analyticsProgressSavingAndQualities() = AppHost().use { host ->
        signIn("tok-viewer-7f3a")
        VideoPlayerActivity.playVOD(host.caller, "3081")
        assertTrue(host.runUntil { (host.top as? VideoPlayerActivity)?.videoPlayer?.isPlaying == true })
        val player = host.player
        // Reads event_action from each event held by the application's tracker.
        val actions = { (app as ShashatApplication).tracker.tracked.map { it.get("event_action") } }
        assertTrue(host.runUntil { actions().containsAll(listOf("view", "firstplay", "quality")) })

        shadowOf(player.mainLooper).idleFor(Duration.ofSeconds(900))        // a quarter of the hour
        // 900 of the hour's 3600 s is one quarter, so the server holds 900 s and first-quartile is
        // tracked.
        assertTrue(host.runUntil { host.server.watchedSeconds(VIEWER, 11, "3081") == 900 && "first-quartile" in actions() })
        player.view(R.id.playPauseButton).performClick()
        assertTrue(host.runUntil { "pause" in actions() })
        // Counting saves before and after 1.5 s of pause shows that no save is sent while paused.
        val saves = host.server.requestLog().count { "video/watch" in it }
        host.runUntil(1500)
        assertEquals(saves, host.server.requestLog().count { "video/watch" in it })   // none while paused

        player.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val list = player.findViewById<RecyclerView>(R.id.qualitiesRecycleView)!!
        val rows = { (list.adapter as PlayerQualitiesAdapter).qualities!!.map { it.value to it.isSelected } }
        player.view(R.id.settingsButton).performClick()
        // Three rows, with -1 first and selected. Clicking position 1 moves the selection to 360.
        assertEquals(listOf(-1 to true, 360 to false, 720 to false), rows())
        shadowOf(player.mainLooper).idleFor(Duration.ofMillis(100))
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.qualityItemParentView)!!.performClick()
        host.runUntil(300)
        player.view(R.id.settingsButton).performClick()
        assertEquals(listOf(-1 to false, 360 to true, 720 to false), rows())
    }

    @Test
    fun aRefusedEpisodeListShowsARequestError() = AppHost().use { host ->
        signIn(null)
        // Only the season's episode list is refused; the player still opens and shows
        // request_error.
        host.server.refuse("/api/v1/video")                                 // the first season's episodes
        VideoPlayerActivity.playVOD(host.caller, "3013", projectId = "101")
        assertTrue(host.runUntil(5000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.request_error) })
        // The refused request asked for season 201, page 1, 10 per page.
        assertTrue(host.asked("/api/v1/video?season=201&type=episode&page=1&ipp=10"))
    }

    @Test
    fun watchTimeStopsGrowingAtTheEnd() = AppHost().use { host ->
        signIn(null)
        VideoPlayerActivity.playVOD(host.caller, "3081")
        assertTrue(host.runUntil { (host.top as? VideoPlayerActivity)?.videoPlayer?.isPlaying == true })
        val player = host.player
        // 3_598_000 ms is 2 s before this hour-long video's end, so 5 s of idling reaches
        // STATE_ENDED.
        player.videoPlayer.seekTo(3_598_000)
        shadowOf(player.mainLooper).idleFor(Duration.ofSeconds(5))
        assertTrue(host.runUntil { player.videoPlayer.playbackState == Player.STATE_ENDED })
        val watched = player.watchingTime
        // watchingTime must not change during 2.5 s after the end.
        host.runUntil(2500)
        assertEquals(watched, player.watchingTime)
    }

    @Test
    fun aVideoWithoutAStreamShowsTheRequestError() = AppHost().use { host ->
        signIn(null)
        VideoPlayerActivity.playVOD(host.caller, "3101")                            // its settings hold no HLS URL
        assertTrue(host.runUntil {                                                  // after the player's few tries
            // Each poll advances the clock by one second so the player's delayed retries can run.
            shadowOf(app.mainLooper).idleFor(Duration.ofSeconds(1))
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.request_error)
        })
    }
}
