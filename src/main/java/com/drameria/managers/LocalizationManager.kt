package com.drameria.managers

import android.content.Context
import androidx.annotation.StringRes
import com.drameria.model.entites.translations.TranslationEntity
import com.drameria.model.entites.translations.TranslationResponseEntity

class LocalizationManager(private val sharedPreferencesManager: SharedPreferencesManager) {

    /**
     * Empty until submitTranslations is called, so every lookup falls back to string resources
     * until then.
     */
    private var translations = listOf<TranslationEntity>()

    /**
     * Caches given list
     */
    fun submitTranslations(translationResponseList: List<TranslationResponseEntity>) {
        // Replaces the whole cache rather than merging into it.
        translations = translationResponseList.map { item -> item.toTranslationEntity() }
    }

    /**
     * Gets current locale
     */
    fun getCurrentLocale(): String {
        return sharedPreferencesManager.getLang()
    }

    /** Gets translations for [key] if exist.
     * Otherwise returns [context] string which associated with [defaultRes] resource id.
     * */
    fun getString(context: Context, key: String, @StringRes defaultRes: Int): String {
        // Uses the first entry with this key and non-empty texts. If that entry lacks the current
        // language, the resource is used, and later entries are not tried.
        return translations.find { it.key == key && it.texts.isNotEmpty() }?.texts?.get(sharedPreferencesManager.getLang())
            ?: context.getString(defaultRes)
    }

    /** Gets translations for [keys] if exists.
     * Otherwise returns [context] string which associated with [StringRes] resource id.
     * @param[keys] is a list of pair where first item is localization key and second is @StringRes
     * */
    fun getStrings(context: Context, keys: ArrayList<Pair<String, Int>>): ArrayList<String> {
        val result = ArrayList<String>()
        // Output order matches the order of keys.
        keys.forEach { pair ->
            result.add(getString(context, pair.first, pair.second))
        }
        return result
    }
}
