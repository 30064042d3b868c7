/*
 * Serializable holder for a possibly null list of label entities.
 */
package com.drameria.model.entites.labels

import java.io.Serializable

data class LabelDataEntity(val labels: List<LabelEntity>?) :
    Serializable
