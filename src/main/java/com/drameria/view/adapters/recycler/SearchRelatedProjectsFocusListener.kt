/*
 * Focus listener for related-project items that does nothing on any focus change.
 */
package com.drameria.view.adapters.recycler

import android.view.View

private object SearchRelatedProjectsFocusListener : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
    }
}
