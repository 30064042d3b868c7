/*
 * Asks the user to confirm a language change in a guided-step dialog. On yes, it flips the stored
 * language between "ar" and "en" and restarts MainActivity in a fresh task. The language is read
 * once in onCreate. The dialog's action ids route the user's choice back through onActionSelect.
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

class SwitchLanguageAlertActivity : BaseActivity(), DialogActionListener {
    /**
     * Action ids given to the dialog and matched in onActionSelect. They must differ: 0 means no
     * and 1 means yes.
     */
    private var ACTION_CANCEL: Int = 0
    private val ACTION_ACCEPT: Int = 1
    /**
     * Replaced in onCreate by the stored language, before any action can be chosen.
     */
    private var currentLang = "ar"
    private val sharedPreferencesManager : SharedPreferencesManager by inject()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SwitchLanguageAlertActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logout)
        currentLang = sharedPreferencesManager.getLang()
        val fragment = AlertDialogFragment.newBuilder()
            .setDialogMessage(getString(R.string.warning_change_lang_title))
            .setDialogActionListener(this)
            .addAction(ACTION_CANCEL, getString(R.string.no))
            .addAction(ACTION_ACCEPT, getString(R.string.yes))
            .build()

        // Hosts the dialog in the container of the activity_logout layout.
        GuidedStepSupportFragment.add(supportFragmentManager, fragment, R.id.logout_fragment)
    }

    override fun onActionSelect(actionId: Int) {
        if (actionId == ACTION_CANCEL) {
            finish()
        } else if (actionId == ACTION_ACCEPT) {
            sharedPreferencesManager.setLang(switchLang())
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // NEW_TASK combined with CLEAR_TASK drops every activity in the current task, so the
            // app restarts with MainActivity alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            finish()
            // Calling overridePendingTransition(0, 0) after both finish and startActivity
            // suppresses the exit and entry animations.
            overridePendingTransition(0, 0)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }

    private fun switchLang(): String {
        // Any stored value other than "ar" maps to "ar", so "en" or an unknown code becomes "ar",
        // while "ar" becomes "en".
        return if (currentLang == "ar") {
            "en"
        } else {
            "ar"
        }
    }

    /**
     * Back closes the screen just like choosing no, leaving the language unchanged.
     */
    override fun onBackPressed() {
        finish()

    }

    override fun getDefaultFragment(): BaseFragment? = null

}
