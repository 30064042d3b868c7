/*
 * Overlays a project's labels on a FrameLayout as image views, each placed by the label's
 * position. setLabels clears the layout and, for every non-null label, maps its position for the
 * current language to a Gravity and calls createLabel. createLabel works inside a posted task, so
 * the layout's measured size is known; it caps each label at a third of that size and loads the
 * label image through setLabelImage. The removal and every addition are posted to the same view
 * queue, so they run in call order.
 */
package com.drameria.view.adapters.binder

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.labels.LabelEntity
import com.drameria.model.entites.labels.Position
import com.drameria.utils.extensions.dpToPx

/**
 * Labels are added in posts, so the earlier project's labels are removed in a post queued before
 * them; binding the same layout again replaces its labels.
 */
@BindingAdapter("labels")
fun FrameLayout.setLabels(project: ProjectEntity) {
    // This is posted rather than run at once so that it runs before the label additions that
    // createLabel posts below.
    post { removeAllViews() }
    project.labels?.let { labels ->
        if (labels.isNotEmpty()) {
            // Only Arabic is kept as is; any other saved language is treated as English when
            // picking positions and images.
            val language = SharedPreferencesManager(context).getLang().run {
                if (this == "ar") "ar" else "en"
            }
            labels.forEach { label ->
                label?.let {
                    // The label's position string for the language is turned into a Position, and
                    // each branch passes the gravity matching it.
                    when (Position.getPosition(it.getPositionByLang(language))) {
                        Position.TOP_LEFT -> {
                            createLabel(language, it, Position.TOP_LEFT, Gravity.TOP or Gravity.LEFT)
                        }
                        Position.TOP_RIGHT -> createLabel(language, it, Position.TOP_RIGHT, Gravity.TOP or Gravity.RIGHT)

                        Position.TOP_CENTER -> {
                            createLabel(language, it, Position.TOP_CENTER, Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                        }

                        Position.MIDDLE_LEFT -> {
                            createLabel(language, it, Position.MIDDLE_LEFT, Gravity.CENTER_VERTICAL or Gravity.LEFT)
                        }

                        Position.MIDDLE_RIGHT -> {
                            createLabel(language, it, Position.MIDDLE_RIGHT, Gravity.CENTER_VERTICAL or Gravity.RIGHT)
                        }

                        Position.MIDDLE_CENTER -> {
                            // No gravity is passed, so the default Gravity.CENTER puts the label
                            // in the middle.
                            createLabel(language, it, Position.MIDDLE_CENTER)
                        }

                        Position.BOTTOM_LEFT -> {
                            createLabel(language, it, Position.BOTTOM_LEFT, Gravity.BOTTOM or Gravity.LEFT)
                        }

                        Position.BOTTOM_RIGHT -> {
                            createLabel(language, it, Position.BOTTOM_RIGHT, Gravity.BOTTOM or Gravity.RIGHT)
                        }

                        Position.BOTTOM_CENTER -> {
                            createLabel(language, it, Position.BOTTOM_CENTER, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                        }
                    }
                }
            }
        }
    }
}

private fun FrameLayout.createLabel(language: String, label: LabelEntity, position: Position, gravity: Int = Gravity.CENTER) {
    post {
        // Center labels on the top or bottom edge get 2dp of side padding, and middle labels on
        // the left or right edge get 2dp of vertical padding; all others get none.
        val sidePadding = when (position) {
            Position.TOP_CENTER, Position.BOTTOM_CENTER -> dpToPx(2f)
            else -> 0
        }

        val verticalPadding = when (position) {
            Position.MIDDLE_LEFT, Position.MIDDLE_RIGHT -> dpToPx(2f)
            else -> 0
        }

        // Each label is limited to a third of the frame. For example, a 300x450 px frame gives
        // labels at most 100 px wide and 150 px tall. If the frame has not been laid out yet, both
        // caps are 0.
        val maxHeight = height / 3
        val maxWidth = width / 3

        ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    gravity
            )
            setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding)
            // maxWidth and maxHeight only take effect with adjustViewBounds on, which also keeps
            // the image's aspect ratio.
            adjustViewBounds = true
            this.maxHeight = maxHeight
            this.maxWidth = maxWidth

            // A label with no image for the language is still added, as an empty view. If tiny is
            // null, the API path is simply removed and the bare host is loaded.
            label.getImageByLang(language)?.let { image ->
                // The label path is appended to the host in place of the API path
                setLabelImage(context.getString(com.drameria.R.string.base_url).replace("/api/v1/", image.tiny ?: ""))
            }

            // The view is added inside the posted task, after the earlier removeAllViews post has
            // run.
            this@createLabel.addView(this)
        }
    }
}
