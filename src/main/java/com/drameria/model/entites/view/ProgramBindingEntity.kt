/*
 * Links one on-screen View to the GridEntity whose data it shows.
 */
package com.drameria.model.entites.view

import android.view.View

import com.drameria.model.entites.GridEntity

class ProgramBindingEntity(
    val view: View,
    val data: GridEntity
)
