package com.drameria.explore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.home.clickItem
import com.drameria.home.listWith
import com.drameria.home.until
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.ProjectFinalActivity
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

    private fun MainActivity.exploreBlocks() =
        (findViewById<RecyclerView>(R.id.exploreRecyclerView)?.adapter as? BlocksAdapter)?.blocks.orEmpty()

    @Test
    fun exploreItemOpensItsPageAndACardItsProject() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        assertTrue(host.runUntil { main.listWith(ExploreItemsAdapter::class.java) != null })
        main.listWith(ExploreItemsAdapter::class.java)!!.clickItem(0) // the genre Drama
        assertTrue(host.runUntil { main.listWith(ExploreGridAdapter::class.java) != null })
        assertTrue("GET /api/v1/page/vodgenreexplore/1" in host.server.requestLog())
        // Both custom sliders (3 and 0 projects) are merged into one grid, placed last.
        val blocks = main.exploreBlocks()
        assertEquals(listOf("genre_info", "horizontal_slider_34", "horizontal_slider_custom"), blocks.map { it.type })
        assertEquals(3, main.listWith(ExploreGridAdapter::class.java)!!.adapter!!.itemCount)
        main.listWith(ExploreGridAdapter::class.java)!!.clickItem(0)
        assertTrue(host.runUntil { host.top is ProjectFinalActivity })
        assertEquals(blocks.last().projects!![0].id, host.top.intent.getStringExtra("projectId"))
    }

    @Test
    fun channelPageKeepsItsRowsAndAnUnknownTypeAsksNothing() = AppHost().use { host ->
        val main = host.launch(MainActivity::class.java)
        main.addFragment(null, ExploreFragment.newInstance("1", "channels"))
        assertTrue(host.runUntil { main.exploreBlocks().isNotEmpty() && main.listWith(ExploreHorizontalAdapter::class.java) != null })
        // A channel page keeps its custom slider where it stands (no merge).
        assertEquals(listOf("channel_info", "horizontal_slider_custom", "horizontal_slider", "horizontal_slider_34"), main.exploreBlocks().map { it.type })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.channelLogo)!!.visibility)

        val asked = host.server.requestLog().count { it.contains("/page/") }
        main.addFragment(null, ExploreFragment.newInstance("1", "movies"))
        assertTrue(until { main.supportFragmentManager.fragments.count { it is ExploreFragment && it.isResumed } == 2 })
        assertEquals(asked, host.server.requestLog().count { it.contains("/page/") })
    }
}
