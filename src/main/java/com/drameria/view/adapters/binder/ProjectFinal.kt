/*
 * Data-binding adapters that fill text views from block, project and duration entities and pick a
 * header gradient by locale string; null input hides the view or yields empty text.
 */
package com.drameria.view.adapters.binder

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.drameria.R
import com.drameria.model.entites.DurationEntity
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.block.BlockEntity

@BindingAdapter("actorsList")
fun TextView.setActorsList(blockWithActors: BlockEntity?) {
    try {
        blockWithActors?.actors.let {
            // The view is shown only when the block has at least one actor, with the block title,
            // a colon, then the full names joined by commas, e.g. "Cast: A, B".
            if (!it.isNullOrEmpty()) {
                this.visibility = View.VISIBLE
                //form actor list
                text = "${blockWithActors?.title}: ${it?.joinToString(", "){ it.fullname }}"
            } else {
                this.visibility = View.GONE
            }
        }
    } catch (e: Exception) {
        this.visibility = View.GONE
    }
}

@BindingAdapter("episodeTitle")
fun TextView.setEpisodesTitle(episode: ProjectEntity?) {
    when {
        episode?.type == "trailer" -> text = episode?.title
        episode?.type == "promo" -> text = episode?.title
        else -> text = episode?.title ?: ""
    }
}

@BindingAdapter("episodeDuration")
fun TextView.setEpisodeDuration(duration: DurationEntity?) {
    text = duration?.let {
        // Hours appear only when above zero, and a null hour counts as 0: 1h 5m 3s gives
        // "01:05:03", while 0h 5m 3s gives "05:03".
        if (duration.hour ?: 0 > 0) {
            "%02d:%02d:%02d".format(duration.hour, duration.min, duration.sec)
        } else {
            "%02d:%02d".format(duration.min, duration.sec)
        }
    } ?: ""
}

@BindingAdapter("shadowByLocale")
fun View.setShadowByLocale(locale: String) {
    // Only the exact string "en" selects the left gradient; every other locale gets the right one.
    if (locale == "en") {
        setBackgroundResource(R.drawable.gradient_final_header_left)
    } else {
        setBackgroundResource(R.drawable.gradient_final_header_right)
    }
}
