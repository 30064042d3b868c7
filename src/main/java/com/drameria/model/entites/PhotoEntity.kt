package com.drameria.model.entites

/**
 * An image stored by the gallery upload; url is where it can be loaded from.
 */
data class PhotoEntity(
    val id: String?,
    val url: String?
)
