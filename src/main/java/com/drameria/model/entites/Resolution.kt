/*
 * Holds one rendition's bitrate, url, and an optional key and size.
 */
package com.drameria.model.entites

data class Resolution(
    val bitrate: String,
    val key: String?,
    val size: String?,
    val url: String
)
