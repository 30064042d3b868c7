/*
 * Robolectric tests drive the project page (ProjectFinalActivity) on a television-sized landscape
 * screen against the AppHost server, checking what the page shows, which requests it makes and
 * what it hands to the player. Each test runs inside AppHost().use, so the host is closed when the
 * test ends. signIn writes the session into shared preferences before any activity is launched, so
 * the next page that starts reads that session. open launches project 101 and waits until the view
 * model has picked episode 3035 to play first. item, season and episode wait for a row to be laid
 * out before returning it, and asked matches request-log entries by their ending.
 */
package com.drameria.project

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.eventbus.MessageEventBus
import com.drameria.eventbus.eventmodels.FavouritesChangedEvent
import com.drameria.home.until
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.entites.ProjectEntity
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.ProjectFinalActivity
import com.drameria.view.activities.VideoPlayerActivity
import com.drameria.view.adapters.recycler.VerticalProgramsAdapter34
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ProjectPageTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the running test rather
     * than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A null token stands for a signed-out viewer. Profile 11 and English are written on every
     * call, so only the token differs between the tests.
     */
    private fun signIn(token: String?) = SharedPreferencesManager(app).run { setUserAccessToken(token); setUserProfileId(11); setLang("en") }

    /** Opens project 101 and waits for its last season's newest episodes. */
    private fun AppHost.open(): ProjectFinalActivity =
        launch(ProjectFinalActivity::class.java, Intent(app, ProjectFinalActivity::class.java).putExtra("projectId", "101"))
            .also { page -> assertTrue(runUntil { page.viewModel.firstEpisodeToPlay.value?.id == "3035" }) }

    /** Item [i] of the list [id], once it is laid out. */
    private fun ProjectFinalActivity.item(id: Int, i: Int): View {
        val list = findViewById<RecyclerView>(id)!!
        // The holder stays null until the list has laid out row i, so the lookup is repeated only
        // after the wait has succeeded.
        assertTrue(until { list.findViewHolderForAdapterPosition(i) != null })
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun ProjectFinalActivity.season(i: Int) = item(R.id.projectFinalSeasonsRecycler, i)
    private fun ProjectFinalActivity.episode(i: Int) = item(R.id.projectFinalEpisodesRecyclerView, i)
    private fun View.isBold() = findViewById<TextView>(R.id.seasonItemTitleView)!!.typeface == ResourcesCompat.getFont(context, R.font.futura_arabic_bold)
    /**
     * Matching by suffix ignores the method and path prefix of a log entry, such as "GET
     * /api/v1/…". A query has to be given whole and in the server's order, for example
     * "video?season=203&type=episode&page=2&ipp=10".
     */
    private fun AppHost.asked(path: String) = server.requestLog().any { it.endsWith(path) }

    @Test
    fun projectPageShowsTheProjectAndPlaysItsFirstEpisode() = AppHost().use { host ->
        signIn("tok-viewer-7f3a")
        val main = host.launch(MainActivity::class.java)
        // Walks the whole view tree depth first and collects every RecyclerView, nested ones
        // included, because the home rows sit inside other lists.
        fun View.lists(): List<RecyclerView> = listOfNotNull(this as? RecyclerView) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } } ?: emptyList())
        // A lambda, so the tree is searched again on every poll; the cards list exists only once
        // the home content has loaded.
        val cards = { main.window.decorView.lists().firstOrNull { it.adapter is VerticalProgramsAdapter34 && it.childCount > 0 } }
        assertTrue(host.runUntil { cards() != null })
        cards()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.verticalProgramItemParentView)!!.performClick()   // project 101
        assertTrue(host.runUntil { host.visibleTexts().containsAll(listOf("Desert Stories", "2021", "11 Episodes", "Cast: Lina Haddad, Omar Farouk",
            "Season 1", "Desert Stories, Season 3 Episode 3", "Desert Stories, Season 2 promo", "Desert Stories, Season 3 trailer")) })
        val page = host.top as ProjectFinalActivity
        // Play uses the view model's chosen episode, so the test waits for 3035 before clicking.
        assertTrue(host.runUntil { page.viewModel.firstEpisodeToPlay.value?.id == "3035" })
        page.findViewById<View>(R.id.projectFinalPlay)!!.performClick()
        assertTrue(host.runUntil { host.top is VideoPlayerActivity && host.asked("video/3035/player") })
        val extras = host.top.intent
        assertEquals("3035", extras.getStringExtra("vodVideoId"))
        assertEquals("101", extras.getStringExtra("projectId"))
        assertEquals("http://localhost:8765/storage/videos/3035.png", extras.getStringExtra("previewImage"))
        @Suppress("UNCHECKED_CAST") val episodes = extras.getSerializableExtra("episodes") as ArrayList<ProjectEntity>
        // The episodes go to the player newest first, the same order the page picked 3035 from.
        assertEquals(listOf("3035", "3034", "3033"), episodes.map { it.id })
        // writeObject throws if any object reachable from the list is not Serializable, and that
        // fails the test.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(episodes)   // crosses to the player as a device would
    }

    @Test
    fun choosingASeasonLoadsItsEpisodesHeaderAndPages() = AppHost().use { host ->
        signIn("tok-viewer-7f3a")
        val page = host.open()
        // Index 2 is the third and last season, chosen on open.
        assertTrue(page.season(2).isBold())
        assertTrue(host.runUntil { host.asked("video/4002/player") })                 // season 3: its trailer
        assertEquals(View.GONE, page.findViewById<View>(R.id.projectFinalHeaderImg)!!.visibility)

        val scroll = page.findViewById<NestedScrollView>(R.id.finalNestedScrollView)!!
        // The child's height minus the viewport's height is the largest scroll offset. For
        // example, content 2000 high in a 540 view scrolls to 1460. Reaching the end asks for the
        // next page of season 203.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        // The list grows to five once page 2's rows are appended.
        assertTrue(host.runUntil { page.episodesList?.size == 5 })
        assertTrue(host.asked("video?season=203&type=episode&page=2&ipp=10"))

        page.season(0).findViewById<View>(R.id.seasonItemParentView)!!.performClick()
        // Clicking season 1 swaps the list for its episodes, newest first, and loads its cover
        // image.
        assertTrue(host.runUntil { page.episodesList?.map { it.id } == listOf("3013", "3012", "3011") && host.asked("storage/seasons/201.png") })
        assertTrue(page.season(0).isBold() && !page.season(2).isBold())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.projectFinalHeaderImg)!!.visibility)   // season 1: its cover
        assertTrue(host.server.requestLog().none { "season=201&type=episode&page" in it })  // no page before the first
        // Row 1 is episode 3012, which has a watched position, so its bar shows a value.
        assertEquals(40, page.episode(1).findViewById<ProgressBar>(R.id.watchingProgress)!!.progress)

        page.season(1).findViewById<View>(R.id.seasonItemParentView)!!.performClick()
        assertTrue(host.runUntil { host.asked("video/4001/player") && page.episodesList?.firstOrNull()?.id == "3023" })  // season 2: its promo
        assertEquals(View.GONE, page.episode(1).findViewById<ProgressBar>(R.id.watchingProgress)!!.visibility)  // 3022: not watched
        // Going back to season 1 after season 2 checks that the list is loaded again, not kept
        // from season 2.
        page.season(0).findViewById<View>(R.id.seasonItemParentView)!!.performClick()
        assertTrue(host.runUntil { page.episodesList?.firstOrNull()?.id == "3013" })
        page.episode(1).findViewById<View>(R.id.episodeParentView)!!.performClick()
        assertTrue(host.runUntil { host.top is VideoPlayerActivity && host.asked("video/3012/player") })
        // 3012 resumes at the position shown by its progress bar, not at zero.
        assertEquals(600L, host.top.intent.getLongExtra("fromSecond", 0))
    }

    @Test
    fun favouriteButtonTogglesTheProjectOnTheServer() = AppHost().use { host ->
        signIn("tok-viewer-7f3a")
        val events = mutableListOf<FavouritesChangedEvent>()
        // Subscribes before the page opens so that no favourites event is missed.
        val sub = MessageEventBus.toObservable().subscribe { if (it is FavouritesChangedEvent) events += it }
        val page = host.open()
        val button = page.findViewById<View>(R.id.projectFinalFavourite)!!
        button.performClick()
        assertTrue(host.runUntil { events.size == 1 })
        // Project 101 starts as a favourite, so the first click removes it and the second adds it
        // back. The events record this as false and then true.
        assertEquals(setOf("105"), host.server.favoritesOf("viewer@example.com"))
        button.performClick()
        assertTrue(host.runUntil { events.size == 2 })
        assertEquals(setOf("105", "101"), host.server.favoritesOf("viewer@example.com"))
        assertEquals(listOf("101" to false, "101" to true), events.map { it.projectId to it.isFavForNow })
        sub.dispose()
    }

    @Test
    fun favouriteIsHiddenSignedOutAndRolledBackWhenRefused() = AppHost().use { host ->
        signIn(null)
        // Signed out, the button is INVISIBLE rather than GONE, so it still takes up its space.
        assertEquals(View.INVISIBLE, host.open().findViewById<View>(R.id.projectFinalFavourite)!!.visibility)
        signIn("tok-expired")
        val page = host.open()
        page.findViewById<View>(R.id.projectFinalFavourite)!!.performClick()
        assertTrue(page.viewModel.projectHeaderLiveData.value?.project?.favorite == true)   // flipped at once
        // The add request for 101 is refused with the expired token, and the view model sets the
        // flag back to false.
        assertTrue(host.runUntil { host.asked("member/favorites/add?program=101") && page.viewModel.projectHeaderLiveData.value?.project?.favorite == false })
    }

    @Test
    fun noProjectIdClosesThePageWithoutAskingTheServer() = AppHost().use { host ->
        val page = host.launch(ProjectFinalActivity::class.java, Intent(app, ProjectFinalActivity::class.java).putExtra("projectId", ""))
        // A run with no condition to wait for, which gives any request time to reach the log
        // before the log is checked as empty.
        host.runUntil(500)
        assertTrue(page.isFinishing)
        assertEquals(emptyList<String>(), host.server.requestLog())
    }

    @Test
    fun aProjectThatFailsToLoadHidesTheProgress() = AppHost().use { host ->
        host.server.stop()                                                  // no answer: the requests fail
        val page = host.launch(ProjectFinalActivity::class.java, Intent(app, ProjectFinalActivity::class.java).putExtra("projectId", "101"))
        assertTrue(host.runUntil { page.viewModel.requestError.value != null })
        // Advances the main looper 100 ms past the error so that work posted after it has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.GONE, page.findViewById<View>(R.id.finalProgressBar)!!.visibility)
    }

    @Test
    fun aPageOfEpisodesIsToldToTheListAfterTheShownOnes() = AppHost().use { host ->
        signIn(null)
        val page = host.open()
        // Waits for the third row so the first page is on screen before counting.
        page.episode(2)
        var told = page.episodesAdapter.itemCount                   // the rows the list is told of
        page.episodesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // onChanged resets the count to the whole list and inserts add their range. told
            // therefore ends at 5 only if the adapter reports the appended page as it is added.
            override fun onChanged() { told = page.episodesAdapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
        })
        val scroll = page.findViewById<NestedScrollView>(R.id.finalNestedScrollView)!!
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
        assertTrue(host.runUntil { page.episodesList?.size == 5 })
        assertEquals(5, told)
    }

    @Test
    fun leavingThePageReleasesItsPlayer() = AppHost().use { host ->
        signIn(null)
        // ExoPlayer's playback thread carries this name, so a living thread means an unreleased
        // player.
        val players = { Thread.getAllStackTraces().keys.filter { it.name == "ExoPlayer:Playback" }.toSet() }
        val before = players()
        host.open()
        val pagePlayers = players() - before                        // other tests' players come and go apart
        // The page was launched last, so its controller is the last one. Driving it to destroy
        // should end every playback thread the page started.
        host.controllers.last().pause().stop().destroy()
        assertTrue(pagePlayers.isNotEmpty() && host.runUntil { pagePlayers.none { it.isAlive } })
    }

    @Test
    fun aStartedPromoOfNoLengthShowsNoProgress() = AppHost().use { host ->
        signIn("tok-viewer-7f3a")
        // Launched directly, because open waits for project 101's episode 3035.
        val page = host.launch(ProjectFinalActivity::class.java, Intent(app, ProjectFinalActivity::class.java).putExtra("projectId", "105"))
        val promo = page.item(R.id.projectFinalPromosRecyclerView, 0)   // 4005: 0 s watched of 0
        assertEquals(View.GONE, promo.findViewById<ProgressBar>(R.id.watchingProgress)!!.visibility)
    }
}
