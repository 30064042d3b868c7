/*
 * Serializable translation identified by key and group, with a map of texts.
 */
package com.drameria.model.entites.translations

import java.io.Serializable

data class TranslationEntity(val key: String, val group: String, val texts: Map<String, String>) : Serializable {
}
