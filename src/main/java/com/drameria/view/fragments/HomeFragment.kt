/*
 * Shows the home screen as a vertical list of content blocks from HomeViewModel, and wires click
 * callbacks on the injected BlocksAdapter that open the live player, the VOD player, the project
 * screen or an explore fragment. onViewCreated sets up the list first, then the connection, view
 * model and event bus observers, so the adapter and blocksList exist before any blocks arrive.
 * Slider links are sorted by path segment, and episode or track links only open screens once
 * VideoPlayerViewModel emits stream settings. After a connection error, a restored connection
 * hides the placeholder and reloads the home data.
 */
package com.drameria.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.drameria.R
import com.drameria.databinding.FragmentHomeBinding
import com.drameria.eventbus.MessageEventBus
import com.drameria.eventbus.eventmodels.ScrollToTopEventModel
import com.drameria.listeners.RecyclerBlockSelectedListener
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.block.BlockEntity
import com.drameria.utils.custom_views.PreCachingLayoutManager
import com.drameria.utils.extensions.getGenreIdentifier
import com.drameria.utils.extensions.getScreenHeight
import com.drameria.utils.extensions.isAloulaLink
import com.drameria.utils.extensions.showToast
import com.drameria.view.activities.MainActivity
import com.drameria.view.activities.ProjectFinalActivity
import com.drameria.view.activities.VideoPlayerActivity
import com.drameria.view.adapters.recycler.BlocksAdapter
import com.drameria.viewmodel.HomeViewModel
import com.drameria.viewmodel.VideoPlayerViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding

    private var eventBusDisposable: Disposable? = null

    /**
     * The same list object is handed to adapter.blocks, and the blocks observer changes it in
     * place rather than replacing it, so the adapter always reads the current data; it is null
     * until setupBlockRecyclerView runs.
     */
    private var blocksList: ArrayList<BlockEntity>? = null
    override var slideMenuPosition: Int = 0

    private val viewModel: HomeViewModel by viewModel()
    private val videoPlayerViewModel: VideoPlayerViewModel by viewModel()

    private val connectionManager: ConnectionManager by inject()
    private val adapter: BlocksAdapter by inject()

    companion object {
        // Path segment names that the slider link handler looks for in link.pathSegments.
        const val CHANNEL = "channel"
        const val LIVE = "live"

        const val PROGRAMS = "programs"
        const val SERIES = "series"
        const val EPISODE = "episode"
        const val TRACK = "track"
        const val TITLE = "title"

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBlockRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
        setupEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventBusDisposable?.dispose()
    }

    private fun setupBlockRecyclerView() {
        // A fresh empty list is shared with the adapter here, so any blocks from an earlier view
        // are dropped when the view is recreated.
        blocksList = arrayListOf()

        adapter.blocks = blocksList
        adapter.isHomePage = true

        // Null when the fragment has no activity attached.
        adapter.screenHeight = activity?.getScreenHeight()

        adapter.onLiveClick = { channelEntity ->
            VideoPlayerActivity.playLive(requireContext(), channelEntity?.id)
        }
        adapter.onVideoClick = { projectEntity ->
            VideoPlayerActivity.playVOD(requireContext(), projectEntity?.id, getString(R.string.episode_number, projectEntity?.episodeNumber), previewImage = projectEntity?.image)
        }
        // Playback resumes from continueEntity.secondsFrom, or from 0 when it is missing.
        adapter.onVideoContinueClick = { projectEntity, continueEntity ->
            VideoPlayerActivity.playVOD(requireContext(), continueEntity?.videoId, getString(R.string.episode_number, continueEntity?.episodeNumber), continueEntity?.secondsFrom ?: 0L)
        }
        adapter.onProjectClick = { projectEntity ->
            ProjectFinalActivity.start(requireContext(), projectEntity?.id)
        }
        // The safe cast makes the click do nothing if the host activity is not MainActivity.
        adapter.onExploreItemClick = { itemId, itemType ->
            (activity as? MainActivity)?.addFragment(this, ExploreFragment.newInstance(itemId, itemType))
        }
        // The branches are tested in order and the first match wins, so a path containing both
        // "series" and "live" opens live; a link that passes isAloulaLink but matches no branch,
        // or fails it, shows the request_error toast.
        adapter.sliderLinkClickListener = sliderListener@{ link ->

            val linkText = link.toString()

            if (linkText.isAloulaLink()) {
                val linkPath = link.pathSegments

                if (linkPath != null && (linkPath.contains(LIVE) || linkPath.contains(CHANNEL))) {

                    // The last segment identifies the channel unless the link only points to the live section
                    val lastSegment: String? = linkPath.last()
                    // For path segments [live, x] the channel is "x"; for [live] alone it is null,
                    // and the player gets no channel.
                    val channelSegment = if (lastSegment != LIVE && lastSegment != CHANNEL) lastSegment else null
                    VideoPlayerActivity.playLive(requireContext(), null, channelSegment)
                    return@sliderListener

                } else if (linkPath != null && linkPath.contains(PROGRAMS)) {

                    // The genre taken from the link preselects the programs list; the unchecked
                    // cast throws if the host is not MainActivity.
                    val linkGenreIdentifier = link.getGenreIdentifier()
                    (activity as MainActivity).showFragment(fragmentToShow = ProgramsFragment.newInstance(linkGenreIdentifier))
                    return@sliderListener

                } else if (linkPath != null && linkPath.contains(SERIES)) {

                    val linkGenreIdentifier = link.getGenreIdentifier()
                    (activity as MainActivity).showFragment(fragmentToShow = SeriesFragment.newInstance(linkGenreIdentifier))
                    return@sliderListener

                } else if (linkPath != null && (linkPath.contains(EPISODE) || linkPath.contains(TRACK))) {

                    // The id is kept on the view model because the screens are opened later, by
                    // the streamSettings observer, once getStreamInfo answers.
                    linkPath.lastOrNull()?.let {
                        viewModel.sliderEpisodeId = it
                        videoPlayerViewModel.getStreamInfo(it)
                    }
                    return@sliderListener

                } else if (linkPath != null && linkPath.contains(TITLE)) {

                    // last() cannot fail here, because contains(TITLE) already proved the list is
                    // not empty.
                    linkPath.last()?.let {
                        ProjectFinalActivity.start(requireContext(), it)
                    }
                    return@sliderListener
                }

                activity?.showToast(getString(R.string.request_error))

            } else {
                activity?.showToast(getString(R.string.request_error))
            }
        }

        // The extra layout space is 25 screen heights, for example 1920 px gives 48000 px; it
        // falls back to 0 when there is no activity.
        val manager = PreCachingLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false, (activity?.getScreenHeight()
                ?: 0) * 25)
        binding.homeRecyclerView.apply {

            // Selecting a block scrolls the outer nested scroll view to the block's Y offset, so
            // the block comes into view.
            setRecyclerBlockSelectedListener(object : RecyclerBlockSelectedListener {
                override fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View) {
                    binding.homeNestedScrollView.smoothScrollTo(0, blockYPosition)
                }
            })

            layoutManager = manager
            adapter = this@HomeFragment.adapter
        }
    }


    private fun setupEventBus() {
        // The subscription is kept so onDestroyView can dispose it, and events are delivered on
        // the main thread because the handler touches views.
        eventBusDisposable = MessageEventBus
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    when (it) {
                        is ScrollToTopEventModel -> {
                            // After scrolling up, the first list child takes focus and sends a
                            // focused accessibility event, so focus and announcement follow the
                            // scroll.
                            binding.homeNestedScrollView.smoothScrollTo(0, binding.homeNestedScrollView.y.toInt())
                            binding.homeRecyclerView.getChildAt(0)?.requestFocus()
                            binding.homeRecyclerView.getChildAt(0)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }
                }
            )

    }

    private fun setupConnectionCallbacks() {
        // Data is reloaded only if the placeholder is showing, which happens only after a
        // CONNECTION_ERROR; when already connected, a connectivity change does nothing.
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer {
            if(it) {
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {

                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.homeRecyclerView.visibility = View.VISIBLE

                    viewModel.getHome()
                }
            }
        })
    }
    private fun setupViewModelCallbacks() {
        viewModel.requestError.observe(viewLifecycleOwner, Observer {
            // A connection error swaps the list for the placeholder, which the connection observer
            // later swaps back; any other error only shows a toast.
            if(it.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.homeRecyclerView.visibility = View.GONE
            } else {
                activity?.showToast(getString(R.string.request_error))
            }
        })

        viewModel.blocks.observe(viewLifecycleOwner, Observer {

            // The list is cleared and refilled rather than reassigned because the adapter holds
            // this exact instance; notifyDataSetChanged then rebinds every block.
            blocksList?.clear()
            blocksList?.addAll(it)

            adapter.notifyDataSetChanged()

            requestFocus()

        })

        videoPlayerViewModel.streamSettings.observe(viewLifecycleOwner, Observer {
            // Both activities are started in sequence, and the player opens last with the id
            // stored from the slider link; a null emission opens nothing.
            it?.let {
                ProjectFinalActivity.start(requireContext(), it.program)
                VideoPlayerActivity.playVOD(requireContext(), viewModel.sliderEpisodeId)
            }
        })
        videoPlayerViewModel.requestError.observe(viewLifecycleOwner, Observer {
           // Stream lookup errors never show the placeholder, only a toast that depends on the
           // error type.
           if(it.type == "CONNECTION_ERROR") {
               activity?.showToast(getString(R.string.network_error))
           } else {
               activity?.showToast(getString(R.string.request_error))
           }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // When the fragment is shown again, focus goes back to the list's last focused child, or
        // to the list itself if there is none.
        if(!hidden) {
            val homeRecyclerFocusedChild = binding.homeRecyclerView.getCurrentFocusedView()
            if (homeRecyclerFocusedChild != null) homeRecyclerFocusedChild.requestFocus()
            else binding.homeRecyclerView.requestFocus()
        }

        // Focus tracking in the list is switched off while the fragment is hidden and back on when
        // it is shown.
        binding.homeRecyclerView.setShouldListenFocusChanges(!hidden)
    }
    /**
     * Same focus rule as in onHiddenChanged; it also runs after each blocks update and when the
     * drawer loses focus.
     */
    override fun requestFocus() {
        val homeRecyclerFocusedChild = binding.homeRecyclerView.getCurrentFocusedView()
        if (homeRecyclerFocusedChild != null) homeRecyclerFocusedChild.requestFocus()
        else binding.homeRecyclerView.requestFocus()
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        // Focus is pulled back into the list only when the drawer gives it up.
        if(!hasFocus) {
            requestFocus()
        }
    }
    override fun onPause() {
        super.onPause()
        // Playback in the adapter is paused and resumed with the fragment, but only if a media
        // listener has been set.
        adapter.mediaListener?.onVideoPaused()
    }

    override fun onResume() {
        super.onResume()
        adapter.mediaListener?.onVideoResumed()
    }

}
