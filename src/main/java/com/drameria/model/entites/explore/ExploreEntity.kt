/*
 * Models an explore item that Gson fills from JSON and that can be passed around as Serializable.
 * Its allimages property turns the untyped raw field into an AllImagesEntity each time it is read.
 */
package com.drameria.model.entites.explore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName
import com.drameria.model.entites.AllImagesEntity
import com.drameria.model.entites.ImagesEntity
import java.io.Serializable

data class ExploreEntity(
        var id: String? = null,
        var url: String? = null,
        var name: String? = null,
        var image: String? = null,
        var descr: String? = null,
        @SerializedName("descr_short")
        var descrShort: String? = null,
        var logo: ImagesEntity? = null,
        @SerializedName("allimages")
        private val rawAllImages: Any? = null) : Serializable {

    // The API sends an empty array instead of an object when there are no images
    val allimages: AllImagesEntity?
        get() =
            if (rawAllImages is ArrayList<*> || rawAllImages == null) {
                // An empty array and a missing field both give null, so callers must handle having
                // no images.
                null
            } else {
                val gson = Gson()
                // Turning the untyped value back into a JSON tree lets Gson parse it again as
                // AllImagesEntity, and this runs on every read.
                val jsonTree = gson.toJsonTree(rawAllImages)
                gson.fromJson<AllImagesEntity>(jsonTree.asJsonObject, object : TypeToken<AllImagesEntity>() {}.type)
            }

}
