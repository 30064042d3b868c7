/*
 * Holds a user's account data from a server reply; Gson maps auth_token and unique_id to
 * camel-case names, and every field may be null.
 */
package com.drameria.model.entites

import com.google.gson.annotations.SerializedName

class DataEntity(
    @SerializedName("auth_token")
    val authToken   : String?,
    @SerializedName("unique_id")
    val uniqueId    : String?,
    val login       : String?,
    val name        : String?,
    val firstName   : String?,
    val phone       : String?,
    val lastName    : String?,
    val registered  : String?,
    val avatar      : String?,
    val subscription: String?
)
