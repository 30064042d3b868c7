/*
 * Rating record whose toString returns only text, leaving out global and key.
 */
package com.drameria.model.entites

data class MpaaEntity(
    val global: String,
    val key: Int,
    val text: String
){
    override fun toString(): String {
        return text
    }
}
