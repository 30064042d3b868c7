/*
 * Holds one string per streaming format: HLS, MPD and Smooth.
 */
package com.drameria.model.entites.block

data class Streams(
        val hls: String,
        val mpd: String,
        val smooth: String)
