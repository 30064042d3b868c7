/*
 * Context helpers for showing toasts and reading ANDROID_ID, plus dp and px conversion based on
 * the system display density.
 */
package com.drameria.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.widget.Toast

fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

@SuppressLint("HardwareIds")
fun Context.getDeviceId(): String {
    return Settings.Secure.getString(
        contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

fun dpToPx(dp: Float): Int {
    // Truncates toward zero. For example, 10.5dp at density 1.5 gives 15.75, which becomes 15.
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

@JvmName("floatDpToPx")
fun Float.dpToPx(): Float = dpToPx(this).toFloat()

fun pxToDp(px: Float): Float {
    return px / Resources.getSystem().displayMetrics.density
}
