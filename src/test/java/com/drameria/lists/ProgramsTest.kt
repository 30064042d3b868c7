/*
 * Tests the Programs and Series screens: the channels popup, the genre list, paged project cards,
 * links that preselect a genre, load failures and reconnection. open either clicks the Programs
 * drawer item or shows a given fragment, then moves the clock 400 ms. cards reads the nested card
 * list in the first row of a screen's list, and chooseChannel picks channel 2 from the popup.
 * asked polls the server log for one request that contains every given part. Paging is driven by
 * focus: focusing the last loaded card asks for the next page, until the last page has arrived.
 */
package com.drameria.lists

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.home.askedAfterLeavingOffline
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.ProjectFinalActivity
import com.drameria.view.adapters.recycler.GenresAdapter
import com.drameria.view.adapters.recycler.HorizontalProgramsAdapter
import com.drameria.view.fragments.BaseFragment
import com.drameria.view.fragments.ProgramsFragment
import com.drameria.view.fragments.SeriesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ProgramsTest {

    /** Main screen with [fragment] shown (as a link shows it), or the Programs drawer item clicked. */
    private fun AppHost.open(fragment: BaseFragment? = null): MainActivity {
        val main = launch(MainActivity::class.java)
        // showFragment puts the fragment in the way a link does.
        if (fragment == null) main.findViewById<View>(R.id.drawerItemProgramsLayout)!!.performClick() else main.showFragment(fragment)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))
        return main
    }

    /**
     * Null until the first row is bound, so runUntil can poll it.
     */
    private fun MainActivity.cards(list: Int) =
        findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.nestedItemRecycler)

    /**
     * The card's parent view, which takes focus and clicks.
     */
    private fun RecyclerView.card(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.horizontalProgramItemParentView)!!

    /** Opens the channels popup of [button] and picks its third entry, channel 2. */
    private fun AppHost.chooseChannel(main: MainActivity, button: Int) {
        main.findViewById<View>(button)!!.performClick()
        // Gives the popup time to open before it is read.
        runUntil(300)
        // Robolectric keeps the latest popup window; position 2 is its third entry.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.popupRecycler)!!
            .findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.popupChannelItemParentView)!!.performClick()
    }

    /**
     * The parts are matched as substrings of a single log line, in any order.
     */
    private fun AppHost.asked(vararg parts: String) = runUntil { server.requestLog().any { r -> parts.all { it in r } } }

    @Test
    fun programsPageShowsChannelsGenresAndPagedProjects() = AppHost().use { host ->
        val main = host.open()
        // The first page shows three cards.
        assertTrue(host.runUntil { main.cards(R.id.programsRecyclerView)?.adapter?.itemCount == 3 })
        // With no channel chosen, the label shows the all_channels text.
        assertEquals(main.getString(R.string.all_channels), main.findViewById<TextView>(R.id.programsChannelText)!!.text.toString())
        main.findViewById<View>(R.id.programsChannelsButton)!!.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The popup lists three entries.
        assertEquals(3, popup.contentView.findViewById<RecyclerView>(R.id.popupRecycler)!!.adapter!!.itemCount)
        // Dismissed so later focus and clicks reach the screen.
        popup.dismiss()
        val genres = main.findViewById<RecyclerView>(R.id.genresRecyclerView)!!
        // Six genres are shown at first, and the more button shows all eight.
        assertEquals(6, genres.adapter!!.itemCount)
        main.findViewById<View>(R.id.programsMoreGenresButton)!!.performClick()
        assertEquals(8, genres.adapter!!.itemCount)

        val cards = main.cards(R.id.programsRecyclerView)!!
        // Focusing the third and last loaded card asks for page 2.
        cards.card(2).requestFocus()
        assertTrue(host.runUntil { cards.adapter!!.itemCount == 4 })
        // Genre 0 stands for all genres, at 24 items a page.
        assertTrue(host.asked("/api/v1/project?genre=0&page=2&ipp=24&content_type=program"))
        host.runUntil(300)
        cards.card(3).requestFocus()   // the last page is in: no more pages asked
        host.runUntil(500)
        // Page 2 was the last one, so focusing its card asked for no page 3.
        assertFalse(host.server.requestLog().any { "page=3" in it })

        // The fifth genre is genre 5; choosing it reloads the cards for that genre.
        genres.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.genreItemParentView)!!.performClick()
        assertTrue(host.asked("/api/v1/project?", "genre=5", "content_type=program"))
        assertTrue(host.runUntil { main.cards(R.id.programsRecyclerView)?.adapter?.itemCount == 1 })
        host.runUntil(300)
        main.cards(R.id.programsRecyclerView)!!.card(0).performClick()
        assertTrue(host.runUntil { host.top is ProjectFinalActivity })
        // The click on the only card of genre 5 opened project 105's page.
        assertTrue(host.asked("GET /api/v1/project/105"))
    }

    @Test
    fun aChosenChannelPagesWithinIt() {
        // One title a page, so channel 2's programs (105, 107) take two pages.
        val data = System.getProperty("stub.server.data")
        // Points the StubServer at a copy of the data with max_ipp 1 before AppHost reads the
        // property. The replace only works if the file has exactly that text.
        System.setProperty("stub.server.data", File.createTempFile("data", ".json").apply {
            writeText(File(data).readText().replace("\"max_ipp\": 3", "\"max_ipp\": 1"))
        }.path)
        try {
            AppHost().use { host ->
                val main = host.open()
                // With one title a page, the first page shows one card.
                assertTrue(host.runUntil { main.cards(R.id.programsRecyclerView)?.adapter?.itemCount == 1 })
                host.chooseChannel(main, R.id.programsChannelsButton)
                // The ids of the shown cards, or null while the list is not bound.
                val shown = { (main.cards(R.id.programsRecyclerView)?.adapter as? HorizontalProgramsAdapter)?.programs?.map { it.id } }
                assertTrue(host.runUntil { shown() == listOf("105") })
                main.cards(R.id.programsRecyclerView)!!.card(0).requestFocus()
                // Its result is ignored; the assertEquals below reports a timeout along with the
                // ids.
                host.runUntil(1000) { shown()?.size == 2 }
                assertEquals(listOf("105", "107"), shown())
            }
        } finally {
            // Restored even on failure, so later tests read the original data file.
            System.setProperty("stub.server.data", data)
        }
    }

    @Test
    fun seriesLinkPreselectsItsGenreAndAChannelNarrowsIt() = AppHost().use { host ->
        val main = host.open(SeriesFragment.newInstance("3"))
        assertTrue(host.runUntil { main.cards(R.id.seriesRecyclerView)?.adapter?.itemCount == 2 })
        assertTrue(host.asked("/api/v1/project?", "genre=3", "content_type=series"))
        val genres = main.findViewById<RecyclerView>(R.id.genresRecyclerView)!!
        // Series has five genres, all shown at once, so the more button is hidden.
        assertEquals(5, genres.adapter!!.itemCount)
        assertEquals("3", (genres.adapter as GenresAdapter).selectedGenreId)
        assertEquals(View.GONE, main.findViewById<View>(R.id.seriesMoreGenresButton)!!.visibility)

        host.chooseChannel(main, R.id.seriesChannelsButton)
        assertTrue(host.asked("/api/v1/project?", "genre=3", "channel=2"))
        // The channel label shows channel 2's name as the data gives it.
        assertEquals("تلفزيون العائلة", main.findViewById<TextView>(R.id.seriesChannelText)!!.text.toString())
    }

    @Test
    fun unknownGenreLinkListsAndPagesEveryGenre() = AppHost().use { host ->
        val main = host.open(ProgramsFragment.newInstance("99"))
        assertTrue(host.runUntil { main.cards(R.id.programsRecyclerView)?.adapter?.itemCount == 3 })
        assertTrue(host.asked("GET /api/v1/home?", "ipp=24", "content_type=program"))
        main.cards(R.id.programsRecyclerView)!!.card(2).requestFocus()
        assertTrue(host.asked("/api/v1/project?genre=0&page=2&ipp=24&content_type=program"))
    }

    @Test
    fun seriesChannelsThatFailToLoadHideTheProgress() = AppHost().use { host ->
        host.server.stop()                                                  // no answer: the channel list fails
        val main = host.open(SeriesFragment.newInstance())
        val series = main.supportFragmentManager.fragments.filterIsInstance<SeriesFragment>().single()
        // Waits until the view model holds a request error.
        assertTrue(host.runUntil { series.viewModel.requestError.value != null })
        // Gives the error's handling 100 ms to hide the progress bar.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, main.findViewById<View>(R.id.seriesProgressBar)!!.visibility)
    }

    @Test
    fun closedProgramsAskNothingWhenTheConnectionReturns() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        // Programs is opened offline, left with back, and then the network returns.
        val asked = host.askedAfterLeavingOffline<ProgramsFragment>(main) { main.findViewById<View>(R.id.drawerItemProgramsLayout)!!.performClick() }
        // No channels request may follow the reconnection.
        assertTrue(asked.none { "v1/channels" in it })
    }
}
