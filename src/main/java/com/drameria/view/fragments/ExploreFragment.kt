/*
 * Shows an explore screen for one genre, programs section or channel, chosen by the id and type
 * passed to newInstance. When the view is created, the id and type are handed to ExploreViewModel
 * and data is requested. The fragment then observes its LiveData: blocks refill a list that
 * BlocksAdapter shares and also set the header banner, progress hides the spinner, and errors show
 * either a no-connection placeholder or a toast. A connection observer repeats the request only
 * while that placeholder is visible, so reconnecting reloads the screen only after a connection
 * error.
 */
package com.drameria.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drameria.R
import com.drameria.databinding.FragmentExploreBinding
import com.drameria.managers.ConnectionManager
import com.drameria.utils.custom_views.PreCachingLayoutManager
import com.drameria.utils.extensions.getScreenHeight
import com.drameria.utils.extensions.showToast
import com.drameria.view.activities.ProjectFinalActivity
import com.drameria.view.adapters.binder.setExploreChannelCoverImage
import com.drameria.view.adapters.binder.setExploreChannelLogoImage
import com.drameria.view.adapters.binder.setExploreGenreCoverImage
import com.drameria.view.adapters.recycler.BlocksAdapter
import com.drameria.viewmodel.ExploreViewModel
import com.drameria.model.entites.block.BlockEntity
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class ExploreFragment : BaseFragment() {

    private val viewModel: ExploreViewModel by viewModel()
    private val adapter: BlocksAdapter by inject()
    private val connectionManager: ConnectionManager by inject()

    private lateinit var binding: FragmentExploreBinding
    private var itemsList: ArrayList<BlockEntity>? = null

    companion object {

        private const val ITEM_ID = "item_id"
        private const val ITEM_TYPE = "item_type"

        /**
         * Id and type go into the arguments bundle, which survives fragment recreation, and are
         * read back in onViewCreated.
         */
        fun newInstance(itemId: String, itemType: String): ExploreFragment =
            ExploreFragment().apply {
                arguments = bundleOf(
                    ITEM_ID to itemId, ITEM_TYPE to itemType
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become empty strings, which match no branch in requestData, so no
        // request is made.
        setupViewModel(arguments?.getString(ITEM_ID).orEmpty(), arguments?.getString(ITEM_TYPE).orEmpty())
        setupClicks()
        setupRV()
        setupViewModelCallbacks()
        setupConnectionCallbacks()
    }

    private fun setupViewModel(itemId: String, itemType: String) {
        viewModel.itemId = itemId
        viewModel.itemType = itemType
        // The request starts before the observers in setupViewModelCallbacks are attached; a
        // LiveData observer still receives the latest value once it becomes active.
        requestData()
    }

    private fun requestData() {
        // This when has no else branch, so any other type requests nothing and the progress bar
        // stays visible.
        when (viewModel.itemType) {
            "genres" -> viewModel.getExploreGenre()
            "programssections" -> viewModel.getExploreSection()
            "channels" -> viewModel.getExploreChannels()
        }
    }

    private fun setupRV() {
        // The adapter holds this same list as its blocks, so the blocks observer clears and
        // refills it in place and then calls notifyDataSetChanged instead of assigning a new list.
        itemsList = arrayListOf()
        adapter.apply {
            isExplorePage = true
            shouldCheckViewsOnTop = false
            shouldCheckViewsOnBottom = true
            blocks = itemsList
            screenHeight = activity?.getScreenHeight()
            onProjectClick = { ProjectFinalActivity.start(requireContext(), it?.id) }
        }
        val layoutManager = PreCachingLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false,
            (activity?.getScreenHeight() ?: 0) * 25
        )
        binding.exploreRecyclerView.setOnTop(false)
        binding.exploreRecyclerView.layoutManager = layoutManager
        binding.exploreRecyclerView.adapter = adapter
    }

    private fun setupViewModelCallbacks() {
        viewModel.apply {
            inProgress.observe(viewLifecycleOwner, Observer {
                // The progress bar is only ever hidden here; a later true value does not show it
                // again.
                if (it == false && binding.exploreProgressBar.visibility != View.GONE) {
                    binding.exploreProgressBar.visibility = View.GONE
                }
            })
            blocks.observe(viewLifecycleOwner, Observer {
                setupBanner(it)
                itemsList?.clear()
                itemsList?.addAll(it)
                adapter.notifyDataSetChanged()
                requestFocus()
            })
            headerPosition.observe(viewLifecycleOwner, Observer {

            })
            requestError.observe(viewLifecycleOwner, Observer {
                // The placeholder's visibility also acts as the retry flag that
                // setupConnectionCallbacks checks.
                if (it.type == "CONNECTION_ERROR") {
                    binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                } else {
                    activity?.showToast(getString(R.string.request_error))
                }
            })
        }
    }

    private fun setupBanner(blocks: ArrayList<BlockEntity>) {
        // Channel info comes first: when a channel_info block has at least one channel, genre info
        // is never checked. When neither kind is found, the cover keeps its current image.
        val channelInfo = blocks.firstOrNull { it.type == "channel_info" }?.channels?.getOrNull(0)
        if (channelInfo != null) {
            binding.cover.setExploreChannelCoverImage(channelInfo)
            binding.channelLogo.setExploreChannelLogoImage(channelInfo)
            return
        }
        val genreInfo = blocks.firstOrNull { it.type == "genre_info" }?.genres?.getOrNull(0)
        if (genreInfo != null) {
            binding.cover.setExploreGenreCoverImage(genreInfo)
        }
    }

    private fun setupConnectionCallbacks() {
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer { isConnected ->
            if (isConnected) {
                // Without this check, every connected emission would fetch the data again, even
                // when nothing failed.
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    requestData()
                }
            }
        })
    }

    private fun setupClicks() {

    }

    override fun requestFocus() {
        // Focus goes back to the focused item if there is one, otherwise to the list itself.
        binding.exploreRecyclerView.currentFocusedView?.requestFocus() ?: binding.exploreRecyclerView.requestFocus()
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        // When focus leaves the drawer, it returns to the list.
        if (!hasFocus) requestFocus()
    }
}
