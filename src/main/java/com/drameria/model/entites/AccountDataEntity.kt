/*
 * Holds the account fields parsed from JSON; Gson reads the auth_token key into authToken and the
 * other keys by their property names.
 */
package com.drameria.model.entites

import com.google.gson.annotations.SerializedName

data class AccountDataEntity(
        @SerializedName("auth_token")
        val authToken: String,
        val avatar: String,
        val firstName: String,
        val lastName: String,
        val login: String,
        val name: String,
        val phone: Any,
        val registered: Int,
        val subscription: Int,
        val unique_id: String
)
