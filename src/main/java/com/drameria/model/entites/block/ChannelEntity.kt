/*
 * Describes a channel with its logo and streams; all fields are non-null.
 */
package com.drameria.model.entites.block

data class ChannelEntity(
        val description: String,
        val id: Int,
        val logo: Logo,
        val streams: Streams,
        val title: String,
        val type: String
)
