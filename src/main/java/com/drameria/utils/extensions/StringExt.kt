/*
 * Checks and parses strings: password and email validation, reading "message" or "error_key" from
 * a JSON error body, appending a query to a URI, and a fixed-prefix test. The plain functions give
 * Java-friendly names for three of the extensions.
 */
package com.drameria.utils.extensions

import android.util.Patterns
import org.json.JSONObject
import java.net.URI
import java.util.regex.Pattern

fun String?.isValidPass(): Boolean {
    // Needs 8 to 30 non-whitespace characters with at least one digit, one lowercase and one
    // uppercase ASCII letter. A null string fails.
    val PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,30}$"
    val pattern = Pattern.compile(PASSWORD_PATTERN)
    val matcher = pattern.matcher(this ?: return false)
    return matcher.matches()
}

fun String?.isValidEmail(): Boolean {
    return !(this == null || this.isBlank()) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String?.getErrorMessage(): String {
    try {
        // Null input, malformed JSON and a missing key all return an empty result instead of
        // throwing.
        val jsonObject = JSONObject(this)
        if (jsonObject.has("message")) return jsonObject.getString("message")
        return ""
    } catch (e: Exception) {
        return ""
    }
}

fun String?.getErrorKey(): String {
    try {
        val jsonObject = JSONObject(this)
        if (jsonObject.has("error_key")) return jsonObject.getString("error_key")
        return ""
    } catch (e: Exception) {
        return ""
    }
}

// Plain-function forms of the three extensions above.
@JvmName("isValidEmailOf")
fun isValidEmail(email: String?) = email.isValidEmail()

@JvmName("getErrorMessageOf")
fun getErrorMessage(errorBody: String?) = errorBody.getErrorMessage()

@JvmName("getErrorKeyOf")
fun getErrorKey(errorBody: String?) = errorBody.getErrorKey()

/**
 * With a non-blank existing query, appendQuery joins it after "&", so "a?x=1" plus "y=2" gives
 * "a?x=1&y=2". Otherwise appendQuery becomes the whole query. Input that is not valid URI syntax
 * throws URISyntaxException.
 */
fun String?.appendUri(appendQuery: String): URI {
    val uri = URI(this ?: "")
    val newQuery = uri.query
        ?.takeIf { it.isNotBlank() }
        ?.plus("&$appendQuery")
        ?: appendQuery

    return URI(uri.scheme, uri.authority, uri.path, newQuery, uri.fragment)
}

/**
 * The match is case-sensitive and also accepts forms without a scheme.
 */
fun String.isAloulaLink(): Boolean =
    startsWith("https://video-portal.example") ||
            startsWith("http://video-portal.example") ||
            startsWith("https://www.video-portal.example") ||
            startsWith("http://www.video-portal.example") ||
            startsWith("www.video-portal.example") ||
            startsWith("video-portal.example")
