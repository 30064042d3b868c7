/*
 * Groups optional images by layout, any of which may be null, and implements Serializable for Java
 * serialization.
 */
package com.drameria.model.entites

import java.io.Serializable

data class AllImagesEntity(
    val ilandscape: ImagesEntity?,
    val landscape: ImagesEntity?,
    val portrait: ImagesEntity?,
    val square: ImagesEntity?,
    val tvportrait: ImagesEntity?
):Serializable {
}
