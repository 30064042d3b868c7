/*
 * Serializable set of nullable image strings in several sizes, from orig down to tiny.
 */
package com.drameria.model.entites

import java.io.Serializable

data class ImagesEntity(
    val orig  : String?,
    val big     : String?,
    val fullhd  : String?,
    val  single:String?,
    val full    : String?,
    val small   : String?,
    val tiny    : String?
) : Serializable
