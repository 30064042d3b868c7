package com.drameria.listeners

/**
 * Media events of the blocks list. Every method has a default body, so an implementation overrides
 * only the events it handles.
 */
interface BlocksAdapterMediaListener {

    fun onFirstVideoItemFocus(hasFocus: Boolean) {}

    fun onVideoPaused() {}

    fun onVideoResumed() {}
}
