// Stand-in for the analytics SDK's tracker (org.matomo.sdk.Tracker), which no registry serves.
// It sends nothing anywhere: each hit is logged and kept in `tracked`, so a test can read it.
// Build one with `Tracker()`.
package org.matomo.sdk

import android.util.Log

class Tracker {
    private val hits = mutableListOf<TrackMe>()

    /** Every hit tracked so far, oldest first. */
    val tracked: List<TrackMe> get() = hits.toList()

    fun track(trackMe: TrackMe) {
        hits.add(trackMe)
        Log.i("Tracker", "track $trackMe")
    }
}
