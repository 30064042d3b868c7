package com.drameria.listeners

import android.view.View

interface RecyclerBlockSelectedListener {

    /**
     * A block (row) of the list got the focus: its adapter position, its top in the list and its
     * view.
     */
    fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View)
}
