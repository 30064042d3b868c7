/*
 * Holds a length as optional hours, minutes and seconds, plus a required total.
 */
package com.drameria.model.entites

import java.io.Serializable

data class DurationEntity(
    val hour :Int?,
    val min  :Int?,
    val sec  :Int?,
    val total:Int,
):Serializable
