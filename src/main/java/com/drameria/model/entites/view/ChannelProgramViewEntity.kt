/*
 * Pairs a channel's row view with the program views bound inside it.
 */
package com.drameria.model.entites.view

import android.view.ViewGroup

class ChannelProgramViewEntity(
    val channelView: ViewGroup,
    val programViews: ArrayList<ProgramBindingEntity>
)
