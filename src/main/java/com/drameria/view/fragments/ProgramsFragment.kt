/*
 * Shows program blocks filtered by a channel and a genre chosen from two lists, for a focus-driven
 * screen. Data flows as a chain of view-model LiveData: onCreate asks for channels, a channel
 * choice clears the programs and asks for genres, the genres fill the horizontal list, and a genre
 * choice clears the programs again and asks for filtered blocks, which replace the program list.
 * The fragment keeps genresList and programsList itself, changes them in place and then notifies
 * the matching adapter. onViewCreated therefore gives each adapter its list before the view-model
 * observers are attached.
 */
package com.drameria.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drameria.R
import com.drameria.databinding.FragmentProgramsBinding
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
import com.drameria.viewmodel.ProgramsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class ProgramsFragment : BaseFragment() {

    /**
     * newInstance always stores GENRE_ID, even when it is null; onCreate only acts on a non-null
     * value.
     */
    companion object {
        const val GENRE_ID = "GENRE_ID"

        fun newInstance(
            genreId: String? = null,
        ) = ProgramsFragment().apply {
            arguments = Bundle().apply {
                putString(GENRE_ID, genreId)
            }
        }
    }

    private lateinit var binding: FragmentProgramsBinding
    internal val viewModel by viewModel<ProgramsViewModel>()
    private val connectionManager by inject<ConnectionManager>()
    private val programsAdapter by inject<BlocksAdapter>()
    internal val popupChannelsAdapter by inject<PopupChannelsAdapter>()
    private val genresAdapter by inject<GenresAdapter>()
    /**
     * These lists are created in the setup methods and then only cleared, refilled and announced
     * to their adapters, never replaced.
     */
    private var genresList: ArrayList<GenreBlockModel>? = null
    private var channelsList: ArrayList<ChannelEntity>? = null
    private var programsList: ArrayList<BlockEntity>? = null
    /**
     * Once set from the arguments, this flag is never reset, so every later genres update shows
     * the full list.
     */
    private var expandGenresOnStart = false
    /**
     * Holds the event-bus subscription that onViewCreated opens, so onDestroyView can close it.
     */
    private var eventBusDisposable: Disposable? = null

    override var slideMenuPosition: Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A genre passed from outside both preselects it in the view model and shows every genre
        // at once, not just the first six.
        arguments?.run {
            getString(GENRE_ID)?.let {
                viewModel.externalGenreId = it
                expandGenresOnStart = true
            }
        }
        // Channels are requested before any view exists. The LiveData keeps the latest value and
        // delivers it once setupViewModelCallbacks starts observing.
        viewModel.getListChannels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_programs, container, false)
        // Without a lifecycle owner, data-binding expressions in the layout would not react to the
        // view model's LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupChannelsPopup()
        setupGenresList()
        setupProgramsRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
        setupEventBus()
    }

    private fun setupEventBus() {
        eventBusDisposable = MessageEventBus
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { event ->
                if (event is ScrollToTopEventModel) {

                }
            }, onError = {
                it.printStackTrace()
            })
    }

    private fun setupChannelsPopup() {
        // Set at once: the channels answer (main thread) must find the "all channels" entry.
        viewModel.allChannelsOption.setValue(
            ChannelEntity(
                title = getString(R.string.all_channels)
            )
        )

        // Text and arrow tint switch together: white while the button has focus, tundra_light
        // otherwise.
        binding.programsChannelsButton.setOnFocusChangeListener { _, hasFocus ->
            binding.programsChannelText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.white else R.color.tundra_light
                )
            )

            binding.programsChannelImg.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.white else R.color.tundra_light
                )
            )
        }

        binding.programsChannelsButton.setOnClickListener { anchorView ->
            val popupView = LayoutInflater.from(anchorView.context)
                .inflate(R.layout.list_popup_view, null)
            val popupRecycler = popupView.findViewById<RecyclerView>(R.id.popupRecycler)
            val popupWindow = PopupWindow(popupView).apply {
                this.contentView = popupView
                this.width = anchorView.width
                // The popup height is one button height per channel plus one more row. For
                // example, a 48 px button with 5 channels gives 48 × 6 = 288 px.
                this.height = (anchorView.height) * ((viewModel.channels.value?.size ?: 0) + 1)
                this.setBackgroundDrawable(null)
                this.elevation = 0f
                this.isFocusable = true
                this.isClippingEnabled = false
            }

            // The channel list is taken once per click, and the item handler below indexes into
            // that same snapshot. A position outside it gives getOrNull a null, which is posted as
            // the selected channel.
            val channels = viewModel.channels.value ?: arrayListOf()

            popupChannelsAdapter.setChannels(channels)
            // The shared adapter gets a new click handler on every opening, so each handler closes
            // only the popup it was created with.
            popupChannelsAdapter.setOnItemClick { channelPosition ->
                viewModel.selectedChannel.postValue(channels.getOrNull(channelPosition))
                popupWindow.dismiss()
            }

            popupRecycler.layoutManager = LinearLayoutManager(requireContext())
            popupRecycler.adapter = popupChannelsAdapter
            popupWindow.showAsDropDown(binding.programsChannelsButton, 0, 0)
        }
    }

    private fun setupGenresList() {
        binding.programsMoreGenresButton.setOnFocusChangeListener { _, hasFocus ->
            binding.programsMoreGenresText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.white else R.color.tundra_light
                )
            )
        }

        // appends the genres beyond the first six and hides the button
        binding.programsMoreGenresButton.setOnClickListener {
            (viewModel.genres.value?.filterIndexed { index, _ -> index >= 6 }
                ?: listOf<GenreBlockModel>()).run {
                    genresList?.addAll(this)
                    genresAdapter.notifyItemRangeInserted(6, this.size)
                    binding.programsMoreGenresButton.visibility = View.GONE
                    binding.programsChannelsButton.requestFocus()
                }
        }

        // The list starts empty and stays the same object. The genres observer fills it later and
        // only notifies the adapter.
        genresList = arrayListOf()
        genresAdapter.setGenres(genresList)
        genresAdapter.setOnItemClick { genreClickPosition ->
            viewModel.selectedGenre.postValue(genresList?.getOrNull(genreClickPosition))
        }

        binding.genresRecyclerView.apply {
            // Extra layout space is five screen widths. On a 1920 px wide screen that is 9600 px
            // of genres laid out ahead of scrolling.
            layoutManager = PreCachingLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false,
                (this@ProgramsFragment.resources.displayMetrics.widthPixels * 5)
            )
            adapter = genresAdapter
        }

    }

    private fun setupProgramsRecyclerView() {
        programsList = arrayListOf()
        programsAdapter.apply {
            setShouldCheckViewsOnTop(false)
            setShouldCheckViewsOnBottom(true)
            setBlocks(programsList)
            setScreenHeight(activity?.getScreenHeight())
            // The project id may be null here, and it is passed through to ProjectFinalActivity as
            // it is.
            setOnProjectClick { selectedProject ->
                ProjectFinalActivity.start(
                    requireContext(),
                    projectId = selectedProject?.id
                )
            }
        }

        binding.programsRecyclerView.apply {
            layoutManager = PreCachingLayoutManager(
                context = requireContext(),
                orientation = LinearLayoutManager.VERTICAL,
                reverseLayout = false,
                extraLayoutSpace = (activity?.getScreenHeight() ?: 0) * 25
            )

            setRecyclerBlockSelectedListener(object : RecyclerBlockSelectedListener {
                override fun onBlockSelected(blockPosition: Int, blockYPosition: Int, blockView: View) {
                    // When the last block receives selection, the outer scroll view moves down by
                    // its own height so the bottom of the list comes into view.
                    if (blockPosition == programsAdapter.itemCount - 1) {
                        binding.programsNestedScrollView.smoothScrollTo(0,binding.programsNestedScrollView.height)
                    }
                }
            })

            // Each page is fetched from the "program" endpoint for the currently selected genre and
            // channel. A null id is passed when no genre is selected.
            programsAdapter.setPaginateEpisodes { page ->
                viewModel.getBlocksByEndpoint(
                    viewModel.selectedGenre.value?.id,
                    page,
                    "program",
                    viewModel.selectedChannel.value?.id
                )
            }
            setOnTop(false)
            adapter = programsAdapter
        }
    }

    private fun setupViewModelCallbacks() {
        viewModel.requestError.observe(viewLifecycleOwner, { requestError ->
            if (requestError.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            } else {
                activity?.showToast(getString(R.string.request_error))
            }
        })

        viewModel.channels.observe(viewLifecycleOwner, { channels ->
            channelsList?.clear()
            channelsList?.addAll(channels)
        })

        // A new channel empties the programs and refetches the genres, because the genre list
        // depends on the channel. Focus returns to the channels button after the popup closes.
        viewModel.selectedChannel.observe(viewLifecycleOwner, {
            programsList?.clear()
            programsAdapter.notifyDataSetChanged()
            viewModel.getListGenres()
            binding.programsChannelsButton.requestFocus()
        })

        viewModel.genres.observe(viewLifecycleOwner, { genres ->
            genresList?.apply {
                clear()
                binding.programsMoreGenresButton.visibility =
                    if (expandGenresOnStart) {
                        addAll(genres)
                        View.GONE
                    } else {
                        addAll(genres.filterIndexed { index, _ -> index < 6 })
                        if (genres.size > 6) View.VISIBLE else View.GONE
                    }
                genresAdapter.notifyDataSetChanged()
            }

        })

        viewModel.selectedGenre.observe(viewLifecycleOwner, { selectedGenre ->
            programsList?.clear()
            programsAdapter.notifyDataSetChanged()

            // The old position is looked up before the adapter's selected id changes, and the new
            // one after it. indexOfFirst gives -1 when no genre matches, the same value as
            // NO_POSITION. Redrawing both rows moves the highlight.
            val previousSelectedGenrePosition =
                genresList?.indexOfFirst { it.id == genresAdapter.getSelectedGenreId() } ?: RecyclerView.NO_POSITION
            genresAdapter.setSelectedGenreId(selectedGenre?.id)
            val newSelectedGenrePosition =
                genresList?.indexOfFirst { it.id == genresAdapter.getSelectedGenreId() } ?: RecyclerView.NO_POSITION

            genresAdapter.notifyItemChanged(previousSelectedGenrePosition)
            genresAdapter.notifyItemChanged(newSelectedGenrePosition)

            binding.genresRecyclerView.scrollToPosition(newSelectedGenrePosition)

            // Filtered results come back through the blocks observer, which replaces the list that
            // was cleared above.
            viewModel.getProgramsFiltered()
        })

        // This is a full replacement, so the paginated projects added by paginateResult are lost
        // on every new blocks value.
        viewModel.blocks.observe(viewLifecycleOwner, { blocks ->
            programsList?.clear()
            programsList?.addAll(blocks)
            programsAdapter.notifyDataSetChanged()
        })

        viewModel.episodePagingList.observe(viewLifecycleOwner) { result ->
            result?.let { paginateResult(it) }
        }
    }

    private fun paginateResult(result: ArrayList<ProjectEntity>) {
        // Pages are appended only to the first block of type search_project_solid_list. If there
        // is none, the page is dropped. The insert starts at the old project count: 20 existing
        // projects plus a page of 10 gives a start of 20 and a count of 10.
        val currentBlock = programsAdapter.getBlocks()?.firstOrNull {
            it.type == "search_project_solid_list"
        }
        currentBlock?.let { block ->
            val positionStart = block.projects?.size
            block.projects?.addAll(result)
            programsAdapter.insertPaginatedEpisodes(
                lastVisibleItemIndex = positionStart,
                totalItemCount = result.size
            )
        }
    }

    private fun setupConnectionCallbacks() {
        connectionManager.isConnected().observe(viewLifecycleOwner, { isConnected ->

            if (isConnected && binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                binding.noConnectionPlaceholder.root.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE

                viewModel.getListChannels()
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Focus-change tracking in the program list is on only while the fragment is visible, and
        // showing the fragment again restores focus.
        if (!hidden) requestFocus()
        binding.programsRecyclerView.setShouldListenFocusChanges(!hidden)
    }

    /**
     * Focus goes back to the program view that had it last, or to the genres list when there is
     * none.
     */
    override fun requestFocus() {
        (binding.programsRecyclerView.getCurrentFocusedView()
            ?: binding.genresRecyclerView).requestFocus()
    }

    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        if (!hasFocus) {
            // when the navigation drawer is inactive again and the fragment regained focus
            // we need to request children or the fragment focus
            requestFocus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Any playing media in the blocks is paused with the fragment and resumed in onResume.
        programsAdapter.getMediaListener()?.onVideoPaused()
    }

    override fun onResume() {
        super.onResume()
        programsAdapter.getMediaListener()?.onVideoResumed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each new view opens another bus subscription in setupEventBus, so disposing here stops
        // subscriptions from piling up across view re-creations.
        eventBusDisposable?.dispose()
    }
}
