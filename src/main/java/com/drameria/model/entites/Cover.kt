/*
 * Holds the cover image in several named sizes, one string each.
 */
package com.drameria.model.entites

import java.io.Serializable

data class Cover(
    val full:String,
    val small:String,
    val single:String,
    val fullhd:String,
    val orig:String,
    val big:String,
) : Serializable
