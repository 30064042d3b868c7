/*
 * Data-binding adapter that renders a privacy policy entity's HTML text into a TextView, showing
 * empty text if parsing throws.
 */
package com.drameria.view.adapters.binder

import android.os.Build
import android.text.Html
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.drameria.model.entites.PrivacyPolicyEntity

@BindingAdapter("privacy")
fun TextView.setPrivacyText(privacyPolicyEntity: PrivacyPolicyEntity?) {
    try {
        // The compact-mode flag exists only from API 24 (N), so older devices use the
        // single-argument form.
        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(privacyPolicyEntity?.text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(privacyPolicyEntity?.text)
        }
    } catch (e: Exception) {
        text = ""
    }

}
