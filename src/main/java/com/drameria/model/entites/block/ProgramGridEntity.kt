/*
 * Pairs one channel with the list of programs in its grid.
 */
package com.drameria.model.entites.block

data class ProgramGridEntity(
        val channel: ChannelEntity,
        val grid: List<ProgramEntity>)
