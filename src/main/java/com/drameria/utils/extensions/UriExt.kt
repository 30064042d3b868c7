/*
 * Returns the last dash-separated part of the genre query parameter, so "drama-7" gives "7". The
 * result is null when the parameter is absent.
 */
package com.drameria.utils.extensions

import android.net.Uri

fun Uri.getGenreIdentifier() = getQueryParameter("genre")?.split("-")?.lastOrNull()
