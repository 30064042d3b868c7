/*
 * Wraps one mutable video string that may be null.
 */
package com.drameria.model.entites

data class ShareInfo(
    var video: String?
)
