/*
 * Writes debug-level logcat messages under one fixed tag, and a null text is logged as "null".
 */
package com.drameria.utils

import android.util.Log

class ShashatLogger {

    companion object {
        fun showLog(text: String?) {
            Log.d("ShashatLogger", text.toString())
        }

    }
}
