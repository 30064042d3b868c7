/*
 * Robolectric tests of SearchActivity on a television-sized screen. A query entered with an editor
 * action sends a /searchblocks request, and the results arrive as rows of an outer list, each
 * holding its own grid. Focus on the last card of a grid that pages asks for that grid's next
 * page. Counting search requests in the server log shows which actions reached the server. The
 * second test also switches the connection off and on through online.
 */
package com.drameria.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.home.online
import com.drameria.view.activities.ProjectFinalActivity
import com.drameria.view.activities.SearchActivity
import com.drameria.view.activities.VideoPlayerActivity
import com.drameria.view.adapters.recycler.BlocksAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SearchTest {

    /**
     * Sets the text, then fires the given editor action. Other actions are passed to check that
     * only the search action searches.
     */
    private fun SearchActivity.search(text: String, action: Int = EditorInfo.IME_ACTION_SEARCH) =
        requireViewById<EditText>(R.id.searchEditText).run { setText(text); onEditorAction(action) }

    private fun SearchActivity.outer() = requireViewById<RecyclerView>(R.id.searchResultsRecyclerView)

    /** The grid of the result row at [row]. */
    private fun SearchActivity.grid(row: Int) =
        outer().findViewHolderForAdapterPosition(row)!!.itemView.requireViewById<RecyclerView>(R.id.nestedItemRecycler)

    /**
     * Returns the first child of the row's item view, which is the view the tests focus and click.
     */
    private fun RecyclerView.card(i: Int): View = (findViewHolderForAdapterPosition(i)!!.itemView as android.view.ViewGroup).getChildAt(0)

    /**
     * Matches by substring, so every page request counts as a search.
     */
    private fun AppHost.searches() = server.requestLog().filter { it.contains("/searchblocks?") }

    @Test
    fun searchShowsGridsPagesEpisodesAndOpensResults() = AppHost().use { host ->
        val search = host.launch(SearchActivity::class.java)
        search.search("desert")
        // Three rows: episodes, titles and related, in that order.
        assertTrue(host.runUntil { search.outer().childCount == 3 })
        val episodes = search.grid(0)
        assertEquals(3, episodes.adapter!!.itemCount)
        // Focus at the end of the episodes grid pages the next page into that grid, up to its last page.
        for (page in 2..4) {
            episodes.card(episodes.adapter!!.itemCount - 1).requestFocus()
            // Each page adds up to three cards, and there are eleven results in all. Page 2 gives
            // 6 cards, page 3 gives 9, and page 4 gives min(11, 12) = 11.
            assertTrue(host.runUntil { host.searches().any { it.endsWith("like=desert&page=$page&episodes=1") } && episodes.childCount == minOf(11, page * 3) })
        }
        val ids = (search.outer().adapter as BlocksAdapter).blocks!![0].items!!.map { it.id }
        // Eleven distinct ids means no page repeated cards from an earlier one.
        assertEquals(11, ids.distinct().size)
        episodes.card(10).requestFocus()
        host.runUntil(500)
        // Card 10 is the last of the eleven, so focusing it asks nothing. The count stays at the
        // first search plus three pages.
        assertEquals(4, host.searches().size)
        search.grid(1).card(0).performClick()
        assertTrue(host.runUntil { host.top is ProjectFinalActivity })
        assertEquals("101", host.top.intent.getStringExtra("projectId"))
        episodes.card(4).performClick()
        assertTrue(host.runUntil { host.top is VideoPlayerActivity })
        // Card 4 came from page 2, so its id must be the one played.
        assertEquals(ids[4], host.top.intent.getStringExtra("vodVideoId"))
    }

    @Test
    fun titlesPageToTheirLastOtherKeysNoResultAndOffline() = AppHost().use { host ->
        val search = host.launch(SearchActivity::class.java)
        search.search("o")
        assertTrue(host.runUntil { search.outer().childCount == 3 })
        val titles = search.grid(1)
        titles.card(2).requestFocus()
        // Titles reach their last page at 6 cards.
        assertTrue(host.runUntil { host.searches().any { it.endsWith("like=o&page=2&projects=1") } && titles.childCount == 6 })
        // The titles are on their last page and the related grid never pages: focus at their ends asks nothing.
        titles.card(5).requestFocus()
        search.grid(2).run { card(adapter!!.itemCount - 1).requestFocus() }
        // Only the keyboard's search action searches.
        search.search("zzz", EditorInfo.IME_ACTION_DONE)
        host.runUntil(500)
        // Only the first search and titles page 2 were sent. The DONE action and focus at the
        // grids' ends added nothing.
        assertEquals(2, host.searches().size)
        // The earlier results stay while no new search runs.
        assertEquals(3, search.outer().adapter!!.itemCount)
        // No result: the rows are cleared and nothing is shown in their place.
        search.search("zzz")
        assertTrue(host.runUntil { host.searches().size == 3 })
        // A further run after the request, so that a late update would show before the empty list
        // is checked.
        host.runUntil(500)
        assertEquals(0, search.outer().adapter!!.itemCount)
        // Offline: the placeholder replaces the content and nothing is asked; it goes when the connection returns.
        online(false)
        host.runUntil(200)
        search.search("desert")
        val placeholder = search.requireViewById<View>(R.id.noConnectionPlaceholder)
        assertTrue(host.runUntil { placeholder.visibility == View.VISIBLE })
        assertEquals(View.GONE, search.requireViewById<View>(R.id.contentContainer).visibility)
        // Still three: the offline search never reached the server.
        assertEquals(3, host.searches().size)
        online(true)
        assertTrue(host.runUntil { placeholder.visibility == View.GONE })
        assertEquals(View.VISIBLE, search.requireViewById<View>(R.id.contentContainer).visibility)
    }
}
