package com.drameria.model.entites

/**
 * Equality compares all three strings, as for any data class.
 */
data class Seo(
    val descriptions: String,
    val keywords: String,
    val title: String
)
