/*
 * Formats a Date as day/month/year, and treats a Long as epoch seconds to produce its year.
 */
package com.drameria.utils.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toReadableString(): String {
    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    return try {
        sdf.format(this)
    } catch (e: Exception) {
        ""
    }
}

fun Long.toYearString(): String {
    return try {
        // Multiplies by 1000 because Date takes milliseconds. The default locale and time zone
        // apply.
        SimpleDateFormat("yyyy").format(Date(this * 1000))
    } catch (e: Exception) {
        ""
    }
}
