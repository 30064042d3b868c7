/*
 * Tests the Favourites screen opened from MainActivity's drawer, with StubServer users chosen by
 * access token: one with two favourites, one with none, and no token at all. openFavourites stores
 * the token before the launch, clicks the drawer item, then moves the looper clock 400 ms so the
 * screen can ask for its list. One test removes a favourite on the project's page and checks that
 * the list behind it shrinks. Another checks that a Favourites screen closed while offline asks
 * nothing when the network returns.
 */
package com.drameria.lists

import android.os.Looper.getMainLooper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drameria.AppHost
import com.drameria.R
import com.drameria.home.askedAfterLeavingOffline
import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.ProjectFinalActivity
import com.drameria.view.adapters.recycler.HorizontalProgramsAdapter
import com.drameria.view.fragments.FavouritesFragment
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class FavouritesTest {

    /** Favourites opened from the drawer, for the user whose token is stored (none: signed out). */
    private fun AppHost.openFavourites(token: String?): MainActivity {
        // Stored before MainActivity starts, so the list request goes out with this token.
        SharedPreferencesManager(RuntimeEnvironment.getApplication()).setUserAccessToken(token)
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.drawerItemFavouriteLayout)!!.performClick()
        // Moving the clock runs anything posted with a delay of up to 400 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400))
        return main
    }

    @Test
    fun favouritesListReloadsWhenAProjectIsRemovedOnItsPage() = AppHost().use { host ->
        val main = host.openFavourites("tok-viewer-7f3a")
        val list = main.findViewById<RecyclerView>(R.id.favRecyclerView)!!
        val adapter = list.adapter as HorizontalProgramsAdapter
        assertTrue(host.runUntil { adapter.itemCount == 2 })
        // The list keeps the server's order of the two favourites.
        assertEquals(listOf("101", "105"), adapter.programs!!.map { it.id })
        // Every item must keep the labels from the answer.
        assertTrue(adapter.programs!!.all { !it.labels.isNullOrEmpty() })

        // Clicks the first card's parent view, which opens ProjectFinalActivity for project 101.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.horizontalProgramItemParentView)!!.performClick()
        assertTrue(host.runUntil { (host.top as? ProjectFinalActivity)?.findViewById<View>(R.id.projectFinalFavourite)?.isShown == true })
        // An extra 500 ms lets the page finish binding before its favourite button is pressed.
        host.runUntil(500)
        host.top.findViewById<View>(R.id.projectFinalFavourite)!!.performClick()
        // The list in MainActivity drops to one item without being reopened, so it reloaded after
        // the removal.
        assertTrue(host.runUntil { adapter.itemCount == 1 })
        // favoritesOf reads the server's own set for that user, which proves the removal reached
        // the server.
        assertEquals(setOf("105"), host.server.favoritesOf("viewer@example.com"))
        // One item is left, so the empty placeholder stays hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.favoriteEmptyPlaceholder)!!.visibility)
    }

    @Test
    fun noFavouritesShowsThePlaceholder() = AppHost().use { host ->
        val main = host.openFavourites("tok-new-2b9c")
        // A user without favourites gets the empty placeholder.
        assertTrue(host.runUntil { main.findViewById<View>(R.id.favoriteEmptyPlaceholder)!!.visibility == View.VISIBLE })
    }

    @Test
    fun signedOutTheRefusalShowsAsARequestError() = AppHost().use { host ->
        val main = host.openFavourites(null)
        // The request without a token is refused, and the app shows the generic request-error
        // toast.
        assertTrue(host.runUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.request_error) })
        assertTrue(host.server.requestLog().any { it.startsWith("GET /api/v1/member/project?") })
        // After the refusal, the list stays at 0 items.
        assertEquals(0, main.findViewById<RecyclerView>(R.id.favRecyclerView)!!.adapter!!.itemCount)
    }

    @Test
    fun closedFavouritesAskNothingWhenTheConnectionReturns() = AppHost().use { host ->
        SharedPreferencesManager(RuntimeEnvironment.getApplication()).setUserAccessToken("tok-viewer-7f3a")
        val main = host.launch(MainActivity::class.java)
        // Favourites is opened offline, left with back, and then the network returns.
        val asked = host.askedAfterLeavingOffline<FavouritesFragment>(main) { main.findViewById<View>(R.id.drawerItemFavouriteLayout)!!.performClick() }
        // No member project request may follow the reconnection.
        assertTrue(asked.none { "member/project" in it })
    }
}
