/*
 * A plain class rather than a data class, so equals compares references and not small and full.
 */
package com.drameria.model.entites

import java.io.Serializable

class LogoEntity (
    var small: String?,
    var full: String?
) : Serializable
