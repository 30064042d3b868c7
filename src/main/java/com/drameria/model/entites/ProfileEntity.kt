package com.drameria.model.entites

/**
 * A profile of the signed-in account, as listed by member/profiles and in the sign-in reply. id is
 * what the Profile header carries; logo is the avatar URL.
 */
data class ProfileEntity(
    val id: Int,
    val title: String?,
    val logo: String?
)
