/*
 * Describes one actor, with text fields and a single image.
 */
package com.drameria.model.entites

data class ActorEntity(
    val api_endpoint: String,
    val description: String,
    val fullname: String,
    val id: String,
    val image: ImagesEntity,
    val occupation: String,
    val title: String,
    val years_active: String
)
