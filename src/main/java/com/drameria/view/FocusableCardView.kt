package com.drameria.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.drameria.R

/**
 * Custom card view for handling focus changes.
 *
 * This one changes the background as a result of focus changes with the help of 2 parameters inflated from xml
 *                              FocusabilityState - DefaultBackgroundDrawable
 *                              InFocusabilityState - InFocusBackgroundDrawable
 * */
class FocusableCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {

    var defaultBackground: Drawable? = null
    var inFocusBackground: Drawable? = null

    init {
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        cardElevation = 0f

        // Index 0 is the default background, index 1 the in-focus background
        attrs?.let {
            // Indices 0 and 1 follow the attribute order in focusable_card_view_attribute, so
            // reordering that styleable swaps the two drawables.
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.focusable_card_view_attribute, 0, 0
            )
            // A missing attribute falls back to transparent rather than leaving the drawable null.
            defaultBackground = ta.getDrawable(0)
                ?: ContextCompat.getDrawable(context, android.R.color.transparent)

            inFocusBackground = ta.getDrawable(1)
                ?: ContextCompat.getDrawable(context, android.R.color.transparent)

            // The TypedArray must be recycled once both drawables are read.
            ta.recycle()
        }


        // When built without attrs, both drawables stay null and the background is cleared until
        // they are assigned.
        background = defaultBackground
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        background = if (gainFocus) inFocusBackground else defaultBackground
    }
}
