/*
 * Names display mode strings; DEFAULT is the literal text false, not a boolean.
 */
package com.drameria.model.entites.block

object DisplayType {
    const val DEFAULT = "false"
    const val VIDEO = "video"
    const val COVER = "cover"
}
