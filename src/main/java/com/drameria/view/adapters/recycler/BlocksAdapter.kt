/*
 * Renders a vertical list of content blocks, turning each block's type string into a view-type
 * code and then into a row holder; most rows host a horizontal or grid RecyclerView of projects,
 * episodes, channels, genres or explore items. The host fills blocks and the click and pagination
 * lambdas, and rows read these outer fields at bind time and hand clicked items back through them.
 * Three nested adapters are kept on the outer class so updatePaginatedEpisodes,
 * insertPaginatedEpisodes and updatePaginatedPrograms can announce appended rows to them. The
 * banner row drives either a header image or an ExoPlayer trailer. Every holder is non-recyclable
 * and owns a CompositeDisposable that is disposed when its view detaches.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.jakewharton.rxbinding3.view.focusChanges
import com.leochuan.CarouselLayoutManager
import com.drameria.R
import com.drameria.databinding.ItemBlockBannerSliderBinding
import com.drameria.databinding.ItemBlockNestedRecyclerBinding
import com.drameria.databinding.ItemBlockNestedRecyclerExploreBinding
import com.drameria.databinding.ItemBlockUnknownBinding
import com.drameria.eventbus.MessageEventBus
import com.drameria.eventbus.eventmodels.ScrollToTopEventModel
import com.drameria.listeners.BlocksAdapterMediaListener
import com.drameria.model.entites.ActorEntity
import com.drameria.model.entites.BannerEntity
import com.drameria.model.entites.ChannelEntity
import com.drameria.model.entites.ContinueEntity
import com.drameria.model.entites.GenreBlockModel
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.block.BlockEntity
import com.drameria.view.adapters.binder.setImage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Being a KoinComponent gives this class, and the inner holders through it, the inject delegate
 * used to obtain the nested adapters.
 */
class BlocksAdapter constructor(
        var context: Context
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * The row source: one row per element, read by position in getItemViewType and by
     * adapterPosition inside each holder; null counts as zero rows.
     */
    var blocks: List<BlockEntity>? = null
    var paginateSearchProject: ((page: Int) -> Unit)? = null
    var paginateSearchEpisode: ((page: Int) -> Unit)? = null
    var paginateEpisodes: ((page: Int) -> Unit)? = null
    /**
     * Most rows map a position reported by their nested adapter back through getOrNull on that
     * bind's list, so a position outside the list calls none of these.
     */
    var onProjectClick: ((project: ProjectEntity?) -> Unit)? = null
    var onLiveClick: ((live: ChannelEntity?) -> Unit)? = null
    var onGenreClick: ((genre: GenreBlockModel?) -> Unit)? = null
    var onVideoClick: ((episode: ProjectEntity?) -> Unit)? = null
    var onVideoContinueClick: ((project: ProjectEntity?, episode: ContinueEntity?) -> Unit)? = null
    var onActorClick:((actor: ActorEntity) -> Unit)? = null
    var onExploreItemClick:((itemId: String, itemType: String) -> Unit)? = null
    var sliderLinkClickListener: ((uri: Uri) -> Unit)? = null
    /**
     * Read only by the banner row to size itself; null is treated as 0, which gives the banner a
     * height of 0.
     */
    var screenHeight: Int? = 0
    /**
     * Read by the banner row: the mute-button state, the top marking and the replay button at
     * trailer end apply only when true; off the home page the volume button's up-focus goes to
     * genresRecyclerView.
     */
    var isHomePage = false
    /**
     * Only decides whether horizontal_slider blocks become EXPLORE_HORIZONTAL_SLIDER rows; it is
     * read whenever RecyclerView asks for a view type, so set it before the blocks are shown.
     */
    var isExplorePage = false
    /**
     * Adapter-wide, not per row: the first banner trailer that finds it null fills it, and
     * getMediaListener hands it to callers.
     */
    var mediaListener: BlocksAdapterMediaListener? = null
    /**
     * When true, row 0 is marked as top and the last row as bottom on their nested lists; false
     * turns that marking off for every row. Both flags are read at bind time, so a change reaches
     * only rows bound afterwards.
     */
    var shouldCheckViewsOnTop = true
    var shouldCheckViewsOnBottom = true

    // Accessor-style forms the fragments use; a Kotlin property's own getX/setX can't be called by name from Kotlin.
    @JvmName("setShouldCheckViewsOnTopKt") fun setShouldCheckViewsOnTop(check: Boolean) { shouldCheckViewsOnTop = check }
    @JvmName("setShouldCheckViewsOnBottomKt") fun setShouldCheckViewsOnBottom(check: Boolean) { shouldCheckViewsOnBottom = check }
    /**
     * Only swaps the list reference; nothing is notified here, so the caller must tell
     * RecyclerView that the data changed.
     */
    @JvmName("setBlocksKt") fun setBlocks(blocks: List<BlockEntity>?) { this.blocks = blocks }
    @JvmName("getBlocksKt") fun getBlocks(): List<BlockEntity>? = blocks
    @JvmName("setScreenHeightKt") fun setScreenHeight(screenHeight: Int?) { this.screenHeight = screenHeight }
    @JvmName("setOnProjectClickKt") fun setOnProjectClick(onProjectClick: ((project: ProjectEntity?) -> Unit)?) { this.onProjectClick = onProjectClick }
    @JvmName("setPaginateEpisodesKt") fun setPaginateEpisodes(paginateEpisodes: ((page: Int) -> Unit)?) { this.paginateEpisodes = paginateEpisodes }
    @JvmName("getMediaListenerKt") fun getMediaListener(): BlocksAdapterMediaListener? = mediaListener
    /**
     * Lazily injected and kept at adapter level: latestEpisodesAdapter is bound by
     * SEARCH_RESULT_EPISODES rows, horizontalProgramsAdapter by SEARCH_RESULT_PROJECTS rows and
     * episodesHorizontalProgramsAdapter by SEARCH_RESULT rows. The pagination methods can then
     * notify them without a holder reference, and every row of one type binds the same adapter.
     */
    val latestEpisodesAdapter by inject<LatestEpisodesAdapter>()
    val horizontalProgramsAdapter by inject<HorizontalProgramsAdapter>()
    val episodesHorizontalProgramsAdapter by inject<HorizontalProgramsAdapter>()

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; EMPTY (0)
     * stands for a missing or unlisted block type.
     */
    companion object {
        val EMPTY = 0
        const val BANNER_SLIDER = 1
        const val CHANNELS_HORIZONTAL = 2
        const val LATEST_EPISODES = 3
        const val CONTINUE_WATCHING = 4
        const val VERTICAL_SLIDER = 5
        const val HORIZONTAL_SLIDER = 6
        const val SEARCH_RESULT = 9
        const val HORIZONTAL_SLIDER_34 = 10
        const val GENRES = 11
        const val SEARCH_RESULT_EPISODES = 12
        const val SEARCH_RESULT_PROJECTS = 13
        const val SEARCH_RELATED_RESULT_PROJECTS = 14
        const val EXPLORE_ITEMS = 15
        const val EXPLORE_ITEMS_GRID = 16
        const val EXPLORE_HORIZONTAL_SLIDER = 17
    }

    /**
     * A null list, an out-of-range position or an unlisted type yields EMPTY. Example: type
     * horizontal_slider yields 17 when isExplorePage is true and 6 otherwise, while
     * horizontal_slider_custom always yields the four-column grid code 16.
     */
    override fun getItemViewType(position: Int): Int {
        return when(blocks?.getOrNull(position)?.type) {
            "banner_slider" -> BANNER_SLIDER
            "horizontal_channel_list" -> CHANNELS_HORIZONTAL
            "latest_episodes" -> LATEST_EPISODES
            "continue_watching" -> CONTINUE_WATCHING
            "vertical_slider" -> VERTICAL_SLIDER
            "horizontal_slider" -> {
                if (isExplorePage)
                    EXPLORE_HORIZONTAL_SLIDER
                else
                    HORIZONTAL_SLIDER
            }
            "horizontal_slider_custom" -> {
                EXPLORE_ITEMS_GRID
            }
            "search_project_solid_list" -> SEARCH_RESULT
            "horizontal_slider_34" -> HORIZONTAL_SLIDER_34
            "genres_slider" -> GENRES
            "episodes_solid_list" -> SEARCH_RESULT_EPISODES
            "projects_solid_list" -> SEARCH_RESULT_PROJECTS
            "projects_related_solid_list" -> SEARCH_RELATED_RESULT_PROJECTS
            "explore_items" -> EXPLORE_ITEMS
            else -> EMPTY
        }
    }

    /**
     * Each code gets its own holder class; all but the banner slider, the explore slider and the
     * fallback share the nested-recycler layout. EMPTY and any unmatched code fall to the else
     * branch, so every holder returned here is a BindableViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            BANNER_SLIDER -> BannerSliderViewHolder(
                    ItemBlockBannerSliderBinding.inflate(inflater, parent, false)
            )

            CHANNELS_HORIZONTAL -> LiveChannelsViewHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            LATEST_EPISODES -> LatestEpisodesViewHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            CONTINUE_WATCHING -> ContinueWatchingViewHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            VERTICAL_SLIDER -> VerticalSliderViewHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            EXPLORE_HORIZONTAL_SLIDER -> ExploreHorizontalSliderHolder(
                    ItemBlockNestedRecyclerExploreBinding.inflate(inflater, parent, false)
            )

            HORIZONTAL_SLIDER -> HorizontalSliderViewHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            EXPLORE_ITEMS_GRID -> ExploreItemsGridHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            SEARCH_RELATED_RESULT_PROJECTS -> SearchResultRelatedProjectsViewHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            EXPLORE_ITEMS -> ExploreItemsHolder(
                ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            SEARCH_RESULT -> SearchResultViewHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            HORIZONTAL_SLIDER_34 -> ThreeFourViewHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            SEARCH_RESULT_EPISODES -> SearchResultEpisodesViewHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            SEARCH_RESULT_PROJECTS -> SearchResultProjectsViewHolder(
                    ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            GENRES -> GenresViewHolder(
                ItemBlockNestedRecyclerBinding.inflate(inflater, parent, false)
            )

            else -> UnknownTypeViewHolder(
                    ItemBlockUnknownBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * Reports new rows to the shared latestEpisodesAdapter behind SEARCH_RESULT_EPISODES. The range starts
     * at lastVisibleItemIndex and spans totalItemCount items. A null index notifies nothing.
     */
    fun updatePaginatedEpisodes(lastVisibleItemIndex: Int?, totalItemCount: Int) {
        lastVisibleItemIndex?.let {
            latestEpisodesAdapter.notifyItemRangeInserted(
                    it, totalItemCount)
        }
    }

    /**
     * Works like updatePaginatedPrograms but targets episodesHorizontalProgramsAdapter, the grid
     * behind SEARCH_RESULT rows. The second argument is the count of inserted rows: index 20 with
     * 10 announces positions 20 through 29. A null index notifies nothing.
     */
    fun insertPaginatedEpisodes(lastVisibleItemIndex: Int?, totalItemCount: Int) {
        lastVisibleItemIndex?.let {
            episodesHorizontalProgramsAdapter.notifyItemRangeInserted(
                it, totalItemCount)
        }
    }

    /**
     * Reports new rows to the shared adapter behind SEARCH_RESULT_PROJECTS blocks. A null index notifies
     * nothing.
     */
    fun updatePaginatedPrograms(lastVisibleItemIndex: Int?, totalItemCount: Int) {
        lastVisibleItemIndex?.let {
            horizontalProgramsAdapter.notifyItemRangeInserted(
                it, totalItemCount)
        }
    }

    /**
     * The position argument is unused; each holder looks up its block by adapterPosition inside
     * bindView, which is -1 when the holder has no position, and getOrNull(-1) then yields null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BindableViewHolder)?.bindView()
    }

    /**
     * Detaching ends the row's Rx work and, for a banner row, frees its player. dispose marks the
     * CompositeDisposable as disposed, so anything added to it afterwards, including subscriptions
     * a later bindView adds, is disposed at once.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BindableViewHolder)?.compositeDisposable?.dispose()
        (holder as? BannerSliderViewHolder)?.simpleExoPlayer?.release()   // a detached row is never bound again
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount() = blocks?.size ?: 0

    /**
     * Fallback for unknown block types; it binds nothing beyond flushing pending bindings. Not
     * being inner, it cannot read the outer adapter's state.
     */
    class UnknownTypeViewHolder constructor(
            val binding: ItemBlockUnknownBinding
    ): BindableViewHolder(binding.root) {
        override fun bindView() {
            binding.executePendingBindings()
        }
    }

    /**
     * Explore-page horizontal list of projects; its ExploreHorizontalAdapter and layout manager
     * are created once per holder and reattached on every bind.
     */
    inner class ExploreHorizontalSliderHolder constructor(
        val binding: ItemBlockNestedRecyclerExploreBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        private val programsAdapter =
            ExploreHorizontalAdapter()

        init {
            // Subscribed once for the holder's life: every event from MessageEventBus, whatever
            // its type, redraws the nested list. onError swallows the error, and the stream ends
            // with it, so later events are not seen.
            compositeDisposable.add(MessageEventBus
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {}
                ) {
                    when (it) {

                        else -> {
                            programsAdapter.notifyDataSetChanged()
                        }
                    }
                }
            )
        }

        /**
         * The click lambda captures this bind's projects list, so a reported position is resolved
         * against the data the row was showing; a missing block leaves projects null and clicks do
         * nothing.
         */
        override fun bindView() {
            val block = blocks?.getOrNull(adapterPosition)
            binding.title = block?.title
            val projects = block?.projects
            programsAdapter.onItemClick = { position ->
                projects?.getOrNull(position)?.let { onProjectClick?.invoke(it) }
            }
            programsAdapter.programs = projects
            // Only row 0 with shouldCheckViewsOnTop set is marked as top, and only row itemCount -
            // 1 of the outer list with shouldCheckViewsOnBottom set as bottom; with 5 blocks, row
            // 4 is the bottom one. The other rows repeat this rule.
            binding.nestedItemRecycler.setOnTop(
                (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = programsAdapter
            // Turns off nested item animations, so refreshes from the bus or from pagination apply
            // without animation.
            binding.nestedItemRecycler.itemAnimator = null
            binding.executePendingBindings()
        }
    }

    /**
     * Standard horizontal project slider; unlike the search rows it owns its
     * HorizontalProgramsAdapter, so the adapter-level pagination notices never reach it.
     */
    inner class HorizontalSliderViewHolder constructor(
            val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        private val programsAdapter = HorizontalProgramsAdapter(context)

        init {
            compositeDisposable.add(MessageEventBus
                    .toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = {}
                    ) {
                        when (it) {

                            else -> {
                                programsAdapter.notifyDataSetChanged()
                            }
                        }
                    }
            )
        }

        override fun bindView() {
            val block = blocks?.getOrNull(adapterPosition)
            binding.title = block?.title
            binding.iconLive.visibility = View.GONE
            val projects = block?.projects
            programsAdapter.setOnItemClick { position ->
                projects?.getOrNull(position)?.let { onProjectClick?.invoke(it) }
            }
            programsAdapter.setPrograms(projects)
            binding.nestedItemRecycler.setOnTop(
                    (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = programsAdapter
            binding.nestedItemRecycler.itemAnimator = null
            binding.executePendingBindings()
        }
    }

    /**
     * Four-column vertical grid for horizontal_slider_custom blocks. A new ExploreGridAdapter is
     * built on every bind while the grid layout manager stays with the holder; binding.title is
     * not set here.
     */
    inner class ExploreItemsGridHolder constructor(
        private val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = GridLayoutManager(context,4, RecyclerView.VERTICAL, false)

        override fun bindView() {
            val programsAdapter = ExploreGridAdapter(context)
            binding.iconLive.visibility = View.GONE
            val block = blocks?.getOrNull(adapterPosition)
            val projects = block?.projects
            programsAdapter.programs = projects
            programsAdapter.onItemClick = { position ->
                projects?.getOrNull(position)?.let { onProjectClick?.invoke(it) }
            }

            binding.nestedItemRecycler.setOnTop(
                    (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = programsAdapter
            binding.nestedItemRecycler.itemAnimator = null

            binding.executePendingBindings()
        }
    }

    /**
     * Live channel strip, the only row that shows iconLive. Its adapter comes from a local inject
     * delegate and its LinearLayoutManager is created anew on each bind.
     */
    inner class LiveChannelsViewHolder constructor(
            val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it

        override fun bindView() {
            val channelsAdapter by inject<HorizontalChannelsAdapter>()
            val manager = LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
            )
            val block = blocks?.getOrNull(adapterPosition)
            val items = block?.channels

            binding.title = block?.title
            binding.iconLive.visibility = View.VISIBLE

            channelsAdapter.onItemClick = { position ->
                items?.getOrNull(position)?.let { onLiveClick?.invoke(it) }
            }
            channelsAdapter.channels = items
            binding.nestedItemRecycler.setOnTop(
                    (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = manager
            binding.nestedItemRecycler.adapter = channelsAdapter
            binding.executePendingBindings()
        }
    }

    /**
     * Top banner carousel with a header that shows a cover image, a poster or an HLS trailer.
     * Focus moves in the carousel pick the focused slide, updateHeader decides how to show it, and
     * playVideo drives a lazily built SimpleExoPlayer that the outer adapter releases on detach.
     */
    inner class BannerSliderViewHolder constructor(
        val binding: ItemBlockBannerSliderBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        val adapter by inject<BannerSliderAdapter>()
        /**
         * Built by the first playVideo call that has a URL and reused afterwards; stopVideo does
         * nothing while it is null.
         */
        internal var simpleExoPlayer: SimpleExoPlayer? = null
        /**
         * The slide that handleIsTopState checks; reset to the first slide on bind and updated on
         * each throttled focus change.
         */
        var focusedBanner: BannerEntity? = null

        override fun bindView() {
            // Height is 4.3/5 of screenHeight: 1080 gives 928.8, truncated to 928 px; a null
            // screenHeight gives 0.
            binding.itemBlockBannerSliderParentView.layoutParams.height =
                ((screenHeight ?: 0) * 4.3f / 5f).toInt()
            // RxBinding's focusChanges also emits the current focus state on subscription, so
            // handleIsTopState runs once at once and then on every focus gain or loss of the
            // parent view.
            compositeDisposable.add(binding.itemBlockBannerSliderParentView.focusChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                    },
                    onNext = {
                        handleIsTopState()
                    }
                ))
            val block = blocks?.getOrNull(adapterPosition)
            val slides = block?.slides
            // throttleLast passes only the latest focused position per 500 ms window, so sweeping
            // over several slides updates the header about twice a second. focusedBanner is set
            // before updateHeader so handleIsTopState inside it sees the new slide; a position
            // outside slides gives null, which updateHeader shows through its poster branch.
            compositeDisposable.add(adapter.focusObservable
                .throttleLast(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                    },
                    onNext = { position ->
                        val banner = slides?.getOrNull(position)
                        focusedBanner = banner
                        updateHeader(banner)
                    }
                ))
            adapter.onItemClick = { position ->
                slides?.getOrNull(position)?.let { updateHeader(it) }
            }
            adapter.onItemClick = BannerSliderClickHandler(this, slides)
            adapter.banners = slides
            // The first slide is shown right away, before any focus event; with no slides, null
            // flows into updateHeader's fallback branch and the poster image is set from null.
            binding.focusedBanner = slides?.getOrNull(0)
            focusedBanner = slides?.getOrNull(0)
            updateHeader(slides?.getOrNull(0))
            // Focus moving onto or off the volume button flips isMuteBtn, so the top state is
            // recomputed in both directions.
            binding.trailerVolumeBtn.setOnFocusChangeListener { _, _ ->
                handleIsTopState()
            }
            binding.itemBlockBannerSliderRecyclerView.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )

            // The carousel is sized from the parent's width at bind time, and View.getWidth is 0
            // before the first layout pass. At most seven items are laid out as visible.
            CarouselLayoutManager.Builder(binding.root.context,
                    binding.itemBlockBannerSliderParentView.width).apply {
                setMoveSpeed(1.0f)
                setMinScale(1.0f)
                setMaxVisibleItemCount(7)
            }.build().also {
                binding.itemBlockBannerSliderRecyclerView.layoutManager = it
            }
            binding.itemBlockBannerSliderRecyclerView.adapter = adapter
            // Starts the carousel at slides.size × 100, for example position 500 for five slides
            // and 0 for none.
            binding.itemBlockBannerSliderRecyclerView.scrollToPosition(
                ((slides?.size ?: 0) * 100)
            )

            binding.executePendingBindings()
        }

        // The mute button state only matters while a video banner plays on the home page.
        internal fun handleIsTopState() {
            binding.itemBlockBannerSliderRecyclerView.isMuteBtn = (
                if (focusedBanner?.displayType == "video" && isHomePage)
                    binding.trailerVolumeBtn.isFocused
                else
                    null
            )
            binding.itemBlockBannerSliderRecyclerView.setOnTop(
                (shouldCheckViewsOnTop && adapterPosition == 0 && isHomePage)
            )
        }

        /**
         * Chooses the header by displayType: cover shows the full-HD cover, video plays the
         * trailer, and anything else, null included, shows the poster. Cover and video both post
         * ScrollToTopEventModel on the bus; cover and the fallback stop any trailer first.
         * handleIsTopState runs first and reads focusedBanner, not the slide argument.
         */
        internal fun updateHeader(slide: BannerEntity?) {
            handleIsTopState()
            when(slide?.displayType) {
                "cover" -> {
                    stopVideo()
                    MessageEventBus.send(
                        ScrollToTopEventModel()
                    )
                    handleVideoPlayerVisibility(false)
                    // The URL is base_url with every /api/v1/ removed, followed by the full-HD
                    // cover path; a null path is written into the template as the text null.
                    val url = "${context.getString(R.string.base_url).replace("/api/v1/","")}${slide?.covers?.fullhd}"

                    binding.headerImg.setImage(
                        url,
                        true
                    )
                }
                "video" -> {
                    MessageEventBus.send(ScrollToTopEventModel())
                    handleVideoPlayerVisibility(true)
                    // The poster is passed as fallback for a slide without an HLS URL; stopping a
                    // running trailer is left to playVideo.
                    playVideo(slide?.videoStreamEntity?.settings?.protocols?.hls, slide?.poster)
                }
                else -> {
                    stopVideo()
                    handleVideoPlayerVisibility(false)
                    binding.headerImg.setImage(
                        slide?.poster,
                        true
                    )
                }
            }
        }

        /**
         * stop(true) also resets the player and clears its media.
         */
        private fun stopVideo() {
            simpleExoPlayer?.stop(true)
        }

        /**
         * Loads and plays an HLS trailer muted, building the player on first use. With a null URL
         * it shows the poster and hides the player instead. The volume and replay click handlers
         * are reinstalled on every call, so they capture the current URL.
         */
        @Suppress("DEPRECATION")
        private fun playVideo(videoUrl: String?, posterUrl: String? = null) {
            if (videoUrl == null){
                binding.headerImg.setImage(posterUrl, true)
                handleVideoPlayerVisibility(false)
                return
            }
            // The player and its end-of-playback listener are created together, once per holder,
            // so the listener is added only once. When a home-page trailer ends, the replay button
            // appears and the carousel is marked as top.
            if (simpleExoPlayer == null) {
                simpleExoPlayer = SimpleExoPlayer.Builder(itemView.context).build()
                binding.exoPlayerView.player = simpleExoPlayer
                simpleExoPlayer?.addListener(object : Player.EventListener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED && isHomePage) {
                            binding.trailerReplayBtn.visibility = View.VISIBLE
                            binding.itemBlockBannerSliderRecyclerView.setOnTop(true)
                        }
                    }
                })
            }
            // mediaListener belongs to the outer adapter, so only a call that finds it null sets
            // it; later trailers, from this or another banner row, keep the existing listener.
            if (mediaListener == null) {
                mediaListener = object: BlocksAdapterMediaListener {
                    override fun onFirstVideoItemFocus(hasFocus: Boolean) {
                        if (hasFocus)
                            binding.itemBlockBannerSliderRecyclerView.setOnTop(true)
                    }

                }
                mediaListener = BannerSliderMediaListener(this, videoUrl)
            }
            // Toggles between muted (0) and full volume (1) and redraws the icon: volume 0 becomes
            // 1, isMuted is false and ic_volume_up is shown.
            binding.trailerVolumeBtn.setOnClickListener {
                simpleExoPlayer?.volume = if (simpleExoPlayer?.volume == 0f) 1f else 0f
                handleVideoVolumeBtn(simpleExoPlayer?.volume == 0f, false)
            }

            // Replay reruns playVideo with the same URL, which resets volume to 0, so a replay
            // always starts muted and hides the replay button again.
            binding.trailerReplayBtn.setOnClickListener {
                playVideo(videoUrl)
            }

            simpleExoPlayer?.apply {
                // When a trailer is playing, stop(true) stops it; setMediaItem then replaces the
                // playlist, so a buffering, paused or ended trailer is dropped as well.
                if (isPlaying)
                    stop(true)

                setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)))
                prepare()
                // Every start is muted; the volume button then shows the mute icon, since
                // handleVideoVolumeBtn defaults isMuted to true, matching volume 0.
                volume = 0f
                play()
                binding.trailerReplayBtn.visibility = View.GONE
                handleVideoVolumeBtn(hideVolumeBtn = false)
            }
        }

        /**
         * Swaps the player and the header image using INVISIBLE rather than GONE, so the hidden
         * view keeps its layout space. Showing the player also shows the volume controls with the
         * mute icon; hiding it hides them.
         */
        private fun handleVideoPlayerVisibility(isVisible: Boolean) {
            if (isVisible) {
                binding.exoPlayerView.visibility = View.VISIBLE
                binding.headerImg.visibility = View.INVISIBLE
                if (!isHomePage)
                    // Off the home page, pressing up from the volume button moves focus to
                    // genresRecyclerView.
                    binding.trailerVolumeBtn.nextFocusUpId = R.id.genresRecyclerView

                handleVideoVolumeBtn(hideVolumeBtn = false)
            } else {
                binding.exoPlayerView.visibility = View.INVISIBLE
                binding.headerImg.visibility = View.VISIBLE
                handleVideoVolumeBtn()
            }
        }

        /**
         * Shows or hides the volume button and its surrounding media-button layout together and
         * picks the icon from isMuted; the two defaults, muted and hidden, give the state used
         * when no trailer is shown.
         */
        internal fun handleVideoVolumeBtn(isMuted: Boolean = true, hideVolumeBtn: Boolean = true) {
            binding.trailerVolumeBtn.visibility = if (hideVolumeBtn) View.GONE else View.VISIBLE
            binding.trailerMediaBtnLayout.visibility = if (hideVolumeBtn) View.GONE else View.VISIBLE
            if (!isMuted){
                binding.trailerVolumeBtn.setImageResource(R.drawable.ic_volume_up)
            } else {
                binding.trailerVolumeBtn.setImageResource(R.drawable.ic_volume_mute)
            }
        }
    }

    /**
     * Horizontal strip of projects backed by an injected VerticalProgramsAdapter; every
     * MessageEventBus event redraws it.
     */
    inner class VerticalSliderViewHolder constructor(
            val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        private val layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
        )
        val adapter by inject<VerticalProgramsAdapter>()

        init {
            compositeDisposable.add(
                MessageEventBus
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {}
                ) {
                    when (it) {

                        else -> {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            )
        }

        override fun bindView() {
            val block = blocks?.getOrNull(adapterPosition)
            binding.title = block?.title
            binding.iconLive.visibility = View.GONE

            val projects = block?.projects
            adapter.onItemClick = { position ->
                projects?.getOrNull(position)?.let { onProjectClick?.invoke(it) }
            }
            adapter.programs = projects
            binding.nestedItemRecycler.setOnTop(
                    (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null
            binding.executePendingBindings()
        }
    }

    /**
     * Genre strip with its title hidden and no top or bottom marking; clicks map back to the
     * block's genres and go to onGenreClick.
     */
    inner class GenresViewHolder constructor(
        val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        val adapter by inject<GenresBlockAdapter>()

        override fun bindView() {
            binding.nestedItemTitle.visibility = View.GONE
            binding.iconLive.visibility = View.GONE
            val genres = blocks?.getOrNull(adapterPosition)?.genres

            adapter.onItemClick = { position ->
                genres?.getOrNull(position)?.let { onGenreClick?.invoke(it) }
            }
            adapter.genres = genres
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null
            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal strip for horizontal_slider_34 blocks backed by VerticalProgramsAdapter34; every
     * bus event, with no type check, redraws it.
     */
    inner class ThreeFourViewHolder constructor(
            val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter by inject<VerticalProgramsAdapter34>()

        init {
            compositeDisposable.add(
                MessageEventBus
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {}
                ) {
                    adapter.notifyDataSetChanged()
                }
            )
        }

        override fun bindView() {
            val block = blocks?.getOrNull(adapterPosition)
            binding.title = block?.title
            binding.iconLive.visibility = View.GONE
            val projects = block?.projects
            adapter.onItemClick = { position ->
                projects?.getOrNull(position)?.let { onProjectClick?.invoke(it) }
            }
            adapter.programs = projects
            binding.nestedItemRecycler.setOnTop(
                    (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null
            binding.executePendingBindings()
        }
    }

    /**
     * Six-column grid of episode results for episodes_solid_list blocks. It binds the
     * adapter-level latestEpisodesAdapter, so updatePaginatedEpisodes reaches the adapter this row
     * shows; clicks resolve against block.items and go to onVideoClick.
     */
    inner class SearchResultEpisodesViewHolder constructor(
        val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = GridLayoutManager(context,6, RecyclerView.VERTICAL, false)

        override fun bindView() {
            val block = blocks?.getOrNull(adapterPosition)
            binding.title = block?.title
            binding.iconLive.visibility = View.GONE

            val videos = block?.items
            latestEpisodesAdapter.setOnItemClick { position ->
                videos?.getOrNull(position)?.let { onVideoClick?.invoke(it) }
            }
            latestEpisodesAdapter.setVideos(videos)
            binding.nestedItemRecycler.setOnTop(
                    (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = latestEpisodesAdapter
            latestEpisodesAdapter.focusListener = {
                paginateSearchEpisode?.invoke(block?.items?.size ?: 0)
            }
            latestEpisodesAdapter.focusListener = SearchResultEpisodesPaginationHandler(this, block)
            binding.executePendingBindings()
        }
    }

    /**
     * Six-column grid bound to the adapter-level horizontalProgramsAdapter, the one
     * updatePaginatedPrograms notifies. Its bus subscription hands each event to a newly built
     * SearchProjectsFavouriteListener and then redraws the grid.
     */
    inner class SearchResultProjectsViewHolder constructor(
        val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = GridLayoutManager(context,6, RecyclerView.VERTICAL, false)

        init {
            compositeDisposable.add(
                    MessageEventBus
                            .toObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onError = {}
                            ) {
                                SearchProjectsFavouriteListener(this@SearchResultProjectsViewHolder)(it)
                                horizontalProgramsAdapter.notifyDataSetChanged()
                            }
            )
        }

        /**
         * The row ignores its own position: it walks all blocks and binds each projects_solid_list
         * block in turn to the same adapter, so the last such block wins. With blocks
         * [projects_solid_list A, genres_slider, projects_solid_list B] the grid shows B's title
         * and items; with none, only pending bindings are flushed.
         */
        override fun bindView() {
            if (!blocks.isNullOrEmpty()) {
                // Only the "projects_solid_list" blocks feed this grid
                blocks?.forEach { block ->
                    if (block.type == "projects_solid_list") {
                        binding.title = block.title
                        binding.iconLive.visibility = View.GONE
                        val items = block.items
                        horizontalProgramsAdapter.setPrograms(items)
                        horizontalProgramsAdapter.setOnItemClick { position ->
                            items?.getOrNull(position)?.let { onProjectClick?.invoke(it) }
                        }
                        binding.nestedItemRecycler.setOnTop(
                                (shouldCheckViewsOnTop && adapterPosition == 0)
                        )
                        binding.nestedItemRecycler.setOnBottom(
                                (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
                        )
                        binding.nestedItemRecycler.layoutManager = layoutManager
                        binding.nestedItemRecycler.adapter = horizontalProgramsAdapter
                        binding.nestedItemRecycler.itemAnimator = null
                        horizontalProgramsAdapter.setFocusListener {
                            paginateSearchProject?.invoke(block.items?.size ?: 0)
                        }
                        horizontalProgramsAdapter.setFocusListener(SearchProjectsPaginationListener(block, this))
                    }
                }
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal strip for explore_items blocks: the block's displayType becomes the adapter's
     * orientation, and clicks pass itemId and itemType straight to onExploreItemClick with no
     * lookup in the block.
     */
    inner class ExploreItemsHolder constructor(
            private val binding: ItemBlockNestedRecyclerBinding
    ) : BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
        )
        val adapter by inject<ExploreItemsAdapter>()

        override fun bindView() {
            val model = blocks?.getOrNull(adapterPosition)
            adapter.orientation = model?.displayType
            adapter.items = model?.items
            adapter.onItemClick = { itemId, itemType ->
                onExploreItemClick?.invoke(itemId, itemType)
            }
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.title = blocks?.getOrNull(adapterPosition)?.title
            binding.executePendingBindings()
        }
    }

    /**
     * Six-column grid for search_project_solid_list blocks, bound to the adapter-level
     * episodesHorizontalProgramsAdapter that insertPaginatedEpisodes notifies; block.projects
     * feeds it and clicks go to onProjectClick. Each bus event goes first to a newly built
     * SearchResultFavouriteListener, then the grid is redrawn.
     */
    inner class SearchResultViewHolder constructor(
            val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = GridLayoutManager(context,6, RecyclerView.VERTICAL, false)

        init {
            compositeDisposable.add(
                    MessageEventBus
                            .toObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onError = {}
                            ) {
                                SearchResultFavouriteListener(this@SearchResultViewHolder)(it)
                                when (it) {

                                    else -> {
                                        episodesHorizontalProgramsAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
            )
        }

        override fun bindView() {
            val block = blocks?.getOrNull(adapterPosition)
            binding.title = block?.title
            binding.iconLive.visibility = View.GONE
            val videos = block?.projects
            episodesHorizontalProgramsAdapter.setOnItemClick { position ->
                videos?.getOrNull(position)?.let { onProjectClick?.invoke(it) }
            }
            episodesHorizontalProgramsAdapter.setPrograms(videos)
            episodesHorizontalProgramsAdapter.setFocusListener {
                paginateEpisodes?.invoke(block?.projects?.size ?: 0)
            }
            episodesHorizontalProgramsAdapter.setFocusListener(SearchResultPaginationListener(this, block))
            binding.nestedItemRecycler.setOnTop(
                    (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = episodesHorizontalProgramsAdapter
            binding.nestedItemRecycler.itemAnimator = null
            binding.executePendingBindings()
        }
    }

    /**
     * Six-column grid for projects_related_solid_list blocks. A new HorizontalProgramsAdapter is
     * built on every bind, so none of the pagination methods reach it; clicks resolve against
     * block.items.
     */
    inner class SearchResultRelatedProjectsViewHolder constructor(
            val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = GridLayoutManager(context,6, RecyclerView.VERTICAL, false)

        init {
            compositeDisposable.add(
                    MessageEventBus
                            .toObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onError = {}
                            ) {
                                when (it) {

                                    else -> {

                                    }
                                }
                            }
            )
        }

        override fun bindView() {
            val adapter = HorizontalProgramsAdapter(context)
            val block = blocks?.getOrNull(adapterPosition)
            binding.title = block?.title
            binding.iconLive.visibility = View.GONE
            val items = block?.items
            adapter.setPrograms(items)
            adapter.setOnItemClick { position ->
                items?.getOrNull(position)?.let { onProjectClick?.invoke(it) }
            }
            binding.nestedItemRecycler.setOnTop(
                    (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.nestedItemRecycler.itemAnimator = null
            binding.nestedItemRecycler.setOnFocusChangeListener { _, _ -> }
            adapter.setFocusListener {
                paginateSearchProject?.invoke(block?.items?.size ?: 0)
            }
            adapter.setFocusListener(SearchRelatedProjectsPaginationListener(this, block))
            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal strip for continue_watching blocks, fed from block.projects through an injected
     * ContinueWatchingAdapter.
     */
    inner class ContinueWatchingViewHolder(
            val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
        )
        val adapter by inject<ContinueWatchingAdapter>()

        override fun bindView() {
            val block = blocks?.getOrNull(adapterPosition)
            binding.title = block?.title
            binding.iconLive.visibility = View.GONE

            val videos = block?.projects
            adapter.onItemClick = { position ->
                videos?.getOrNull(position)?.let { onProjectClick?.invoke(it) }
            }
            adapter.onItemClick = ContinueWatchingVideoClickHandler(this, videos)
            adapter.videos = videos
            binding.nestedItemRecycler.setOnTop(
                    (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.executePendingBindings()
        }
    }

    /**
     * Horizontal strip for latest_episodes blocks; it reads block.videos rather than block.items
     * and uses its own inject delegate, separate from the adapter-level latestEpisodesAdapter
     * property.
     */
    inner class LatestEpisodesViewHolder constructor(
            val binding: ItemBlockNestedRecyclerBinding
    ): BindableViewHolder(binding.root) {
        val blocksAdapter get() = this@BlocksAdapter // the outer adapter, as the row's helper classes read it
        private val layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
        )
        val adapter by inject<LatestEpisodesAdapter>()

        override fun bindView() {
            val block = blocks?.getOrNull(adapterPosition)
            binding.title = block?.title
            binding.iconLive.visibility = View.GONE

            val videos = block?.videos
            adapter.setOnItemClick { position ->
                videos?.getOrNull(position)?.let { onVideoClick?.invoke(it) }
            }
            adapter.setVideos(videos)
            binding.nestedItemRecycler.setOnTop(
                    (shouldCheckViewsOnTop && adapterPosition == 0)
            )
            binding.nestedItemRecycler.setOnBottom(
                    (shouldCheckViewsOnBottom && adapterPosition == itemCount - 1)
            )
            binding.nestedItemRecycler.layoutManager = layoutManager
            binding.nestedItemRecycler.adapter = adapter
            binding.executePendingBindings()
        }
    }

    /**
     * Base of every row: bindView fills the row from the outer adapter's state, and
     * compositeDisposable collects the row's Rx subscriptions until onViewDetachedFromWindow
     * disposes them. setIsRecyclable(false) keeps RecyclerView from caching or pooling the holder
     * once it is removed, so a row that comes back gets a newly created holder.
     */
    abstract class BindableViewHolder constructor(
            view: View
    ): RecyclerView.ViewHolder(view) {
        val compositeDisposable = CompositeDisposable()

        init {
            setIsRecyclable(false)
        }

        abstract fun bindView()
    }
}
