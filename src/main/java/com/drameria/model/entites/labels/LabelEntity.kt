/*
 * Holds a label's id and position plus per-language maps of places, titles and images, all read
 * through one shared lookup with a fallback.
 */
package com.drameria.model.entites.labels

import com.google.gson.annotations.SerializedName
import com.drameria.model.entites.ImagesEntity
import java.io.Serializable

class LabelEntity(
    @SerializedName("id") val id: String,
    @SerializedName("position") val position: String?,
    @SerializedName("places") private val places: Map<String, String>?,
    @SerializedName("titles") private val titles: Map<String, String>?,
    @SerializedName("images") private val images: Map<String, ImagesEntity>?
) : Serializable {

    fun getImageByLang(language: String): ImagesEntity? =
        getEntityByLang(language, images)

    /**
     * Reads the places map, not the position field.
     */
    fun getPositionByLang(language: String): String? =
        getEntityByLang(language, places)

    fun getTitleByLang(language: String): String? =
        getEntityByLang(language, titles)

    // Falls back to the first entry when there is none for the requested language
    private fun <T> getEntityByLang(
        language: String,
        entityMap: Map<String, T>?
    ): T? {
        // A null or empty map gives null, so callers must handle a missing title, place or image.
        if (entityMap.isNullOrEmpty()) return null
        var entity: T? = null
        if (entityMap.containsKey(language)) {
            entity = entityMap[language]
        } else if (entityMap.entries.isNotEmpty()) {
            // Takes the map's first entry in iteration order, e.g. {"en": "A", "de": "B"} asked
            // for "fr" returns "A".
            entity = entityMap[entityMap.entries.first().key]
        }
        return entity
    }
}
