/*
 * Checks live playback in VideoPlayerActivity with the helpers from VideoPlayerTest.kt. It covers
 * the channel strip with switching by card, choosing a channel by short name, seeking inside the
 * live window, and two refusals. signIn(null) makes the user a guest with profile 11 and English,
 * and host.caller is the screen that starts the player. Streams are identified by the end of the
 * current media item's URI.
 */
package com.drameria.player

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.view.activities.NeedToAuthActivity
import com.drameria.view.activities.VideoPlayerActivity
import com.google.android.material.card.MaterialCardView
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
class LiveTvTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun listsTheChannelsPlaysTheFirstAndSwitchesToTheChosenOne() = AppHost().use { host ->
        signIn(null)
        // Without a channel, the first listed channel plays, which is stream 1.
        VideoPlayerActivity.playLive(host.caller)
        assertTrue(host.playing("/streams/live/1.m3u8"))
        val player = host.player
        assertTrue("Drama One" in host.visibleTexts())
        val strip = player.findViewById<RecyclerView>(R.id.playerChannelsRecyclerView)!!
        // Looks up the card at call time, because the strip may rebind its view holders after a
        // switch.
        val card = { i: Int -> strip.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<MaterialCardView>(R.id.horizontalChannelItemParentView)!! }
        // The strip holds three channels.
        assertEquals(3, strip.adapter!!.itemCount)
        card(1).performClick()
        assertTrue(host.playing("/streams/live/2.m3u8"))
        assertTrue("Family TV" in host.visibleTexts())
        // Lets the main looper run for 50 ms before the stroke widths are read.
        shadowOf(player.mainLooper).idleFor(Duration.ofMillis(50))
        val selected = app.resources.getDimensionPixelSize(R.dimen.channel_item_stroke_selected)
        // Only the chosen card carries the selected stroke width.
        assertTrue(card(1).strokeWidth == selected && card(0).strokeWidth != selected)
    }

    @Test
    fun channelByShortNameSeeksInTheWindowAndRefusals() = AppHost().use { host ->
        signIn(null)
        // The third argument is a short name; "family-tv" resolves to stream 2.
        VideoPlayerActivity.playLive(host.caller, null, "family-tv")
        assertTrue(host.playing("/streams/live/2.m3u8"))
        val player = host.player
        val video = player.videoPlayer
        // A positive duration means the live window is known, so seeking has a range.
        assertTrue(host.runUntil { video.duration > 0 })
        val behind = player.findViewById<TextView>(R.id.exo_position_for_live)!!
        player.view(R.id.layout_live_indicator).performClick()                 // to the live edge
        val edge = video.currentPosition
        // Rewind steps back 10 s: with the edge at E, the position becomes E - 10000, and the
        // behind-live text turns negative. The live indicator then returns to E and clears that
        // text.
        player.view(R.id.exo_rew).performClick()
        assertEquals(edge - 10_000, video.currentPosition)
        assertTrue(behind.text.startsWith("-"))
        player.view(R.id.layout_live_indicator).performClick()
        assertEquals(edge, video.currentPosition)
        assertEquals("", behind.text.toString())
        player.finish()

        // Counting API calls first lets drop(asked) keep only the requests made after this point.
        val asked = host.apiCalls()
        VideoPlayerActivity.playLive(host.caller, null, "no-such-channel")              // nothing plays
        assertTrue(host.runUntil { host.apiCalls() > asked })
        host.runUntil(500)
        // An unknown short name only fetches the channel list; no stream is requested.
        assertEquals(listOf("GET /api/v1/channels"), host.server.requestLog().filter { "/api/" in it }.drop(asked))
        host.player.finish()

        // A guest asking for channel 3 is sent to NeedToAuthActivity with the id kept under
        // CHANNEL_ID.
        VideoPlayerActivity.playLive(host.caller, "3")                                  // needs an account
        assertTrue(host.runUntil { host.top is NeedToAuthActivity })
        assertEquals("3", host.top.intent.getStringExtra(NeedToAuthActivity.CHANNEL_ID))
    }
}
