/*
 * Shows one program's detail screen: a header that is a cover image or a muted trailer video, then
 * season, episode, promo and trailer lists. The program id comes from the launching intent, and
 * every list is filled by observers on the view models' live data. A season or program request
 * kicks off the flow. Posted promos or trailers pick the header through
 * setupInfoAccordingToBannerView, and a stream request answered on streamSettings feeds ExoPlayer.
 * Scrolling to the bottom fetches further episode pages under the page and lastPage counters and
 * the isLoadingNow flag. Favourite taps flip the flag at once and flip it back when the request
 * reports an error.
 */
package com.drameria.view.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.drameria.R
import com.drameria.databinding.ActivityProjectFinalBinding
import com.drameria.eventbus.MessageEventBus
import com.drameria.eventbus.eventmodels.FavouritesChangedEvent
import com.drameria.managers.ConnectionManager
import com.drameria.managers.LocalizationManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.FavouriteButtonState
import com.drameria.model.entites.DRMEntity
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.SeasonEntity
import com.drameria.utils.custom_views.PreCachingGridLayoutManager
import com.drameria.utils.custom_views.PreCachingLayoutManager
import com.drameria.utils.extensions.setEpisodesCount
import com.drameria.utils.extensions.showToast
import com.drameria.utils.glide.GlideApp
import com.drameria.view.adapters.recycler.ProjectFinalEpisodesAdapter
import com.drameria.view.adapters.recycler.SeasonsAdapter
import com.drameria.view.fragments.BaseFragment
import com.drameria.viewmodel.FavouritesViewModel
import com.drameria.viewmodel.ProjectFinalViewModel
import com.drameria.viewmodel.VideoPlayerViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Each adapter and manager is injected with Koin and each view model comes from Koin's viewModel
 * delegate. The binding and the player are lateinit and exist only once onCreate has run, which
 * onResume, onPause and onDestroy rely on.
 */
class ProjectFinalActivity : BaseActivity() {

    private lateinit var binding: ActivityProjectFinalBinding
    /**
     * Internal rather than private, so code outside this class in the same module can reach it, as
     * the season observer registered in setupViewModelCallbacks receives it.
     */
    internal val viewModel: ProjectFinalViewModel by viewModel()
    private val favViewModel: FavouritesViewModel by viewModel()
    private val videoPlayerViewModel: VideoPlayerViewModel by viewModel()

    /**
     * Promos, trailers and episodes are three separate ProjectFinalEpisodesAdapter properties,
     * each given its own backing list and click handler in its setup method.
     */
    private val promosAdapter: ProjectFinalEpisodesAdapter by inject()
    private val trailersAdapter: ProjectFinalEpisodesAdapter by inject()
    internal val seasonsAdapter: SeasonsAdapter by inject()
    internal val episodesAdapter: ProjectFinalEpisodesAdapter by inject()
    private val connectionManager: ConnectionManager by inject()
    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private val localizationManager: LocalizationManager by inject()
    /**
     * Set by parseIntent before anything else runs; reused for the program request, the favourite
     * calls and the event sent on a favourite change.
     */
    private var projectId: String? = null
    private var promosList: ArrayList<ProjectEntity>? = null
    private var trailersList: ArrayList<ProjectEntity>? = null
    internal var seasonsList: ArrayList<SeasonEntity>? = null
    internal var episodesList: ArrayList<ProjectEntity>? = null
    internal var currentSeasonEntity: SeasonEntity? = null
    /**
     * Together with urlToLoadVideos, page and ipp this forms the arguments of every paged episode
     * request in loadMoreVideos.
     */
    internal var seasonNumber: Int? = 1
    internal var urlToLoadVideos: String? = null
    /**
     * Passed unchanged as the last argument of each paged episode request.
     */
    private var ipp = 10
    /**
     * Current episode page: the scroll listener raises it by one before each load, so a load with
     * lastPage 3 goes 1 to 2, then 2 to 3, then stops.
     */
    internal var page = 1
    /**
     * Stays 1 until lastPageLiveData posts, so no extra page is requested before the view model
     * reports how many exist.
     */
    private var lastPage = 1
    /**
     * Starts true so the scroll listener requests no page before the first episodes post; the
     * episodes observer clears it and the listener sets it again before each load.
     */
    internal var isLoadingNow = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is set so a missing id can finish the activity early; setup still
        // runs, but the program request below is skipped when finishing.
        parseIntent()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_project_final)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.sharedPref = sharedPreferencesManager

        setupFocusesAndClicks()
        setupViews()
        setupSeasonsRecyclerView()
        setupEpisodesRecyclerView()
        setupPromosRecyclerView()
        setupTrailersRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
        setupFavouriteViewModelCallbacks()
        // The player is built last, after the streamSettings observer is registered, but a stream
        // is only requested later, once promos or trailers are posted, so the player exists before
        // any stream reply arrives.
        setupVideoPlayer()
        if (!isFinishing) viewModel.getProgram(projectId)

        // Loads the next page of episodes once the scroll view reaches its bottom
        binding.finalNestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The child's height minus the viewport's height is the largest scrollY; for a
                // 3000 px child in a 1080 px viewport the bottom is reached at scrollY 1920.
                val topBottomList = v.getChildAt(0)
                val diff = topBottomList.measuredHeight - v.measuredHeight
                if (scrollY == diff) {
                    // Skips the load while a request is pending or when page has reached lastPage,
                    // so each bottom hit loads at most one page.
                    if (!isLoadingNow && page < lastPage) {
                        isLoadingNow = true
                        page++
                        loadMoreVideos()
                    }
                }
            }
        })
        // Called again after seasons, promos and trailers are posted, since filled lists can pull
        // the scroll position and focus away from the play button.
        scrollToTop()
    }

    /**
     * The 100 ms delay lets the recycler views lay out first, then drops their focus, scrolls up
     * and gives focus to the play button.
     */
    private fun scrollToTop() {
        binding.finalNestedScrollView.postDelayed({
            binding.projectFinalPromosRecyclerView.clearFocus()
            binding.projectFinalTrailersRecyclerView.clearFocus()
            binding.finalNestedScrollView.smoothScrollTo(0, 0)
            binding.projectFinalPlay.requestFocus()
        }, 100)
    }

    /**
     * Reads the same "projectId" extra that start in the companion writes; null or empty ends the
     * activity.
     */
    private fun parseIntent() {
        projectId = intent?.getStringExtra("projectId")
        if (projectId.isNullOrEmpty()) {
            finish()
        }
    }

    private fun setupViews() {
        binding.promosTitle.text = localizationManager.getString(this, "promo", R.string.promos)
        binding.trailersTitle.text = localizationManager.getString(this, "trailer", R.string.trailer)
        binding.episodesTitle.text = localizationManager.getString(this, "episodes", R.string.episodes)
    }

    /**
     * Focusing any header control scrolls to the top so the header stays on screen while focus
     * moves around it.
     */
    private fun setupFocusesAndClicks() {
        binding.projectFinalPlay.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.finalNestedScrollView.smoothScrollTo(0, 0)
        }
        // Does nothing until the view model has chosen a first episode; the episode list goes
        // along so the player can reach the other episodes.
        binding.projectFinalPlay.setOnClickListener {
            viewModel.firstEpisodeToPlay.value?.let {
                VideoPlayerActivity.playVOD(this, it.id, getString(R.string.episode_number, it.episodeNumber) , projectId = it.programId , episodes= episodesList , previewImage = it.image)
            }
        }
        binding.trailerVolumeBtn.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.finalNestedScrollView.smoothScrollTo(0, 0)
        }
        binding.trailerReplayBtn.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.finalNestedScrollView.smoothScrollTo(0, 0)
        }
        // The icon follows both focus and favourite state, so it is recomputed on every focus
        // change and again in the header observer.
        binding.projectFinalFavourite.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.finalNestedScrollView.smoothScrollTo(0, 0)
            val state = FavouriteButtonState.getButtonState(hasFocus, viewModel.projectHeaderLiveData.value?.project?.favorite == true)
            handleFavouriteButton(state)
        }
        binding.projectFinalFavourite.setOnClickListener {
            // Ignores taps while a favourite request runs, so one tap cannot send two opposite
            // requests.
            if (favViewModel.inProgress.value == true) return@setOnClickListener
            val headerPairEntity = viewModel.projectHeaderLiveData.value
            if (headerPairEntity?.project?.favorite == true) {
                favViewModel.removeFromFavorite(projectId ?: "")
            } else {
                favViewModel.addToFavorite(projectId ?: "")
            }
            // Flips the flag before the reply, treating null as false, so a null flag becomes
            // true; the requestError observer flips it back if the request fails.
            headerPairEntity?.project?.let { it.favorite = !(it.favorite ?: false) }
            // Reposting the same object makes the header observer run again, which redraws the
            // icon and episode count.
            viewModel.projectHeaderLiveData.postValue(headerPairEntity)
        }

        // Scrolls so the top of the episode grid aligns with the viewport top when the grid gains
        // focus.
        binding.projectFinalEpisodesRecyclerView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val loc = binding.projectFinalEpisodesRecyclerView.y.toInt()
                binding.finalNestedScrollView.smoothScrollTo(0, loc)
            }
        }

    }

    /**
     * FavouriteButtonState supplies both the drawable and the tint resource, so one state value
     * sets both.
     */
    private fun handleFavouriteButton(buttonState: FavouriteButtonState) {
        binding.projectFinalFavImage.setImageDrawable(ContextCompat.getDrawable(this, buttonState.icon))
        binding.projectFinalFavImage.setColorFilter(ContextCompat.getColor(this, buttonState.tint))
    }

    private fun setupPromosRecyclerView() {
        promosList = arrayListOf()
        promosAdapter.episodes = promosList
        // The adapter reports a position and the id and title are looked up here; getOrNull gives
        // null for a position outside the list.
        promosAdapter.onItemClick = { position ->
            VideoPlayerActivity.playVOD(this, promosList?.getOrNull(position)?.id, promosList?.getOrNull(position)?.title)
        }
        // The fourth argument is the screen height in pixels times 25, e.g. 1080 gives 27000; the
        // season list passes times 5 instead.
        val layoutManager = PreCachingLayoutManager(this, RecyclerView.HORIZONTAL, false, resources.displayMetrics.heightPixels * 25)
        binding.projectFinalPromosRecyclerView.layoutManager = layoutManager
        binding.projectFinalPromosRecyclerView.adapter = promosAdapter
    }

    private fun setupTrailersRecyclerView() {
        trailersList = arrayListOf()
        trailersAdapter.episodes = trailersList
        trailersAdapter.onItemClick = { position ->
            VideoPlayerActivity.playVOD(this, trailersList?.getOrNull(position)?.id, trailersList?.getOrNull(position)?.title)
        }
        val layoutManager = PreCachingLayoutManager(this, RecyclerView.HORIZONTAL, false, resources.displayMetrics.heightPixels * 25)
        binding.projectFinalTrailersRecyclerView.layoutManager = layoutManager
        binding.projectFinalTrailersRecyclerView.adapter = trailersAdapter
    }

    private fun setupSeasonsRecyclerView() {
        seasonsList = arrayListOf()
        seasonsAdapter.seasons = seasonsList
        // Looks the season up in the view model's posted seasons rather than in seasonsList; both
        // hold the same items after each seasons post, and posting it runs the season observer.
        seasonsAdapter.onItemClick = { position ->
            viewModel.seasonsLiveData.value?.seasons?.getOrNull(position)?.let { season ->
                viewModel.selectedSeasonLiveData.postValue(season)
            }
        }
        val layoutManager = PreCachingLayoutManager(this, RecyclerView.HORIZONTAL, false, resources.displayMetrics.heightPixels * 5)
        binding.projectFinalSeasonsRecycler.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val loc = binding.projectFinalSeasonsRecycler.y.toInt()
                binding.finalNestedScrollView.smoothScrollTo(0, loc)
            }
        }
        binding.projectFinalSeasonsRecycler.layoutManager = layoutManager
        binding.projectFinalSeasonsRecycler.adapter = seasonsAdapter
    }

    private fun setupEpisodesRecyclerView() {
        episodesList = arrayListOf()
        episodesAdapter.episodes = episodesList
        // A saved continue time becomes the start position, so a partly watched episode resumes;
        // with no saved time null is passed.
        episodesAdapter.onItemClick = { position ->
            val episode = episodesList?.getOrNull(position)
            VideoPlayerActivity.playVOD(this, episode?.id,
                    getString(R.string.episode_number, episode?.episodeNumber),
                    episode?.continueEntity?.continueTime?.toLong(), projectId = episode?.programId, episodes= episodesList,
                    previewImage = episode?.image
                    )
        }
        // Episodes form a vertical grid with 4 columns, so the 10 per page fill two and a half
        // rows.
        val layoutManager = PreCachingGridLayoutManager( this, 4, RecyclerView.VERTICAL, false, resources.displayMetrics.heightPixels * 25)
        binding.projectFinalEpisodesRecyclerView.layoutManager = layoutManager
        binding.projectFinalEpisodesRecyclerView.adapter = episodesAdapter
    }

    /**
     * Only the connection-error branch in requestError shows the placeholder, so regaining a
     * connection reloads the program only after such a failure.
     */
    private fun setupConnectionCallbacks() {
        connectionManager.isConnected().observe(this, { isConnected ->
            if (isConnected) {
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.contentContainer.visibility = View.VISIBLE
                    viewModel.getProgram(projectId)
                }
            }
        })
    }

    /**
     * Called only from the scroll listener after it has raised page and set isLoadingNow.
     */
    private fun loadMoreVideos() {
        Log.i("TAG", "loadMoreVideos: ")
        viewModel.getEpisodesBySeason(urlToLoadVideos, seasonNumber, page, ipp)
    }

    private fun setupViewModelCallbacks() {
        // Runs for every header post, including the ones the favourite handlers make, so the count
        // and the icon stay in step with the data.
        viewModel.projectHeaderLiveData.observe(this, {
            binding.episodesAmount.setEpisodesCount(
                    it,
                    localizationManager.getString(this, "episode", R.string.episode),
                    localizationManager.getString(this, "episodes", R.string.episodes)
            )
            val state = FavouriteButtonState.getButtonState(binding.projectFinalFavourite.isFocused, it?.project?.favorite ?: false)
            handleFavouriteButton(state)
        })
        // A CONNECTION_ERROR swaps the content for the placeholder that setupConnectionCallbacks
        // later hides; any other error only shows a toast.
        viewModel.requestError.observe(this, {
            if (it?.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            } else {
                this.showToast(getString(R.string.request_error))
            }
        })
        // Clears and refills the same list object the adapter holds, so the adapter needs no new
        // list; a null post leaves it empty.
        viewModel.seasonsLiveData.observe(this, {
            seasonsList?.clear()
            seasonsList?.addAll(it?.seasons ?: arrayListOf())
            seasonsAdapter.notifyDataSetChanged()
            scrollToTop()
        })
        // Selecting a season, whether by tapping in the seasons list or by a post from the view
        // model, is handled by this separate observer class.
        viewModel.selectedSeasonLiveData.observe(this, ProjectFinalActivitySeasonObserver(viewModel, this))
        viewModel.promosLiveData.observe(this, {
            promosList?.clear()
            promosList?.addAll(it?.projects ?: arrayListOf())
            promosAdapter.notifyDataSetChanged()
            scrollToTop()
        })
        viewModel.trailersLiveData.observe(this, {
            trailersList?.clear()
            trailersList?.addAll(it?.projects ?: arrayListOf())
            trailersAdapter.notifyDataSetChanged()
            scrollToTop()
        })
        // Clearing isLoadingNow first allows the next page once this post is shown.
        viewModel.episodesLiveData.observe(this, {
            isLoadingNow = false
            val oldSize = episodesList?.size ?: 0
            episodesList?.clear()
            episodesList?.addAll(it ?: arrayListOf())
            // The post is treated as the earlier items followed by a new page, so only the tail is
            // announced: with 10 old items and 20 posted, positions 10 to 19 are inserted.
            episodesAdapter.notifyItemRangeInserted(oldSize, (it?.size ?: 0) - oldSize)
            binding.projectFinalEpisodesRecyclerView.refreshDrawableState()
        })

        // Promos and trailers for a season may arrive in either order, so both rerun the header
        // choice, which reads whichever values are present.
        viewModel.seasonPromoLiveData.observe(this, {
            setupInfoAccordingToBannerView()
        })
        viewModel.seasonTrailersLiveData.observe(this, {
            setupInfoAccordingToBannerView()
        })
        // A null post keeps the earlier last page.
        viewModel.lastPageLiveData.observe(this, {
            it?.let {
                lastPage = it
            }
        })

        // Streams with DRM data play their DASH URL with that DRM; all others play their HLS URL
        // without DRM.
        videoPlayerViewModel.streamSettings.observe(this, {
            it.drm?.let { drm ->
                startToPlay(it.protocols?.dash, drm)
            } ?: run {
                startToPlay(it.protocols?.hls)
            }

        })
    }

    /**
     * Sets playWhenReady first so playback starts as soon as preparing finishes.
     */
    private fun startToPlay(url: String?, drmEntity: DRMEntity? = null) {
        videoPlayer.playWhenReady = true
        // A missing URL is played as an empty one, which fails as any unplayable stream does.
        val uri = Uri.parse(url ?: "")
        // Each stream replaces the current source, and setMediaSource with position 0 drops what
        // played before and starts at the beginning.
        currentMediaSource = buildMediaSource(uri, drmEntity)
        currentMediaSource?.let {
            videoPlayer.setMediaSource(it, 0)
            videoPlayer.prepare()
        }
    }


    /**
     * Built in setupVideoPlayer and reused by every buildMediaSource call for the activity's
     * lifetime.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var bandwidthMeter: DefaultBandwidthMeter
    private lateinit var userAgent: String
    private lateinit var videoPlayer: SimpleExoPlayer
    private var currentMediaSource: MediaSource? = null

    /**
     * Builds one player with adaptive track selection; every header stream goes through it.
     */
    private fun setupVideoPlayer() {
        bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        userAgent = Util.getUserAgent(this, getString(R.string.app_name))
        trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
        videoPlayer = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setLoadControl(DefaultLoadControl())
                .build()
        // The header video starts muted; the volume button toggles between 0 and 0.5.
        videoPlayer.volume = 0f
        videoPlayer.addListener(object : Player.EventListener{
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when(state){
                    // At the end the player rewinds and pauses and the replay button appears, so
                    // the last frame is not left showing as a finished clip.
                    Player.STATE_ENDED->{
                        binding.trailerReplayBtn.visibility = View.VISIBLE
                        videoPlayer.seekTo(0)
                        videoPlayer.playWhenReady = false
                    }
                }
            }
        })
        binding.exoPlayerView.player = videoPlayer
        // The current volume decides the branch, so the icon always matches whether sound is on.
        binding.trailerVolumeBtn.setOnClickListener {
            if (videoPlayer.volume > 0f) {
                videoPlayer.volume = 0f
                binding.trailerVolumeBtn.setImageDrawable(ContextCompat.getDrawable( this , R.drawable.ic_volume_mute))
            } else {
                videoPlayer.volume = .5f
                binding.trailerVolumeBtn.setImageDrawable(ContextCompat.getDrawable( this , R.drawable.ic_volume_up))
            }
        }
        // Hides itself again, as the ended handler shows it only after a full play-through.
        binding.trailerReplayBtn.setOnClickListener {
            binding.trailerReplayBtn.visibility = View.GONE
            videoPlayer.seekTo(0)
            videoPlayer.play()
        }
    }

    /**
     * Turns a URI into the ExoPlayer source that matches its format, adding Widevine DRM when a
     * license URL is given.
     */
    private fun buildMediaSource(uri: Uri, drmEntity: DRMEntity? = null): MediaSource {
        // A DRM entity with a null or blank license counts as unprotected, so no session manager
        // is built.
        val isDrmProtected = drmEntity?.license?.isNotBlank() == true

        // Uses 8000 ms connect and read timeouts and allows redirects between http and https; the
        // same factory also fetches DRM licenses.
        val dataSourceFactory = DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, 8000, 8000, true)
        val defaultDataSourceFactory = DefaultDataSourceFactory(this, bandwidthMeter, dataSourceFactory)
        // Null when unprotected, passed as is to each factory below.
        val drmSessionManager: DrmSessionManager? =
                if (isDrmProtected) {
                    DefaultDrmSessionManager.Builder()
                            .setUuidAndExoMediaDrmProvider(
                                    C.WIDEVINE_UUID,
                                    FrameworkMediaDrm.DEFAULT_PROVIDER
                            )
                            .build(
                                    HttpMediaDrmCallback(drmEntity?.license, dataSourceFactory)
                            )
                } else null
        // The type is inferred from the URI, mainly its extension, such as .mpd for DASH and .m3u8
        // for HLS; a URI that matches no known type is treated as a progressive file.
        return when (Util.inferContentType(uri)) {
            C.TYPE_DASH -> {
                DashMediaSource.Factory(
                        DefaultDashChunkSource.Factory(defaultDataSourceFactory),
                        defaultDataSourceFactory
                ).setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri)
            }
            C.TYPE_SS -> {
                SsMediaSource.Factory(
                        DefaultSsChunkSource.Factory(defaultDataSourceFactory),
                        defaultDataSourceFactory
                ).setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri)
            }
            C.TYPE_HLS -> {
                HlsMediaSource.Factory(defaultDataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri)
            }
            C.TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri)
            }
            else -> {
                throw Exception("Unsupported video type")
            }
        }
    }

    /**
     * The current season's bannerView picks the header; a null value or one that matches no branch
     * leaves the header as it was.
     */
    private fun setupInfoAccordingToBannerView() {
        // Both video branches only request stream info; the player starts once the streamSettings
        // observer receives the reply.
        when (currentSeasonEntity?.bannerView) {
            TRAILER -> {
                binding.projectFinalHeaderImg.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
                binding.trailerMediaBtnLayout.visibility = View.VISIBLE
                binding.projectFinalVideoPlayerLayout.visibility = View.VISIBLE
                binding.trailerVolumeBtn.visibility = View.VISIBLE
                binding.trailerReplayBtn.visibility = View.GONE
                // Only the first season trailer is used, and nothing is requested while the list
                // is empty.
                if (viewModel.seasonTrailersLiveData.value?.isNotEmpty() == true)
                    videoPlayerViewModel.getStreamInfo(viewModel.seasonTrailersLiveData.value?.first()?.id)
            }
            SEASON_COVER -> {
                binding.projectFinalHeaderImg.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.VISIBLE
                binding.projectFinalVideoPlayerLayout.visibility = View.GONE
                binding.trailerMediaBtnLayout.visibility = View.GONE
                binding.trailerVolumeBtn.visibility = View.GONE
                currentSeasonEntity?.cover?.let {
                    GlideApp.with(this).load(it.big).into(binding.projectFinalHeaderImg)
                }
            }
            PROGRAM_COVER -> {
                binding.projectFinalHeaderImg.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.VISIBLE
                binding.projectFinalVideoPlayerLayout.visibility = View.GONE
                binding.trailerMediaBtnLayout.visibility = View.GONE
                binding.trailerVolumeBtn.visibility = View.GONE
                viewModel.projectHeaderLiveData.value?.project?.image?.let {
                    GlideApp.with(this).load(it).into(binding.projectFinalHeaderImg)
                }
            }
            PROMO->{
                binding.projectFinalHeaderImg.visibility = View.GONE
                binding.trailerMediaBtnLayout.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.VISIBLE
                binding.projectFinalVideoPlayerLayout.visibility = View.VISIBLE
                binding.trailerVolumeBtn.visibility = View.VISIBLE
                binding.trailerReplayBtn.visibility = View.GONE
                if (viewModel.seasonPromoLiveData.value?.isNotEmpty() == true)
                    videoPlayerViewModel.getStreamInfo(viewModel.seasonPromoLiveData.value?.first()?.id)
            }
            EPISODE->{
                // With no stored regular video id the header falls back to the program image from
                // the seasons reply; otherwise that video plays in the header.
                if (viewModel.projectHeaderLiveData.value?.project?.lastVideos?.regular.isNullOrEmpty()) {
                    binding.projectFinalHeaderImg.visibility = View.VISIBLE
                    binding.contentContainer.visibility = View.VISIBLE
                    binding.projectFinalVideoPlayerLayout.visibility = View.GONE
                    binding.trailerMediaBtnLayout.visibility = View.GONE
                    binding.trailerVolumeBtn.visibility = View.GONE

                    if (viewModel.seasonsLiveData.value?.project != null){
                        viewModel.seasonsLiveData.value?.project?.image?.let {
                            Glide.with(binding.projectFinalHeaderImg).load( it ).into(binding.projectFinalHeaderImg)
                        }
                    }
                }else{
                    binding.projectFinalHeaderImg.visibility = View.GONE
                    binding.contentContainer.visibility = View.VISIBLE
                    binding.projectFinalVideoPlayerLayout.visibility = View.VISIBLE
                    binding.trailerMediaBtnLayout.visibility = View.VISIBLE
                    binding.trailerVolumeBtn.visibility = View.VISIBLE
                    binding.trailerReplayBtn.visibility = View.GONE
                    videoPlayerViewModel.getStreamInfo(viewModel.projectHeaderLiveData.value?.project?.lastVideos?.regular)
                }
            }

        }
    }


    /**
     * Both observers act after the optimistic flip in the favourite click handler has been posted.
     */
    private fun setupFavouriteViewModelCallbacks() {
        // Undoes the flip the click made, so the flag returns to its state before the request.
        favViewModel.requestError.observe(this, {
            val headerPairEntity = viewModel.projectHeaderLiveData.value
            headerPairEntity?.project?.let { project ->
                project.favorite = !(headerPairEntity.project?.favorite ?: false)
            }
            viewModel.projectHeaderLiveData.postValue(headerPairEntity)
        })
        // Sends the flag as it stands after the flip, so other screens learn the new state; a
        // missing id becomes an empty one.
        favViewModel.success.observe(this, {
            MessageEventBus.send(FavouritesChangedEvent(projectId
                    ?: "", viewModel.projectHeaderLiveData.value?.project?.favorite
                    ?: false))
        })
    }

    /**
     * The string constants are the bannerView values compared in setupInfoAccordingToBannerView.
     */
    companion object {

        const val EPISODE = "episode"
        const val PROMO = "promo"
        const val SEASON_COVER = "seasoncover"
        const val PROGRAM_COVER = "programcover"
        const val TRAILER = "trailer"
        const val PROGRAMS = "programs"

        /**
         * The only way to launch this screen with its program id; a null id makes the activity
         * finish at once.
         */
        fun start(context: Context, projectId: String?) {
            val intent = Intent(context, ProjectFinalActivity::class.java)
            intent.putExtra("projectId", projectId)
            context.startActivity(intent)
        }
    }

    /**
     * This screen has no default fragment, so null is returned.
     */
    override fun getDefaultFragment(): BaseFragment? {
        return null
    }

    /**
     * Restarts the header video from the start when it had played before pausing; a player at
     * position 0 is left alone.
     */
    override fun onResume() {
        super.onResume()
        if (videoPlayer.currentPosition > 0L) {
            videoPlayer.seekTo(0)
            videoPlayer.play()
        }
    }

    /**
     * Pausing keeps the source loaded, so onResume can restart without a new stream request.
     */
    override fun onPause() {
        super.onPause()
        videoPlayer.pause()
    }

    override fun onDestroy() {
        // The paused player still holds its codecs, threads and loaders until released.
        videoPlayer.release()
        super.onDestroy()
    }

}
