/*
 * Serializable response pairing an integer id with optional label data.
 */
package com.drameria.model.entites.labels

import java.io.Serializable

data class LabelResponseDataEntity(val id: Int, val data: LabelDataEntity?) : Serializable
