package com.drameria.model.network.interceptors

import android.content.Context
import com.drameria.managers.SharedPreferencesManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Add the required headers to the request.
 * Add these headers
 * Authorization -> only if the user access token is not null or empty
 * Profile -> only if the user profile id is not 0
 * DeviceType
 * lang
 * ****
 * Clears the stored user data when the response code is 401.
 *
 */
class ParamsInterceptor(
    private val context: Context,
    private val sharedPreferencesManager: SharedPreferencesManager
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // Token and profile id are read on every request, so a login or logout takes effect on the
        // next call without rebuilding the client.
        val userAccessToken = sharedPreferencesManager.getUserAccessToken()
        val userProfileId = sharedPreferencesManager.getUserProfileId()
        // Add the headers to the request
        val request = chain.request().newBuilder()
        if (!userAccessToken.isNullOrEmpty())
            request.addHeader(
                "Authorization",
                userAccessToken
            )
        if (userProfileId != 0) {
            request.addHeader("Profile", userProfileId.toString())
        }
        request.addHeader("DeviceType", "android_tv")
        request.addHeader("lang", sharedPreferencesManager.getLang())

        val response = chain.proceed(request.build())

        // The 401 response is still returned to the caller; only the stored user data is cleared,
        // so later requests go out without Authorization or Profile headers.
        if (response.code == 401) {
            sharedPreferencesManager.clearUserData()
        }
        return response
    }
}
