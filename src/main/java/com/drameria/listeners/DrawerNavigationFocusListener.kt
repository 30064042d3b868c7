package com.drameria.listeners

interface DrawerNavigationFocusListener {

    /**
     * hasFocus is true when the drawer opens and takes the focus, false when it gives it back.
     */
    fun onDrawerNavigationFocusChanged(hasFocus: Boolean)
}
