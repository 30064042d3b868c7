/*
 * Shows a splash image and then hands off to MainActivity. At creation it first shows a previously
 * stored image URL, if there is one, and asks the view model for settings. When the settings
 * arrive, their splash_logo is shown only if no stored image was. The screen then leaves at once,
 * or after a four-second wait when that logo is set.
 */
package com.drameria.view.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drameria.R
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.entites.SettingsEntity
import com.drameria.view.fragments.BaseFragment
import com.drameria.viewmodel.SplashViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    private val splashViewModel by viewModel<SplashViewModel>()

    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    /**
     * Set to true once a stored URL has been loaded, so the settings observer does not replace
     * that image.
     */
    private var hasGif: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        setupDefaultValues()
        setupViewModelCallbacks()
    }

    private fun setupViewModelCallbacks() {

        splashViewModel.settingsLiveData.observe(this, Observer<SettingsEntity> { settingsEntity ->
            settingsEntity?.let {
                // Both caches are skipped here and in setupDefaultValues, so each load fetches the
                // image again instead of reusing an older copy.
                if (!hasGif)
                    Glide.with(this)
                        .load(it.splash_logo)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(findViewById<ImageView>(R.id.splashImageView))

                // A null or empty splash_logo means there is nothing to show, so MainActivity
                // opens with no delay. Otherwise the image gets 4000 ms on screen.
                if (it.splash_logo.isNullOrEmpty())
                    goToMainActivity(false)
                else
                    goToMainActivity()
            }
        })
    }

    private fun goToMainActivity(shouldMakeDelay: Boolean = true) {
        if (shouldMakeDelay) {
            // Observable.empty emits no items, but delay also postpones its completion. onComplete
            // therefore runs 4000 ms later on the main thread. The subscription is kept in
            // compositeDisposable.
            compositeDisposable.add(
                Observable.empty<Any>()
                    .delay(4000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onComplete = {
                        finish()
                        MainActivity.start(this)
                    })
            )
        } else {
            finish()
            MainActivity.start(this)
        }
    }

    private fun setupDefaultValues() {

        // Runs before getSettings is called, so a stored image is already requested and hasGif is
        // already true before any settings can reach the observer.
        sharedPreferencesManager.getLastSplashImageUrl()?.let {
            hasGif = true
            Glide.with(this)
                .load(it)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(findViewById<ImageView>(R.id.splashImageView))

        }


        splashViewModel.getSettings()
    }

    override fun getDefaultFragment(): BaseFragment? = null

}
