/*
 * Pairs full and small variants of a logo, both as non-null strings.
 */
package com.drameria.model.entites.block

data class Logo(
        val full: String,
        val small: String
)
