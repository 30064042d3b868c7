package com.drameria.model.entites.request

import com.drameria.model.entites.DataEntity
import com.drameria.model.entites.ProfileEntity

/**
 * Response to the auth request
 *
 * @property data user data
 * @property profiles user profiles
 *
 */
class AuthResponseBody(val data: DataEntity?, val profiles : ArrayList<ProfileEntity>?)
