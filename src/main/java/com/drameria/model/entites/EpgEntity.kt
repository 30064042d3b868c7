/*
 * Holds an optional list of channels with integer start and end values.
 */
package com.drameria.model.entites

data class EpgEntity(
    val channels:ArrayList<ChannelEntity>?,
    val dt_end  :Int,
    val dt_start:Int,

    )
