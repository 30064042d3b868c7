// Stand-in for the analytics SDK's TrackMe (org.matomo.sdk.TrackMe): the query params of one hit.
package org.matomo.sdk

class TrackMe {
    private val params = LinkedHashMap<String, String>()

    fun set(key: QueryParams, value: String?): TrackMe = set(key.key, value)

    /** A null value unsets the param. */
    fun set(key: String, value: String?): TrackMe {
        if (value == null) params.remove(key) else params[key] = value
        return this
    }

    fun get(key: String): String? = params[key]

    internal fun copy() = TrackMe().also { it.params.putAll(params) }

    override fun toString() = params.entries.joinToString("&") { "${it.key}=${it.value}" }
}
