/*
 * Holds a mutable advertising title and HTML body, both null by default.
 */
package com.drameria.model.entites

class AdvertisingEntity(
        var title: String? = null,
        var html: String? = null
) {
}
