/*
 * Builds a leanback guided-step dialog whose title, message, listener and buttons are written by
 * its Builder straight into a new fragment's private fields. The framework later reads them once,
 * in onCreateGuidance and onCreateActions, so every setter must run before the fragment is shown.
 */
package com.drameria.view.fragments

import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.drameria.listeners.DialogActionListener

/**
 * A leanback guided-step dialog: a title and a message, and one button per action. A click on a
 * button gives its id to the listener.
 */
class AlertDialogFragment : GuidedStepSupportFragment() {

    private var dialogTitle: String? = null
    private var dialogMessage: String? = null
    private var dialogActionListener: DialogActionListener? = null
    /**
     * Each pair holds a button's Int id and its title; the id is stored as the action's Long id
     * and turned back into an Int on click.
     */
    private val dialogActions = arrayListOf<Pair<Int, String>>()

    companion object {
        fun newBuilder() = Builder()
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // Only title and message are shown; the description and icon slots are null.
        return GuidanceStylist.Guidance(dialogTitle, dialogMessage, null, null)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        dialogActions.forEach { (id, title) ->
            actions.add(GuidedAction.Builder(requireContext()).id(id.toLong()).title(title).build())
        }
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // Without a listener a click does nothing.
        dialogActionListener?.onActionSelect(action.id.toInt())
    }

    class Builder {
        /**
         * One fragment per Builder: build returns this same instance, so a setter called after
         * build still changes it.
         */
        private val fragment = AlertDialogFragment()

        fun setDialogTitle(title: String) = apply { fragment.dialogTitle = title }

        fun setDialogMessage(message: String) = apply { fragment.dialogMessage = message }

        fun setDialogActionListener(listener: DialogActionListener) = apply { fragment.dialogActionListener = listener }

        // Buttons appear in the order they are added.
        fun addAction(id: Int, title: String) = apply { fragment.dialogActions.add(Pair(id, title)) }

        fun build() = fragment
    }
}
