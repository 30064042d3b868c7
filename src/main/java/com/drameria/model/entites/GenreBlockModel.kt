/*
 * Genre block data in which cover is the only nullable field and image is untyped.
 */
package com.drameria.model.entites

data class GenreBlockModel(
    val cover: Cover?,
    val descr: String,
    val descr_short: String,
    val id: String,
    val image: Any,
    val name: String,
    val seo: Seo,
    val url: String
)
