/*
 * Holds per-channel program grids plus the schedule's start and end timestamps.
 */
package com.drameria.model.entites.block

data class ScheduleEntity(
        val programsgrid: List<ProgramGridEntity>,
        val ts_end: Int,
        val ts_start: Int)
