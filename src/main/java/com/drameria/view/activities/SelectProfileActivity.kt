/*
 * onCreate binds the layout, wires the profile list, the connection observer and the ViewModel
 * observers, then asks the ViewModel for the profiles. Profiles arrive through profilesLiveData
 * into the adapter. A connection error swaps the content for a placeholder, and the connection
 * observer undoes that and requests the list again once the device is online. Tapping a profile
 * saves its id and starts MainActivity.
 */
package com.drameria.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drameria.R
import com.drameria.databinding.ActivitySelectProfileBinding
import com.drameria.managers.ConnectionManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.utils.extensions.showToast
import com.drameria.view.adapters.recycler.ProfilesAdapter
import com.drameria.view.fragments.BaseFragment
import com.drameria.viewmodel.ProfilesViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Lists the account's profiles with the current one focused. The chosen profile is stored (it is
 * sent as the Profile header from then on) and the main screen opens.
 */
class SelectProfileActivity : BaseActivity() {

    companion object {
        /**
         * By default the new task replaces the whole back stack, so pressing back here leaves the
         * app; with false the screen is pushed on top of the current stack.
         */
        fun start(context: Context, clearPreviousActivities: Boolean = true) {
            val intent = Intent(context, SelectProfileActivity::class.java)
            if (clearPreviousActivities) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySelectProfileBinding
    private val viewModel: ProfilesViewModel by viewModel()
    private val connectionManager: ConnectionManager by inject()
    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private val adapter: ProfilesAdapter by inject()

    override fun getDefaultFragment(): BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_profile)
        // Without a lifecycle owner, layout expressions bound to the ViewModel's LiveData would
        // not refresh when the values change.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupProfilesRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
        viewModel.getProfileList()
    }

    private fun setupProfilesRecyclerView() {
        // Set before the adapter is attached to the list, so the first bind already has the
        // current profile id.
        adapter.currentSelectedProfileId = sharedPreferencesManager.getUserProfileId()
        // position indexes the adapter's profiles; getOrNull ignores a click while the list is
        // null or out of range, for example position 3 with two profiles does nothing.
        adapter.onItemClick = { position ->
            adapter.profiles?.getOrNull(position)?.let { profile ->
                sharedPreferencesManager.setUserProfileId(profile.id)
                // The id is stored before MainActivity starts, so the preferences already hold the
                // new profile when it opens.
                MainActivity.start(this)
            }
        }
        // Horizontal and not reversed: profiles run left to right in list order.
        binding.profilesRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.profilesRecyclerView.adapter = adapter
    }

    private fun setupConnectionCallbacks() {
        // Only a true value while the placeholder is visible does anything; going offline alone
        // shows nothing, as the placeholder appears only through a request error below.
        connectionManager.isConnected().observe(this, Observer {
            // Back online after a connection error: the list is asked for again.
            if (it && binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                binding.noConnectionPlaceholder.root.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
                viewModel.getProfileList()
            }
        })
    }

    private fun setupViewModelCallbacks() {
        viewModel.profilesLiveData.observe(this, Observer {
            // The whole list is replaced, so every item is redrawn.
            adapter.profiles = it
            adapter.notifyDataSetChanged()
        })

        viewModel.requestError.observe(this, Observer {
            // Exact string match: any other type, including a different casing, shows only a toast
            // and keeps the list visible.
            if (it.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            } else {
                showToast(getString(R.string.request_error))
            }
        })
    }
}
