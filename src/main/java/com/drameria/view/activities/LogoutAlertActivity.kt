/*
 * Shows a sign-out confirmation as a leanback guided-step dialog and acts on the user's choice.
 * onCreate builds an AlertDialogFragment with two actions whose ids are this class's fields and
 * registers the activity as its listener, so onActionSelect receives the chosen id. Exit clears
 * stored user data and opens MainActivity, while cancel or back only closes this screen.
 */
package com.drameria.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import com.drameria.R
import com.drameria.listeners.DialogActionListener
import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.fragments.AlertDialogFragment
import com.drameria.view.fragments.BaseFragment
import org.koin.android.ext.android.inject

class LogoutAlertActivity : BaseActivity(), DialogActionListener {

    private var ACTION_STAY = 0
    private val ACTION_EXIT = 1
    private val sharedPreferencesManager: SharedPreferencesManager by inject()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LogoutAlertActivity::class.java))
        }
    }

    override fun getDefaultFragment(): BaseFragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logout)

        val fragment = AlertDialogFragment.newBuilder()
            .setDialogTitle(getString(R.string.sign_out))
            .setDialogMessage(getString(R.string.sign_out_dialog_message))
            .setDialogActionListener(this)
            .addAction(ACTION_STAY, getString(R.string.cancel))
            .addAction(ACTION_EXIT, getString(R.string.okay))
            .build()

        GuidedStepSupportFragment.add(supportFragmentManager, fragment, R.id.logout_fragment)
    }

    /**
     * The ids match those given to addAction. Any other id does nothing.
     */
    override fun onActionSelect(actionId: Int) {
        if (actionId == ACTION_STAY) {
            finish()
        }
        else if (actionId == ACTION_EXIT) {
            // Stored user data is cleared before MainActivity is started, and this activity is not
            // finished here.
            sharedPreferencesManager.clearUserData()
            MainActivity.start(this)
        }
    }

    override fun onBackPressed() {
        finish()
    }

}
