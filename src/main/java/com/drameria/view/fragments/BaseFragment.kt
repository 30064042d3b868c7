package com.drameria.view.fragments

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the screens shown beside the drawer menu.
 */
open class BaseFragment : Fragment() {

    companion object {
        const val PARENT_BACK_STACK = "parent_back_stack"
    }

    /**
     * Position of this screen's item in the drawer menu; 0 is Home.
     */
    open var slideMenuPosition: Int = 0

    /**
     * Disposed when the view is destroyed; it stays usable for the next view.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Tells two screens apart: screens of one class share the name.
     */
    fun getFragmentName(): String = javaClass.simpleName

    open fun requestFocus() {
        view?.requestFocus()
    }

    /**
     * While the drawer has the focus, the views of this screen can't take it.
     */
    open fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        (view as? ViewGroup)?.descendantFocusability =
            if (hasFocus) ViewGroup.FOCUS_BLOCK_DESCENDANTS else ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }
}
