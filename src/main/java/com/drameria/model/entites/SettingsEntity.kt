/*
 * Holds app configuration values as non-null strings, except splash_logo, which may be absent.
 */
package com.drameria.model.entites

data class SettingsEntity(
    val analytics_google: String,
    val app_package: String,
    val dynamic_link_domain: String,
    val language: String,
    val logo: String,
    val splash_logo: String?,
    val player_license: String,
    val recaptcha_v3: String,
)
