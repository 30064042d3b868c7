package com.drameria.model.entites

import java.io.Serializable

/**
 * The project's open-graph data (JSON key "og"). Serializable because ProjectEntity is.
 */
data class OgEntity(
    val title: String?,
    val description: String?,
    val image: String?
) : Serializable
