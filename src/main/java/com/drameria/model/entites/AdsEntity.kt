/*
 * Carries an ads schedule whose shape is left untyped as Any.
 */
package com.drameria.model.entites

data class AdsEntity(
        val schedule: Any
)
