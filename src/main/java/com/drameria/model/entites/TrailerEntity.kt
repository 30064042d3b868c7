/*
 * Holds one trailer record as an immutable data class with snake_case property names; it is Java
 * Serializable and every field is non-null.
 */
package com.drameria.model.entites

import java.io.Serializable

data class TrailerEntity(
    val description: String,
    val duration: DurationEntity,
    val id: String,
    val image: String,
    val is_new: Boolean,
    val kwikmotion_link: String,
    val program_id: Int,
    val published: Int,
    val subtitle: String,
    val title: String,
    val video_embed: String,
    val video_url: String,
    val year: String
) : Serializable
