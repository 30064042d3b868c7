/*
 * Serializable holder for nullable regular, trailer and promo strings.
 */
package com.drameria.model.entites

import java.io.Serializable

data class LastVideos(
    var regular: String?,
    var trailer: String?,
    var promo: String?
) : Serializable
