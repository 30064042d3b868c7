/*
 * Describes one program entry tied to channel_id; image is typed Any, so any JSON shape is kept
 * unconverted.
 */
package com.drameria.model.entites.block

data class ProgramEntity(
        val channel_id: Int,
        val dt_stamp: Int,
        val duration: Int,
        val id: Int,
        val image: Any,
        val program_id: Int,
        val program_image: String,
        val program_title: String,
        val start_date: String,
        val start_time: String,
        val title: String
)
