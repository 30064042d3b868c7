/*
 * Holds one selectable quality option, with optional group and track indices.
 */
package com.drameria.model

data class QualityEntity(
    val value: Int,
    val isSelected: Boolean,
    val isAuto: Boolean,
    val groupIndex:Int? = null,
    val trackIndex:Int?= null
) : Comparable<QualityEntity> {

    /**
     * Auto entries sort ahead, then larger values: 1080 against 720 gives 720-1080 = -360, so 1080
     * comes first.
     */
    override fun compareTo(other: QualityEntity): Int = when {
        isAuto -> -1
        other.isAuto -> 1
        else -> other.value.minus(value)
    }
}
