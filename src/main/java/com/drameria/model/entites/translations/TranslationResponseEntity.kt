/*
 * Carries translation texts as a JSON string and converts them to the map-based form.
 */
package com.drameria.model.entites.translations

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class TranslationResponseEntity(val key: String, val group: String, val texts: String) : Serializable {

    fun toTranslationEntity(): TranslationEntity {
        val mapType = object : TypeToken<Map<String?, String?>?>() {}.type
        // Parses a JSON object, e.g. {"en":"Hi"} becomes a one-entry map; malformed JSON throws.
        val textMap: Map<String, String> = Gson().fromJson<Map<String, String>>(texts, mapType)
        return TranslationEntity(key, group, textMap)
    }

}
