/*
 * Extension helpers on Activity that hide or show the soft keyboard for whichever view currently
 * holds focus, and read the default display's width and height in pixels.
 */
package com.drameria.utils.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyBoard() {
    val view = currentFocus
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun Activity.hideKeyBoardAndClearFocus() {
    val view = currentFocus
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    // The window token was read before this call, so dropping focus here does not affect which
    // window the keyboard is hidden from.
    view?.clearFocus()
}

fun Activity.showKeyboard() {
    // Does nothing when no view has focus, because showSoftInput needs a target view.
    currentFocus?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
    }
}

val Activity.screenWidth: Int
    get() {
        val size = Point()
        this.windowManager.defaultDisplay.getSize(size)
        return size.x
    }

/**
 * Delegates to screenHeight. The JvmName is needed because that property's getter already compiles
 * to getScreenHeight() on the JVM, which would clash with this function.
 */
@JvmName("screenHeightOf")
fun Activity.getScreenHeight(): Int = screenHeight

val Activity.screenHeight: Int
    get() {
        val size = Point()
        this.windowManager.defaultDisplay.getSize(size)
        return size.y
    }
