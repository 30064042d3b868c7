// Stand-in for the analytics SDK's TrackHelper (org.matomo.sdk.extra.TrackHelper): builds an event hit
// from a base TrackMe (its params are copied) and hands it to a Tracker.
package org.matomo.sdk.extra

import org.matomo.sdk.QueryParams
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker

class TrackHelper private constructor(private val base: TrackMe?) {

    fun event(category: String, action: String) = EventBuilder(base, category, action)

    class EventBuilder internal constructor(
        private val base: TrackMe?,
        private val category: String,
        private val action: String,
    ) {
        private var name: String? = null
        private var value: Float? = null

        fun name(name: String) = apply { this.name = name }

        fun value(value: Float) = apply { this.value = value }

        /** With no tracker, nothing is tracked. */
        fun with(tracker: Tracker?) {
            tracker?.track(
                (base?.copy() ?: TrackMe())
                    .set(QueryParams.EVENT_CATEGORY, category)
                    .set(QueryParams.EVENT_ACTION, action)
                    .set(QueryParams.EVENT_NAME, name)
                    .set(QueryParams.EVENT_VALUE, value?.toString())
            )
        }
    }

    companion object {
        @JvmStatic
        fun track(base: TrackMe?) = TrackHelper(base)
    }
}
