package com.drameria.listeners

interface DialogActionListener {

    /**
     * Called with the id the chosen action was added with.
     */
    fun onActionSelect(actionId: Int)
}
