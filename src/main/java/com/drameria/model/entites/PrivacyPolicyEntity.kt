package com.drameria.model.entites

/**
 * text holds the policy as HTML.
 */
data class PrivacyPolicyEntity(
    val text: String?
)
