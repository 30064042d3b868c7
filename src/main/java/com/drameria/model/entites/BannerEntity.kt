/*
 * Models a banner slide parsed by Gson, whose type string picks how the slide is shown.
 */
package com.drameria.model.entites

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerEntity (var description: String?,
                    var poster: String?,
                    var program: ProjectEntity?,
                    @SerializedName("display_type")
                    var displayType: String,
                    @SerializedName("video")
                    var video: VideoEntity?,
    var covers: Cover?,
    @Expose
    var videoStreamEntity: VideoStreamEntity?,
                    var link: String?,
                    var logo: String?,
                    var details: Boolean?,
                    var type: String?) {
    /**
     * "program" yields PROJECT, while "custom", null or any other value falls back to CUSTOM.
     */
    fun getSliderType(): BannerSliderType{
        return when{
            "program".equals(type) -> BannerSliderType.PROJECT
            "custom".equals(type) -> BannerSliderType.CUSTOM
            else -> BannerSliderType.CUSTOM
        }
    }

    /**
     * Recomputed from type on every read; the JvmName keeps its JVM getter from clashing with
     * getSliderType().
     */
    val sliderType: BannerSliderType
        @JvmName("sliderTypeOf") get() = getSliderType()
}
