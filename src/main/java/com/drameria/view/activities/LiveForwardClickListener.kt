/*
 * Click listener that runs the shared live seek action forward by passing true.
 */
package com.drameria.view.activities

import android.view.View

internal class LiveForwardClickListener(
    private val liveForwardRewind: LiveForwardRewindAction,
) : View.OnClickListener {
    override fun onClick(v: View?) = liveForwardRewind(true)
}
