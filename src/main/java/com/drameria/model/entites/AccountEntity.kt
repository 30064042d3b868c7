/*
 * Wraps an account's data with its profile list, which may be null.
 */
package com.drameria.model.entites

data class AccountEntity(
        val data: AccountDataEntity,
        val message: Any,
        val profiles: List<ProfileEntity>?,
        val set: Int
)
