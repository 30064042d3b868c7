/*
 * Shows a sign-in screen bound to SignInViewModel, checks the fields locally, then asks the view
 * model to sign in and decides where to go on success. start puts the optional episode, project
 * and channel ids into the intent as extras. onCreate binds the layout and seeds the device id,
 * then sets up focus, throttled click streams and LiveData observers. The view model's inProgress,
 * email, password, success and requestError values drive the progress bar, the error texts and
 * navigation, and click subscriptions are held in compositeDisposable from BaseActivity.
 */
package com.drameria.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.R
import com.drameria.databinding.ActivityLoginBinding
import com.drameria.utils.extensions.getDeviceId as getAppDeviceId
import com.drameria.utils.extensions.hideKeyBoard
import com.drameria.utils.extensions.isValidEmail
import com.drameria.view.fragments.BaseFragment
import com.drameria.viewmodel.SignInViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.koin.android.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val viewModel: SignInViewModel by viewModel()

    companion object {
        // With the default, CLEAR_TASK together with NEW_TASK starts this screen as the only
        // activity in a fresh task. Null ids are still put as extras and read back as null in the
        // success observer.
        fun start(context: Context, clearPreviousActivities: Boolean = true,
                  episodeId: String? = null, projectId: String? = null, channelId: String? = null) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("EPISODE_ID", episodeId)
            intent.putExtra("CHANNEL_ID", channelId)
            intent.putExtra("PROJECT_ID", projectId)
            if (clearPreviousActivities) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun getDefaultFragment(): BaseFragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model and lifecycle owner are set on the binding so the layout's binding
        // expressions can read and observe the view model's LiveData.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.uniqueDeviceId.value = getAppDeviceId() // aliased: API 34's Context.getDeviceId() (Int) hides the extension
        setupFocuses()
        setupClicks()
        setupViewModelCallbacks()
    }

    private fun setupFocuses() {
        binding.loginEmailText.requestFocus()
        // Either button gaining focus hides the soft keyboard opened for the text fields.
        binding.signInBtn.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) hideKeyBoard() }
        binding.returnBtn.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) hideKeyBoard() }
    }

    private fun setupClicks() {
        // throttleFirst passes the first click and drops further ones for 500 ms, so a double
        // press sends one request. The inProgress check also blocks a new sign-in while one is
        // still running.
        binding.signInBtn.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onNext = {
                    if (viewModel.inProgress.value != true && areFieldsValid()) {
                        viewModel.signInUser()
                    }
                }
            )
            .also {
                // Adding the subscription to the shared compositeDisposable keeps it with the
                // activity's other subscriptions.
                compositeDisposable.add(it)
            }

        binding.returnBtn.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onNext = {
                    finish()
                }
            )
            .also {
                compositeDisposable.add(it)
            }
    }

    private fun setupViewModelCallbacks() {
        viewModel.inProgress.observe(this, {
            binding.loginProgressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        // Any change to the email or the password clears both error texts, so old validation or
        // server messages go away while the user edits.
        viewModel.email.observe(this, {
            binding.emailErrorText.text = ""
            binding.passwordErrorText.text = ""
        })

        viewModel.password.observe(this, {
            binding.emailErrorText.text = ""
            binding.passwordErrorText.text = ""
        })

        viewModel.success.observe(this, {
            // Both flags are true only when neither EPISODE_ID nor CHANNEL_ID was passed, and then
            // login leads to profile selection. Otherwise this screen closes and playback starts.
            // A non-empty episode id plays that video, and in every other case the channel id is
            // played live.
            val isPlayEpisode =  intent.getStringExtra("EPISODE_ID") == null
            val isPlayLive = intent.getStringExtra("CHANNEL_ID") == null

            if ( isPlayEpisode && isPlayLive){
                SelectProfileActivity.start(this)
            }else {
                finish()
                if (!intent.getStringExtra("EPISODE_ID").isNullOrEmpty()) {
                    VideoPlayerActivity.playVOD(this, intent.getStringExtra("EPISODE_ID"))
                } else {
                    VideoPlayerActivity.playLive(this, intent.getStringExtra("CHANNEL_ID"))
                }
            }
        })

        viewModel.requestError.observe(this, {
            it?.let {
                // This one error key is mapped to a local string. Any other error shows its own
                // message under the password field, and a null error is ignored.
                if (it.errorKey == "email_or_pass_incorrect") {
                    binding.passwordErrorText.text = getString(R.string.error_email_or_pass_incorrect)
                } else {
                    binding.passwordErrorText.text = it.message
                }
            }
        })
    }

    /**
     * Both checks always run, so both error texts can be set at once. For example, an empty email
     * and an empty password return false with the empty-email and empty-password messages.
     */
    private fun areFieldsValid(): Boolean {
        var result = true

        if (viewModel.password.value.isNullOrEmpty()) {
            result = false
            binding.passwordErrorText.text = getString(R.string.error_pass_is_empty)
        }

        if (!isValidEmail(viewModel.email.value)) {
            result = false
            binding.emailErrorText.text = if (viewModel.email.value.isNullOrEmpty())
                getString(R.string.error_email_is_empty)
            else
                getString(R.string.error_email_not_valid)
        }

        return result
    }

}
