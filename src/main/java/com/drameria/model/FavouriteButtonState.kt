/*
 * Maps a button's focus and enabled flags to one of four states. Each state carries a drawable
 * resource id for the icon and a color resource id for its tint. Enabled states use the filled
 * icon and disabled states use the border icon. Focused states are tinted white, while unfocused
 * ones are crimson when enabled and black when disabled.
 */
package com.drameria.model

import com.drameria.R

sealed class FavouriteButtonState {
    abstract val icon: Int
    abstract val tint: Int

    data class FocusedEnabled(override val icon: Int = R.drawable.ic_favourites_filled,
                              override val tint: Int = R.color.white): FavouriteButtonState()
    data class FocusedDisabled(override val icon: Int = R.drawable.ic_favourites_border,
                               override val tint: Int = R.color.white):FavouriteButtonState()

    data class UnFocusedEnabled(override val icon: Int = R.drawable.ic_favourites_filled,
                                override val tint: Int = R.color.alizarin_crimson):FavouriteButtonState()
    data class UnFocusedDisabled(override val icon: Int = R.drawable.ic_favourites_border,
                                 override val tint: Int = R.color.black):FavouriteButtonState()

    companion object{

        /**
         * Each call builds a fresh state from its defaults; for example, isFocused=false and
         * isEnabled=true yields UnFocusedEnabled, a filled icon tinted alizarin_crimson.
         */
        fun getButtonState(isFocused:Boolean, isEnabled:Boolean): FavouriteButtonState {
           return if (isFocused) {
                if(isEnabled) FocusedEnabled() else FocusedDisabled()
            } else{
               if(isEnabled) UnFocusedEnabled() else UnFocusedDisabled()
           }
        }
    }
}
