/*
 * Holds four nullable strings named hls, mpd, smooth and dash; Java-serializable.
 */
package com.drameria.model.entites

import java.io.Serializable

class StreamEntity(var hls: String?, var mpd: String?,var smooth: String?,var dash: String?) : Serializable
