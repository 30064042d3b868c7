package com.drameria.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

object Utils {

    /**
     * Formats a time as the player shows it: "1:02:05", or "02:05" under an hour.
     */
    fun millisToPlayerTime(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
