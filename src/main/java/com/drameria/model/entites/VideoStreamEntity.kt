/*
 * Wraps a nullable StreamSettings that stays reassignable after construction.
 */
package com.drameria.model.entites

data class VideoStreamEntity(
    var settings: StreamSettings?
)
