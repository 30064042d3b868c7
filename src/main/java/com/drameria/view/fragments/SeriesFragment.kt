/*
 * Shows series blocks filtered by channel and genre, driven by LiveData from SeriesViewModel.
 * onCreate reads an optional genre id and starts loading channels; onViewCreated then wires the
 * channel popup, the genre strip, the block list, connectivity handling and the view-model
 * observers. Picking a channel clears the blocks and reloads genres. Picking a genre clears the
 * blocks, moves the highlight and requests filtered series. Blocks and paginated episodes then
 * fill the vertical list, and genresList and programsList are mutated in place, each change
 * followed by an adapter notify call.
 */
package com.drameria.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drameria.R
import com.drameria.databinding.FragmentSeriesBinding
import com.drameria.eventbus.MessageEventBus
import com.drameria.eventbus.eventmodels.ScrollToTopEventModel
import com.drameria.listeners.RecyclerBlockSelectedListener
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.ChannelEntity
import com.drameria.model.entites.GenreBlockModel
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.block.BlockEntity
import com.drameria.utils.custom_views.PreCachingLayoutManager
import com.drameria.utils.extensions.getScreenHeight
import com.drameria.utils.extensions.showToast
import com.drameria.view.activities.ProjectFinalActivity
import com.drameria.view.adapters.recycler.BlocksAdapter
import com.drameria.view.adapters.recycler.GenresAdapter
import com.drameria.view.adapters.recycler.PopupChannelsAdapter
import com.drameria.viewmodel.SeriesViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class SeriesFragment : BaseFragment() {
    internal val viewModel: SeriesViewModel by viewModel()
    private val connectionManager: ConnectionManager by inject()
    private val programsAdapter: BlocksAdapter by inject()
    internal val popupChannelsAdapter: PopupChannelsAdapter by inject()
    private val genresAdapter: GenresAdapter by inject()
    /**
     * Created in setupEventBus and disposed in onDestroyView, so each view lifetime holds one bus
     * subscription.
     */
    private var eventBusDisposable: Disposable? = null

    private var channelsList: ArrayList<ChannelEntity>? = null
    private var genresList: java.util.ArrayList<GenreBlockModel>? = null
    private var programsList: java.util.ArrayList<BlockEntity>? = null

    /**
     * Becomes true only when a genre id arrives in the arguments; the genres observer then shows
     * every genre at once and keeps the "more" button hidden.
     */
    private var expandGenresOnStart: Boolean = false

    override var slideMenuPosition: Int = 3


    companion object {
        const val GENRE_ID = "GENRE_ID"

        /**
         * The key is written even when genreId is null; onCreate skips a null value, so a plain
         * newInstance() leads to the collapsed six-genre strip.
         */
        fun newInstance(genreId: String? = null): SeriesFragment {
            val fragment = SeriesFragment()
            val bundle = Bundle()
            bundle.putString(GENRE_ID, genreId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The inner it is the genre id string, which shadows the outer Bundle.
            it.getString(GENRE_ID)?.let {
                viewModel.externalGenreId = it
                expandGenresOnStart = true
            }
        }
        // Requested before any view exists; the channels observer registered later with
        // viewLifecycleOwner still gets the latest value, because LiveData delivers it to a newly
        // active observer.
        viewModel.getListChannels()
    }

    private lateinit var binding: FragmentSeriesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: genresList and programsList are created in the setup calls before
        // setupViewModelCallbacks registers observers. A value delivered on registration would
        // otherwise hit null lists and be dropped by the ?. calls.
        setupChannelsPopup()
        setupGenresList()
        setupProgramsRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
        setupEventBus()
    }

    private fun setupEventBus() {
        eventBusDisposable = MessageEventBus.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { it ->
                when (it) {
                    // Scroll-to-top events are received but not acted on here
                    is ScrollToTopEventModel -> {
                    }
                }
            }
    }

    private fun setupChannelsPopup() {
        // The "all channels" entry carries only a localized title; set at once, before the channels answer.
        viewModel.allChannelsOption.setValue(
            ChannelEntity(
                title = getString(R.string.all_channels)
            )
        )

        // Tints the label and icon white while the button has focus and tundra_light otherwise.
        binding.seriesChannelsButton.setOnFocusChangeListener { _, hasFocus ->
            binding.seriesChannelText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.white else R.color.tundra_light
                )
            )

            binding.seriesChannelImg.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),

                    if (!hasFocus) R.color.tundra_light else R.color.white
                )
            )
        }

        // The popup is rebuilt on every click from the current channels value, so it always
        // reflects the latest list.
        binding.seriesChannelsButton.setOnClickListener {
            val popupView = LayoutInflater.from(binding.seriesChannelsButton.context)
                .inflate(R.layout.list_popup_view, null)
            val recyclerPopup = popupView.findViewById<RecyclerView>(R.id.popupRecycler)
            val popupWindow = PopupWindow(popupView)
            popupWindow.contentView = popupView
            // The width matches the button. For example, with 4 channels and a 60 px button, the
            // height set below is 60 × 5 = 300 px.
            popupWindow.width = it.width
            // One row per channel plus one extra row
            popupWindow.height = it.height * ((viewModel.channels.value?.size ?: 0) + 1)
            popupWindow.setBackgroundDrawable(null)
            popupWindow.elevation = 0f
            // Lets the popup take focus, so its list can be navigated.
            popupWindow.isFocusable = true
            popupWindow.isClippingEnabled = false

            // This local snapshot shadows the field. The click handler indexes into the same
            // snapshot given to the adapter, and a position out of range posts null through
            // getOrNull.
            val channelsList = viewModel.channels.value ?: arrayListOf()
            popupChannelsAdapter.setChannels(channelsList)
            popupChannelsAdapter.setOnItemClick { position ->
                viewModel.selectedChannel.postValue(channelsList.getOrNull(position))
                popupWindow.dismiss()
            }
            recyclerPopup.layoutManager = LinearLayoutManager(requireContext())
            recyclerPopup.adapter = popupChannelsAdapter
            popupWindow.showAsDropDown(binding.seriesChannelsButton, 0, 0)
        }
    }

    private fun setupGenresList() {

        binding.seriesMoreGenresButton.setOnFocusChangeListener { _, hasFocus ->
            binding.seriesMoreGenresText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.white else R.color.tundra_light
                )
            )
        }

        binding.seriesMoreGenresButton.setOnClickListener {
            // Takes genres from index 6 onward and appends them after the six already shown. For
            // example, 10 genres insert 4 items starting at position 6. Focus then moves to the
            // channel button, because this button is hidden.
            val genres = viewModel.genres.value?.filterIndexed { index, _ -> index >= 6 } ?: emptyList()
            genresList?.addAll(genres)
            genresAdapter.notifyItemRangeInserted(6, genres.size)
            binding.seriesMoreGenresButton.visibility = View.GONE
            binding.seriesChannelsButton.requestFocus()
        }

        // The click callback reads genresList when it fires, so it sees whatever the genres
        // observer has put there since.
        genresList = ArrayList()
        genresAdapter.setGenres(genresList)
        genresAdapter.setOnItemClick { position ->
            viewModel.selectedGenre.postValue(genresList?.getOrNull(position))
        }

        // Receives five display widths as its fourth argument.
        val genresLayoutManager = PreCachingLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false,
            resources.displayMetrics.widthPixels * 5
        )

        binding.genresRecyclerView.layoutManager = genresLayoutManager
        binding.genresRecyclerView.adapter = genresAdapter
    }

    private fun setupProgramsRecyclerView() {
        programsList = ArrayList()

        programsAdapter.setShouldCheckViewsOnTop(false)
        programsAdapter.setShouldCheckViewsOnBottom(true)
        programsAdapter.setBlocks(programsList)
        // Passes null when the fragment has no activity.
        programsAdapter.setScreenHeight(activity?.getScreenHeight())
        programsAdapter.setOnProjectClick { project ->
            ProjectFinalActivity.start(requireContext(), project?.id)
        }

        // Receives 25 screen heights, or 0 when no activity is attached.
        val seriesLayoutManager = PreCachingLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false,
            (activity?.getScreenHeight() ?: 0) * 25
        )

        binding.seriesRecyclerView.setRecyclerBlockSelectedListener(object :
            RecyclerBlockSelectedListener {
            override fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View) {
                // When the last block is selected, the outer scroll view is sent to a y equal to
                // its own height, which moves it toward the bottom.
                if (blockPosition == programsAdapter.itemCount - 1) {
                    binding.seriesNestedScrollView.smoothScrollTo(
                        0,
                        binding.seriesNestedScrollView.height
                    )
                }
            }
        })


        // Each page request uses the currently selected genre and channel ids (null when none is
        // chosen) and the fixed "series" endpoint. Results come back through episodePagingList
        // into paginateResult.
        programsAdapter.setPaginateEpisodes { offset ->
            viewModel.getBlocksByEndpoint(
                viewModel.selectedGenre.value?.id,
                offset,
                "series",
                viewModel.selectedChannel.value?.id
            )
        }
        binding.seriesRecyclerView.setOnTop(false)
        binding.seriesRecyclerView.layoutManager = seriesLayoutManager
        binding.seriesRecyclerView.adapter = programsAdapter
    }

    private fun setupConnectionCallbacks() {
        // Acts only while the placeholder is visible, that is, after a CONNECTION_ERROR. It then
        // restores the content and reloads channels; reconnects while content is shown are
        // ignored.
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer {
            if (it && binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                binding.noConnectionPlaceholder.root.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
                viewModel.getListChannels()
            }
        })
    }

    private fun setupViewModelCallbacks() {
        viewModel.requestError.observe(viewLifecycleOwner, Observer {
            // A CONNECTION_ERROR swaps the content for the placeholder; every other error type
            // only shows a toast.
            when (it.type) {
                "CONNECTION_ERROR" -> {
                    binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                    binding.contentContainer.visibility = View.GONE
                }
                else -> {
                    activity?.showToast(getString(R.string.request_error))
                }
            }
        })

        viewModel.channels.observe(viewLifecycleOwner, Observer {
            // Any channel delivery also clears a placeholder left by an earlier connection error.
            binding.noConnectionPlaceholder.root.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
            channelsList?.clear()
            channelsList?.addAll(it)
        })

        viewModel.selectedChannel.observe(viewLifecycleOwner, Observer {
            // The old blocks are removed at once, so they don't stay on screen while genres
            // reload.
            programsList?.clear()
            programsAdapter.notifyDataSetChanged()
            viewModel.getListGenres()
            binding.seriesChannelsButton.requestFocus()
        })

        viewModel.genres.observe(viewLifecycleOwner, Observer { genres ->
            genresList?.let {
                it.clear()
                binding.seriesMoreGenresButton.visibility = View.GONE
                // With an external genre id the whole list is shown. Otherwise only the first six
                // are shown, plus the button when there are more: 9 genres show 6 with the button,
                // 5 genres show 5 without it.
                if (expandGenresOnStart)
                    it.addAll(genres)
                else {
                    it.addAll(genres.take(6))
                    if (genres.size > 6)
                        binding.seriesMoreGenresButton.visibility = View.VISIBLE
                }
                genresAdapter.notifyDataSetChanged()
            }
        })
        viewModel.selectedGenre.observe(
            viewLifecycleOwner,
            Observer<GenreBlockModel?> {
                programsList?.clear()
                programsAdapter.notifyDataSetChanged()
                // The old highlight's row is looked up before setSelectedGenreId changes it, so
                // both the old and the new rows can be redrawn. indexOfFirst gives -1 when nothing
                // matches, the same value as NO_POSITION.
                val selectedGenrePosition =
                    genresList?.indexOfFirst { item -> item.id == genresAdapter.getSelectedGenreId() }
                        ?: RecyclerView.NO_POSITION

                genresAdapter.setSelectedGenreId(it?.id)

                val newSelectedGenrePosition =
                    genresList?.indexOfFirst { item -> item.id == genresAdapter.getSelectedGenreId() }
                        ?: RecyclerView.NO_POSITION

                genresAdapter.notifyItemChanged(selectedGenrePosition)
                genresAdapter.notifyItemChanged(newSelectedGenrePosition)

                binding.genresRecyclerView.scrollToPosition(newSelectedGenrePosition)
                // Filtered series are requested only after the list is cleared and the highlight
                // has moved.
                viewModel.getSeriesFiltered()
            }
        )

        viewModel.blocks.observe(viewLifecycleOwner, Observer {
            // Each blocks delivery replaces the whole list rather than appending to it.
            programsList?.clear()
            programsList?.addAll(it)
            programsAdapter.notifyDataSetChanged()
        })

        viewModel.episodePagingList.observe(viewLifecycleOwner, Observer {
            it?.let { paginateResult(it) }
        })


    }

    /**
     * Appends a page to the first block whose type is "search_project_solid_list". For example, a
     * block holding 20 projects plus a page of 10 gives insertPaginatedEpisodes(20, 10). With no
     * such block, or null projects, nothing changes.
     */
    private fun paginateResult(result: java.util.ArrayList<ProjectEntity>) {
        programsAdapter.getBlocks()?.let { blocks ->
            blocks.find { block -> block.type == "search_project_solid_list" }?.let { block ->
                val previousItemCount = block.projects?.size
                block.projects?.addAll(result)
                programsAdapter.insertPaginatedEpisodes(previousItemCount, result.size)
            }
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            requestFocus()
        }
        // Focus-change listening on the series list stays on only while the fragment is visible.
        binding.seriesRecyclerView.setShouldListenFocusChanges(!hidden)
    }


    override fun requestFocus() {
        // Prefers the view last focused inside the series list and falls back to the genre strip
        // when there is none.
        binding.seriesRecyclerView.currentFocusedView?.apply {
            requestFocus()
        } ?: binding.genresRecyclerView.requestFocus()
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        // When the drawer navigation loses focus, focus returns into this fragment.
        if (!hasFocus) {
            requestFocus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the adapter's media listener, if one is set; onResume forwards the
        // resume the same way.
        programsAdapter.mediaListener?.onVideoPaused()
    }

    override fun onResume() {
        super.onResume()
        programsAdapter.mediaListener?.onVideoResumed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops a recreated view from adding a second subscriber to the bus.
        eventBusDisposable?.dispose()
    }
}
