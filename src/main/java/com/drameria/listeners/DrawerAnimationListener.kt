/*
 * Callbacks at the start and end of a drawer animation, with direction.
 */
package com.drameria.listeners

interface DrawerAnimationListener {

    fun onAnimationStarted(isDrawerOpening: Boolean)

    fun onAnimationFinished(wasDrawerOpened: Boolean)
}
