/*
 * Shows a count followed by the singular or plural episode word on a TextView, and hides the view
 * if formatting throws.
 */
package com.drameria.utils.extensions

import android.view.View
import android.widget.TextView
import com.drameria.R
import com.drameria.model.entites.block.BlockEntity

fun TextView.setEpisodesCount(blockHeader: BlockEntity?, episodeText: String, episodesText: String) {
    try {
        visibility = View.VISIBLE
        val count = blockHeader?.project?.episodesCount ?: 0
        // Only counts above 1 use episodesText, so 0, 1 and a null block all use episodeText.
        val stringId = if (count > 1) episodesText else episodeText
        text = resources.getString(R.string.number_and_string, count, stringId)
    } catch (e: Exception) {
        visibility = View.GONE
    }
}
