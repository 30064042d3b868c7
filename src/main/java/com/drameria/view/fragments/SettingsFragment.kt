/*
 * Shows a settings screen whose layout binds to the preferences manager and the profiles view
 * model, and wires five buttons to open the account, login, privacy, logout and language screens.
 * onCreateView must run first, because onViewCreated fetches account info into the bound view
 * model and subscribes to clicks on views from the binding. Each click stream is throttled,
 * delayed and added to the base class's compositeDisposable. Focus edges depend on whether an
 * access token is stored. The options container takes focus back when the fragment is shown again
 * or when drawer navigation loses focus.
 */
package com.drameria.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.R
import com.drameria.databinding.FragmentSettingsBinding
import com.drameria.managers.SharedPreferencesManager
import com.drameria.view.activities.LoginActivity
import com.drameria.view.activities.LogoutAlertActivity
import com.drameria.view.activities.PrivacyPolicyActivity
import com.drameria.view.activities.SelectProfileActivity
import com.drameria.view.activities.SwitchLanguageAlertActivity
import com.drameria.viewmodel.ProfilesViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class SettingsFragment : BaseFragment() {

    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private val viewModel: ProfilesViewModel by viewModel()
    private lateinit var binding: FragmentSettingsBinding

    override var slideMenuPosition = 5

    companion object {
        fun newInstance() =
            SettingsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment machinery, not here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        binding.sharedPref = sharedPreferencesManager
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout refresh the views while
        // this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding holds the view model, so the account info it loads reaches the
        // views through data binding.
        viewModel.getCurrentAccountInfo()
        setupSettingsButtons()
    }

    private fun setupSettingsButtons() {
        // throttleFirst passes only the first click in each 350 ms window, and delay then holds it
        // 350 ms. Clicks at 0 ms and 200 ms give one launch at about 350 ms. delay moves emissions
        // off the main thread, so observeOn brings them back before the activity starts.
        compositeDisposable.add(binding.settingsAccountManagmentButton.clicks()
                .throttleFirst(350, TimeUnit.MILLISECONDS)
                .delay(350, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { it.printStackTrace() }, onNext = {
                    SelectProfileActivity.start(requireContext(), false) })
        )

        // Uses the same throttle and delay pattern as the account button.
        compositeDisposable.add(binding.settingsLoginButton.clicks()
                .throttleFirst(350, TimeUnit.MILLISECONDS)
                .delay(350, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { it.printStackTrace() }, onNext = {
                    LoginActivity.start(requireContext(), false) })
        )

        compositeDisposable.add(binding.settingsPrivacyButton.clicks()
                .throttleFirst(350, TimeUnit.MILLISECONDS)
                .delay(350, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { it.printStackTrace() }, onNext = {
                    PrivacyPolicyActivity.start(requireContext()) })
        )

        compositeDisposable.add(binding.settingsLogoutButton.clicks()
                .throttleFirst(350, TimeUnit.MILLISECONDS)
                .delay(350, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { it.printStackTrace() }, onNext = {
                    LogoutAlertActivity.start(requireContext()) })
        )

        compositeDisposable.add(binding.settingsLangButton.clicks()
                .throttleFirst(350, TimeUnit.MILLISECONDS)
                .delay(350, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { it.printStackTrace() }, onNext = {
                    SwitchLanguageAlertActivity.start(requireContext()) })
        )

        // Keep focus from leaving the first and last visible buttons
        if (sharedPreferencesManager.getUserAccessToken().isNullOrEmpty()) {
            // With no token, login is the top focusable item and privacy the bottom one. Pointing
            // each at itself stops D-pad focus from moving past them.
            binding.settingsLoginButton.nextFocusUpId = R.id.settingsLoginButton
            binding.settingsPrivacyButton.nextFocusDownId = R.id.settingsPrivacyButton
        } else {
            // With a token, account management and logout become the focus edges instead.
            binding.settingsAccountManagmentButton.nextFocusUpId = R.id.settingsAccountManagmentButton
            binding.settingsLogoutButton.nextFocusDownId = R.id.settingsLogoutButton
        }

        // Any stored language other than "en", including null, gets the Arabic label.
        if (sharedPreferencesManager.getLang() == "en") {
            binding.settingsLangButton.text = String.format(getString(R.string.language) + " (%s)", "English")
        } else {
            binding.settingsLangButton.text = String.format(getString(R.string.language) + " (%s) ", getString(R.string.arabic_lang))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Restores focus when the fragment is shown again after being hidden.
        if (!hidden) requestFocus()
    }

    override fun requestFocus() {
        binding.settingsOptionsContainer.requestFocus()
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        // When the drawer navigation gives up focus, the options container takes it so the screen
        // stays navigable.
        if (!hasFocus) requestFocus()
    }
}
