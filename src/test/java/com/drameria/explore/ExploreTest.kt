/*
 * Drives the Explore pages of MainActivity, and the grids of SearchActivity, through AppHost
 * against the StubServer data. The tests check which pages are requested, how blocks are ordered
 * and merged, where clicks lead, and whether grid cards and their labels are laid out whole. Each
 * test makes its own AppHost, launches MainActivity, and polls until a list with the wanted
 * adapter has children before acting on it with clicks or focus, as a user would. The HomeTest
 * helpers tree, listWith, clickItem and until find views and run the looper.
 */
package com.drameria.explore

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.home.clickItem
import com.drameria.home.listWith
import com.drameria.home.tree
import com.drameria.home.until
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.ProjectFinalActivity
import com.drameria.view.activities.SearchActivity
import com.drameria.view.adapters.recycler.BlocksAdapter
import com.drameria.view.adapters.recycler.ExploreGridAdapter
import com.drameria.view.adapters.recycler.ExploreHorizontalAdapter
import com.drameria.view.adapters.recycler.ExploreItemsAdapter
import com.drameria.view.fragments.ExploreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ExploreTest {

    /**
     * Returns the explore list's blocks, or an empty list when the view, adapter or blocks are
     * missing, so runUntil can poll it before the page has loaded.
     */
    private fun MainActivity.exploreBlocks() =
        (findViewById<RecyclerView>(R.id.exploreRecyclerView)?.adapter as? BlocksAdapter)?.blocks.orEmpty()

    /**
     * getLocationOnScreen fills left and top, and width and height give the far edges; for
     * example, a 200 by 300 view at (40, 60) gives Rect(40, 60, 240, 360).
     */
    private fun View.box() = IntArray(2).also(::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    /** Whether the shown grids' cards each lie whole in their column, with their labels (some) drawn inside them. */
    private fun Activity.gridsShowWhole(): Boolean {
        // The cells are the direct children of each shown RecyclerView that a GridLayoutManager
        // lays out, each cast to ViewGroup.
        val cells = window.decorView.tree().filterIsInstance<RecyclerView>().filter { it.isShown && it.layoutManager is GridLayoutManager }
            .flatMap { grid -> (0 until grid.childCount).map { grid.getChildAt(it) as ViewGroup } }
        // A label is any shown view in the cell whose FrameLayout gravity is set: neither null
        // (other params) nor -1, FrameLayout's unset value.
        val labels = cells.associateWith { cell -> cell.tree().filter { it.isShown && (it.layoutParams as? FrameLayout.LayoutParams)?.gravity !in listOf(null, -1) } }
        // No cells or no labels count as false, so runUntil keeps waiting until a grid is bound.
        // After that, each cell must hold its first child (the card), and each label needs a
        // non-empty box inside that card.
        return cells.isNotEmpty() && labels.values.flatten().isNotEmpty() && cells.all { cell ->
            val card = cell.getChildAt(0).box()
            cell.box().contains(card) && labels[cell]!!.all { !it.box().isEmpty && card.contains(it.box()) }
        }
    }

    @Test
    fun exploreItemOpensItsPageAndACardItsProject() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        assertTrue(host.runUntil { main.listWith(ExploreItemsAdapter::class.java) != null })
        main.listWith(ExploreItemsAdapter::class.java)!!.clickItem(0) // the genre Drama
        assertTrue(host.runUntil { main.listWith(ExploreGridAdapter::class.java) != null })
        // The request log holds lines of the form method then path; genre 1's page must have been
        // asked for.
        assertTrue("GET /api/v1/page/vodgenreexplore/1" in host.server.requestLog())
        // single() fails unless exactly one ExploreFragment is attached.
        val cover = main.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single().requireView().requireViewById<ImageView>(R.id.cover)
        assertTrue(host.runUntil { cover.drawable is BitmapDrawable }) // the genre's cover heads its page
        // Both custom sliders (3 and 0 projects) are merged into one grid, placed last.
        val blocks = main.exploreBlocks()
        // The merged grid is built from the custom slider with three projects, which is why the
        // grid adapter below holds 3 items.
        assertEquals(listOf("genre_info", "horizontal_slider_34", "horizontal_slider_custom"), blocks.map { it.type })
        assertEquals(3, main.listWith(ExploreGridAdapter::class.java)!!.adapter!!.itemCount)
        main.listWith(ExploreGridAdapter::class.java)!!.clickItem(0)
        assertTrue(host.runUntil { host.top is ProjectFinalActivity })
        // The first grid card must open ProjectFinalActivity with the "projectId" extra set to the
        // id of the last block's first project.
        assertEquals(blocks.last().projects!![0].id, host.top.intent.getStringExtra("projectId"))
    }

    @Test
    fun gridCardsShowWholeWithTheirLabels() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        assertTrue(host.runUntil { main.listWith(ExploreItemsAdapter::class.java) != null })
        main.listWith(ExploreItemsAdapter::class.java)!!.clickItem(0) // Drama's page ends in a 4-column grid
        assertTrue(host.runUntil { main.gridsShowWhole() })
        // Launched on top of MainActivity; gridsShowWhole is then checked on the search activity's
        // own window.
        val search = host.launch(SearchActivity::class.java) // 6-column grids of episodes and of titles
        // Sending IME_ACTION_SEARCH from the field is what starts the search.
        search.requireViewById<EditText>(R.id.searchEditText).run { setText("desert"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertTrue(host.runUntil { search.gridsShowWhole() })
    }

    @Test
    fun channelPageKeepsItsRowsAndAnUnknownTypeAsksNothing() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        // Shows the channel page directly, with the "channels" type, instead of reaching it
        // through the items row.
        main.addFragment(null, ExploreFragment.newInstance("1", "channels"))
        // Both conditions must hold, since the blocks arrive before the horizontal rows have
        // children.
        assertTrue(host.runUntil { main.exploreBlocks().isNotEmpty() && main.listWith(ExploreHorizontalAdapter::class.java) != null })
        // A channel page keeps its custom slider where it stands (no merge).
        assertEquals(listOf("channel_info", "horizontal_slider_custom", "horizontal_slider", "horizontal_slider_34"), main.exploreBlocks().map { it.type })
        // Only a channel page makes its logo view visible.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.channelLogo)!!.visibility)

        // Counts the page requests so far; opening a page with the type "movies" must not add to
        // this count.
        val asked = host.server.requestLog().count { it.contains("/page/") }
        main.addFragment(null, ExploreFragment.newInstance("1", "movies"))
        // until runs the looper without starting activities; it waits until both ExploreFragments
        // are resumed.
        assertTrue(until { main.supportFragmentManager.fragments.count { it is ExploreFragment && it.isResumed } == 2 })
        assertEquals(asked, host.server.requestLog().count { it.contains("/page/") })
    }

    @Test
    fun exploreCardsShowALogoForChannelsOnly() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        assertTrue(host.runUntil { main.listWith(ExploreItemsAdapter::class.java) != null })
        val row = main.listWith(ExploreItemsAdapter::class.java)!!   // a genre, a section, a channel, then genres
        val items = (row.adapter as ExploreItemsAdapter).items!!
        // Forty 60 px steps scroll the row far enough that card views are reused for other items.
        // The sign follows the layout direction, so the row also moves forward under RTL.
        repeat(40) {
            row.scrollBy(if (row.layoutDirection == View.LAYOUT_DIRECTION_RTL) -60 else 60, 0)   // cards are reused as the row scrolls
            // For each card on screen, the logo must be visible exactly when its item's type is
            // "channels". A reused card must therefore hide a logo it showed before.
            assertTrue((0 until row.childCount).map(row::getChildAt).all { card ->
                (card.findViewById<View>(R.id.logo)!!.visibility == View.VISIBLE) == (items[row.getChildAdapterPosition(card)].itemType == "channels") })
        }
    }
}
