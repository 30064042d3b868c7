/*
 * Stores user session values and settings in one private SharedPreferences file. Each setter
 * writes a single key and calls apply(), which updates memory at once and saves to disk in the
 * background. When a key is absent, the getters fall back to null for the token and splash URL, 0
 * for the profile id, LANG_AR for the language and an empty string for email.
 */
package com.drameria.managers

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager(context: Context) {

    private val PREFERENCES_FILE_NAME = "shashat.spref"
    private val USER_TOKEN = "user_token"
    private val PROFILE = "Profile"
    private val LANG = "lang"
    private val EMAIL = "email"
    private val LAST_SPLASH_IMAGE = "LAST_SPLASH_IMAGE"

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    fun getUserAccessToken(): String? {
        return sharedPreferences.getString(USER_TOKEN, null)
    }

    /**
     * putString with null removes the key, so getUserAccessToken then returns null.
     */
    fun setUserAccessToken(token: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(USER_TOKEN, token)
        editor.apply()
    }

    /**
     * 0 is both the default and the value clearUserData writes.
     */
    fun getUserProfileId(): Int {
        return sharedPreferences.getInt(PROFILE, 0)
    }

    fun setUserProfileId(profileId: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(PROFILE, profileId)
        editor.apply()
    }

    fun getLastSplashImageUrl(): String? {
        return sharedPreferences.getString(LAST_SPLASH_IMAGE, null)
    }

    fun setLastSplashImageUrl(splashImageUrl: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(LAST_SPLASH_IMAGE, splashImageUrl)
        editor.apply()
    }

    fun getLang(): String {
        return sharedPreferences.getString(LANG, LANG_AR)?: LANG_AR
    }

    fun setLang(language: String) {
        val editor = sharedPreferences.edit()
        editor.putString(LANG, language)
        editor.apply()
    }

    fun getUserEmail(): String {
        return sharedPreferences.getString(EMAIL, "")?: ""
    }

    fun setUserEmail(email: String) {
        val editor = sharedPreferences.edit()
        editor.putString(EMAIL, email)
        editor.apply()
    }

    /**
     * The language and the last splash image URL survive this reset.
     */
    fun clearUserData() {
        setUserEmail("")
        setUserAccessToken(null)
        setUserProfileId(0)
    }

    companion object {
        const val LANG_EN = "en"
        const val LANG_AR = "ar"
    }
}
