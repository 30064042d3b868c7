/*
 * Pairs a DRM type with its license value; either may be null.
 */
package com.drameria.model.entites

data class DRMEntity(val type: String?,val license:String?)
