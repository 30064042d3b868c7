/*
 * Click listener that runs the shared live seek action backward by passing false.
 */
package com.drameria.view.activities

import android.view.View

internal class LiveRewindClickListener(
    private val liveForwardRewind: LiveForwardRewindAction,
) : View.OnClickListener {
    override fun onClick(v: View?) = liveForwardRewind(false)
}
