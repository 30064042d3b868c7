package com.drameria.model.entites

/**
 * An element of the genre list (genre?content_type=).
 */
data class GenreEntity(
    val id: String?,
    val name: String?
)
