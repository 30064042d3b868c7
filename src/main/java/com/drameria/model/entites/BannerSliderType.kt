/*
 * Names the two banner slide kinds that BannerEntity derives from its type string.
 */
package com.drameria.model.entites

enum class BannerSliderType {

    PROJECT,
    CUSTOM
}
