/*
 * Tells a signed-out user that signing in is needed, with a login button and a return button. Any
 * episode, project and channel ids passed in are carried through to LoginActivity.
 */
package com.drameria.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drameria.databinding.ActivityNeedToAuthBinding
import com.drameria.utils.extensions.onThrottleClick
import com.drameria.view.fragments.BaseFragment

class NeedToAuthActivity : BaseActivity() {

  private val binding by lazy { ActivityNeedToAuthBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setupClicks()
  }

  private fun setupClicks() {
    // Closes this screen, then opens login with the ids this activity was started with; any id not
    // supplied arrives as null.
    binding.logInButton.onThrottleClick {
      finish()
      LoginActivity.start(
        this,
        false,
        intent.getStringExtra(EPISODE_ID),
        intent.getStringExtra(PROJECT_ID),
        intent.getStringExtra(CHANNEL_ID)
      )
    }
    binding.returnButton.onThrottleClick {
      finish()
    }
  }

  /**
   * Returns null because the screen comes entirely from its own layout.
   */
  override fun getDefaultFragment(): BaseFragment? = null

  companion object {
    const val PROJECT_ID = "PROJECT_ID"
    const val EPISODE_ID = "EPISODE_ID"
    const val CHANNEL_ID = "CHANNEL_ID"
    /**
     * Every id is optional, so callers can pass only the ones they have.
     */
    fun start(
      context: Context,
      episodeId: String? = null,
      projectId: String? = null,
      channelId: String? = null
    ) =
      context.startActivity(
        Intent(context, NeedToAuthActivity::class.java)
          .putExtra(PROJECT_ID, projectId)
          .putExtra(EPISODE_ID, episodeId)
          .putExtra(CHANNEL_ID, channelId)
      )
  }
}
