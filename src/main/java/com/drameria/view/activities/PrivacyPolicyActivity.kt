/*
 * Shows the privacy policy through a data-bound layout backed by PrivacyPolicyViewModel, and
 * closes when the back button is tapped. The back button's taps are handled as an RxJava stream
 * that is kept in the activity's compositeDisposable.
 */
package com.drameria.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.R
import com.drameria.databinding.ActivityPrivacyPolicyBinding
import com.drameria.view.fragments.BaseFragment
import com.drameria.viewmodel.PrivacyPolicyViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class PrivacyPolicyActivity : BaseActivity() {

  private lateinit var binding: ActivityPrivacyPolicyBinding
  private val viewModel: PrivacyPolicyViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding =
      DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy)
    // Setting the lifecycle owner lets the layout's bindings follow this activity's lifecycle, and
    // the view model is attached before setupClicks runs.
    binding.lifecycleOwner = this
    binding.viewModel = viewModel
    setupClicks()
  }

  private fun setupClicks() {
    // throttleFirst passes the first tap and drops any others in the next 500 ms, so a quick
    // double tap calls finish once.
    compositeDisposable.add(binding.privacyBackButton.clicks()
      .throttleFirst(500, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = Throwable::printStackTrace,
        onNext = {
          finish()
        }
      )
    )
  }

  /**
   * Returns null because the layout has no fragment to host.
   */
  override fun getDefaultFragment(): BaseFragment? = null

  companion object {
    fun start(context: Context) =
      context.startActivity(Intent(context, PrivacyPolicyActivity::class.java))
  }
}
