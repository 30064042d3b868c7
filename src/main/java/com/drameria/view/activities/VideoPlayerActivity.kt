/*
 * Runs a full-screen ExoPlayer screen that plays either live channels or on-demand episodes; the
 * "isLiveContent" intent extra picks the mode. onCreate builds the player, wires the controls and
 * the LiveData observers, then asks the view model for the channel list, a single stream, or a
 * project's seasons and episodes. The observers close the loop: a chosen channel or episode leads
 * to startToPlay, which resets the Matomo tracking state and prepares a media source, wrapped for
 * ads when an ad tag is known. In on-demand mode a one-second timer refreshes the skip-intro and
 * next-episode buttons and saves progress. In live mode a separate timer tracks how far the
 * position is behind the live edge.
 */
package com.drameria.view.activities

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioListener
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.drameria.R
import com.drameria.application.ShashatApplication
import com.drameria.enums.StreamType
import com.drameria.managers.ConnectionManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.QualityEntity
import com.drameria.model.entites.ChannelEntity
import com.drameria.model.entites.DRMEntity
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.SeasonEntity
import com.drameria.utils.ShashatLogger
import com.drameria.utils.Utils
import com.drameria.utils.extensions.dpToPx
import com.drameria.utils.extensions.getCurrentSecond
import com.drameria.utils.extensions.getStreamType
import com.drameria.utils.extensions.getVideoRendererIndex
import com.drameria.utils.extensions.isBehindLiveWindow
import com.drameria.utils.extensions.showToast
import com.drameria.utils.glide.GlideApp
import com.drameria.utils.matomo.MatomoGlobalConstants
import com.drameria.view.adapters.recycler.HorizontalChannelsAdapter
import com.drameria.view.adapters.recycler.PlayerQualitiesAdapter
import com.drameria.view.fragments.BaseFragment
import com.drameria.viewmodel.VideoPlayerViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_player.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.matomo.sdk.QueryParams
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper

/**
 * The activity is its own player, audio and video listener. setupVideoPlayer registers it and
 * onDestroy removes it before the player is released.
 */
class VideoPlayerActivity : BaseActivity(), Player.EventListener, AudioListener, VideoListener {

    private val viewModel: VideoPlayerViewModel by viewModel()
    private val sharedPreferencesManager: SharedPreferencesManager by inject()
    private val connectionManager: ConnectionManager by inject()

    /**
     * Live channel being played. It comes from the intent, a shortcut match, the first listed
     * channel or an adapter click, and is also sent as the Matomo pv_id and passed to the auth
     * screen.
     */
    private var currentChannelId: String? = null
    private var currentVideoUrl: String? = null
    /**
     * Matched against ChannelEntity.url once the channel list arrives, and cleared after a
     * successful match so it is not applied again.
     */
    private var currentChannelShortcutName: String? = null

    private val playerQualitiesAdapter: PlayerQualitiesAdapter by inject()
    private val adapter: HorizontalChannelsAdapter by inject()
    /**
     * The same list instance is handed to the channels adapter, so clearing and refilling it
     * changes the adapter's data before notifyDataSetChanged.
     */
    private var channelsList: ArrayList<ChannelEntity>? = null
    /**
     * Episode navigation treats the element just before the playing one as the next episode, and
     * index 0 as the last episode.
     */
    private var episodesList: ArrayList<ProjectEntity>? = null
    private var seasonsList: ArrayList<SeasonEntity>? = null
    /**
     * Re-armed on every channel switch and consumed by the first rendered frame of a DVR stream,
     * so each channel jumps to its default position only once.
     */
    private var needSeekToDefaultPosition = true

    /**
     * Set only by the nextEpisodeInfo observer and cleared each time new stream settings arrive,
     * so it always describes the video now loaded.
     */
    private var hasNextEpisode = false
    private var nextEpisodeId: String? = null
    /**
     * Episode number of the playing item. The next-episode candidates must have a larger number to
     * be accepted.
     */
    private var currentEpisodeNumber: Int? = null
    private var currentSeasonId: String? = null

    /**
     * Built in setupVideoPlayer, which onCreate runs before any observer or click handler can
     * touch it; released in onDestroy.
     */
    internal lateinit var videoPlayer: SimpleExoPlayer
    private lateinit var trackSelector: DefaultTrackSelector

    private lateinit var bandwidthMeter: DefaultBandwidthMeter
    private lateinit var userAgent: String
    /**
     * Kept so the same source can be prepared again after a behind-live-window error.
     */
    private var currentMediaSource: MediaSource? = null


    /**
     * Disposed and cleared whenever a new stream starts and again in onDestroy.
     */
    internal var disposableTimeUpdate: Disposable? = null

    /**
     * Position on the live timeline in milliseconds, used to show the distance from the end. The
     * live timer advances it, scrubbing and seeking set it, and resetLiveTime zeroes it.
     */
    internal var liveWatchingTime = 0L
    private var disposableLiveTimeUpdate: Disposable? = null
    /**
     * Gates the live timer. It is false while the user scrubs and follows isPlaying otherwise.
     */
    private var showCurrentTime = true

    private var isLiveContent = false

    /**
     * Always assigned together with adTagUri in setupAdsLoader; buildMediaSource relies on that
     * pairing when it reads adTagUri!! whenever a loader exists.
     */
    private var adsLoader: ImaAdsLoader? = null
    private var adTagUri: Uri? = null

    private var projectId: String? = null
    private var vodVideoId: String? = null
    private var vodVideoTitle: String? = null
    private var vodVideoContinueSecond: Long? = null
    private var previewImage: String? = null

    /**
     * Video count of a season, used as the page size (ipp) when fetching the next season's
     * episodes.
     */
    private var episodeCount : Int? = 0;
    private var shareText : String ?= null;
    /**
     * Taken from the stream settings' mediaId and sent as the Matomo media_id.
     */
    private var kwikMotionLink : String? = null

    /**
     * Receives a reference to this activity; it is added to and removed from the player alongside
     * the other listeners.
     */
    private val analyticsListener = VideoPlayerAnalyticsListener(this)


    // Matomo

    var eventTracker: Tracker? = null
    /**
     * One parameter set, carrying the user id, pv_id, link and media_id, reused for every event
     * sent with eventTracker.
     */
    var trackMe: TrackMe? = null

    /**
     * These watch-time and quartile fields return to their start values each time a stream starts,
     * in refreshDataInMatomoAnalytics.
     */
    var watchingTime: Long = 0L
    var firstPlayTracked = false
    var firstQuartileTracked = false
    var secondQuartileTracked = false
    var thirdQuartileTracked = false
    var disposableFiveSeconds: Disposable? = null

    companion object {
        /**
         * Both arguments are optional. With neither of them, the first channel of the loaded list
         * is played.
         */
        fun playLive(context: Context, channelIdToStart: String? = null, channelShortcut: String? = null) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("isLiveContent", true)
            intent.putExtra("channelIdToStart", channelIdToStart)
            intent.putExtra("channelShortcut", channelShortcut)
            context.startActivity(intent)
        }

        /**
         * onCreate finishes at once unless vodVideoId or projectId is given. A projectId makes the
         * screen load seasons and episodes. A vodVideoId alone plays that single stream.
         */
        fun playVOD(context: Context,
                    vodVideoId: String? = null,
                    vodVideoTitle: String? = null,
                    fromSecond: Long? = null,
                    seasonId: String? = null,
                    projectId: String? = null,
                    episodes: ArrayList<ProjectEntity>? = null,
                    previewImage: String? = null
                    ) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra("isLiveContent", false)
            intent.putExtra("vodVideoId", vodVideoId)
            intent.putExtra("vodVideoTitle", vodVideoTitle)
            intent.putExtra("fromSecond", fromSecond)
            intent.putExtra("seasonId", seasonId)
            intent.putExtra("projectId", projectId)
            // The list travels as a Serializable extra and is read back with an unchecked cast in
            // parseIntent.
            intent.putExtra("episodes", episodes)
            intent.putExtra("previewImage", previewImage)

            context.startActivity(intent)
        }
    }

    /**
     * The order matters: parseIntent sets isLiveContent, which setupVideoPlayer and setupClicks
     * read to add the live-only UI, and the player must exist before the observers can call
     * startToPlay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)

        seasonsList = arrayListOf<SeasonEntity>()
        episodesList = arrayListOf<ProjectEntity>()

        parseIntent()
        setupVideoPlayer()
        setupClicks()
        setupViewModelCallbacks()
        initMatomoAnalytics()

        // Returns immediately in live mode, so only on-demand playback gets the per-second button
        // and progress updates.
        setupVideoProgressSaveTimer()

        if (isLiveContent) {
            setupChannelsRecyclerView()
            viewModel.getChannelsList()
        } else {
            playerChannelsRecyclerView.visibility = View.GONE
            // The three on-demand cases: nothing to play closes the screen, a bare video id
            // fetches its stream directly, and a project id loads its seasons or movie first.
            if (vodVideoId.isNullOrEmpty() && projectId.isNullOrEmpty()) {
                finish()
            } else if (projectId.isNullOrEmpty()) {
                viewModel.getStreamInfo(vodVideoId!!)
            } else {
                viewModel.getSeasonsOrMovieForProject(projectId!!)
            }
        }
    }

    /**
     * eventTracker stays null if the application is not a ShashatApplication. One PLAYER/VIEW
     * event is sent for each creation of the activity.
     */
    private fun initMatomoAnalytics() {
        eventTracker = (application as? ShashatApplication)?.tracker
        trackMe = TrackMe().apply {
            set(QueryParams.USER_ID, sharedPreferencesManager.getUserEmail() )
        }

        TrackHelper.track(trackMe)
                .event(MatomoGlobalConstants.PLAYER, MatomoGlobalConstants.VIEW)
                .with(eventTracker)

        ShashatLogger.showLog("action view")
    }

    /**
     * Called from startToPlay for every new stream, so the timers and quartile flags never carry
     * over from the previous video or channel.
     */
    private fun refreshDataInMatomoAnalytics() {
        disposableFiveSeconds?.dispose()
        disposableFiveSeconds = null
        disposableTimeUpdate?.dispose()
        disposableTimeUpdate = null

        watchingTime = 0L
        firstPlayTracked = false
        firstQuartileTracked = false
        secondQuartileTracked = false
        thirdQuartileTracked = false

        // pv_id is the channel id in live mode and the video id otherwise.
        trackMe?.set("pv_id", if (isLiveContent) currentChannelId else vodVideoId)
            ?.set(QueryParams.LINK, currentVideoUrl)
        // media_id is written only when a value is present, so an earlier stream's media_id stays
        // in trackMe if the new one has none.
        if(!kwikMotionLink.isNullOrEmpty()) {
            trackMe?.set("media_id", kwikMotionLink)
        }

        ShashatLogger.showLog("  refreshDataInMatomoAnalytics   ${currentVideoUrl}    ${kwikMotionLink}    ${if (isLiveContent) currentChannelId else vodVideoId}")

    }

    /**
     * The intent extras are read only for the current mode; live mode leaves every on-demand field
     * null.
     */
    private fun parseIntent() {
        isLiveContent = intent?.getBooleanExtra("isLiveContent", false) ?: false
        if (isLiveContent) {
            currentChannelId = intent?.getStringExtra("channelIdToStart")
            currentChannelShortcutName = intent?.getStringExtra("channelShortcut")
        } else {
            projectId = intent?.getStringExtra("projectId")
            vodVideoId = intent?.getStringExtra("vodVideoId")
            currentSeasonId = intent?.getStringExtra("seasonId")
            vodVideoTitle = intent?.getStringExtra("vodVideoTitle")
            // postValue stores the list in the LiveData, and the episodes observer registered
            // later in onCreate receives it once the activity is active. That observer picks the
            // video to play.
            val receivedEpisodeList = intent?.getSerializableExtra("episodes") as ArrayList<ProjectEntity>?
            receivedEpisodeList?.let{ list ->
                viewModel.episodes.postValue(list)
            }
            // A missing extra becomes 0, which means start from the beginning.
            vodVideoContinueSecond = intent?.getLongExtra("fromSecond", 0L) ?: 0
            previewImage = intent?.getStringExtra("previewImage")
        }
    }

    private fun setupVideoPlayer() {
        bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        // The same user agent and bandwidth meter are reused for every media source built later.
        userAgent = Util.getUserAgent(this, getString(R.string.app_name))

        val adaptiveTrackSelection = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(this, adaptiveTrackSelection)
        videoPlayer = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setLoadControl(DefaultLoadControl()).build()
                .apply {
                    addListener(this@VideoPlayerActivity)
                    addAudioListener(this@VideoPlayerActivity)
                    addVideoListener(this@VideoPlayerActivity)
                    addAnalyticsListener(analyticsListener)
                }
        exoPlayerView.player = videoPlayer
        exoPlayerView.keepScreenOn = true

        // With D-pad seeking on the time bar, each key press moves the position by 10 seconds.
        exo_progress.setKeyTimeIncrement(10 * 1000L)

        // Changes the height of the time bar's private progress rect depending on focus
        exo_progress.setOnFocusChangeListener { view, focused ->
            val field = exo_progress.javaClass.getDeclaredField("progressBar")
            field.isAccessible = true

            val fieldRect = field.get(exo_progress) as Rect
            val left: Int = fieldRect.left
            // The edges are placed around the rect's current centre line, 3dp from it when focused
            // and 1dp otherwise, and centerY is taken before the set, so repeated focus changes
            // keep the same centre.
            val top: Int = fieldRect.centerY() + if (focused) {
                dpToPx(3F)
            } else {
                dpToPx(1F)
            }
            val right: Int = fieldRect.right
            val bottom: Int = fieldRect.centerY() - if (focused) {
                dpToPx(3F)
            } else {
                dpToPx(1F)
            }
            fieldRect.set(left, top, right, bottom)
        }

        // Only live mode shows the "time behind live" label and the live indicator, and only live
        // mode listens to scrubbing.
        if (isLiveContent) {
            exo_position_for_live.visibility = View.VISIBLE
            layout_live_indicator.visibility = View.VISIBLE
            exo_progress.addListener(object : TimeBar.OnScrubListener {
                // The timer is stopped during a drag so it cannot overwrite the label the user is
                // moving.
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    disposableLiveTimeUpdate?.dispose()
                    disposableLiveTimeUpdate = null
                    showCurrentTime = false
                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                    handleLiveTimeChange(position)
                }

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    // A cancelled scrub leaves the previous liveWatchingTime and does not restart
                    // the timer.
                    if (canceled.not()) {
                        liveWatchingTime = position
                        handleLiveTimeChange(position)
                        runLiveTimer()
                    }
                }
            })
        }
    }

    /**
     * Example: with a duration of 3,600,000 ms and a position of 3,000,000, the remaining 600,000
     * ms is shown with a leading minus and the dot turns white. At a position of 3,595,000, which
     * is past 3,590,000, the player counts as at the live edge: the dot is red and the label is
     * empty.
     */
    private fun handleLiveTimeChange(position: Long) {
        val duration = videoPlayer.duration
        val durationRemaining = duration - position
        val colorId: Int
        if (position > videoPlayer.duration - TimeUnit.SECONDS.toMillis(10)) {
            colorId = R.color.alizarin_crimson
            exo_position_for_live.text = null
        } else {
            colorId = R.color.white
            exo_position_for_live.text = if (durationRemaining > 0L) "-${Utils.millisToPlayerTime(durationRemaining)}" else null
        }
        live_indicator_dot.setColorFilter(ContextCompat.getColor(this, colorId), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Returns the live UI to the "at live edge" look. It does not restart the timer; the next
     * scrub or seek does that.
     */
    private fun resetLiveTime() {
        disposableLiveTimeUpdate?.dispose()
        disposableLiveTimeUpdate = null
        liveWatchingTime = 0L
        live_indicator_dot.setColorFilter(ContextCompat.getColor(this, R.color.alizarin_crimson), PorterDuff.Mode.SRC_IN)
        exo_position_for_live.text = null
    }

    /**
     * The null check keeps at most one subscription. timeInterval supplies the real time elapsed
     * between ticks, about 1000 ms each, so liveWatchingTime grows by actual time rather than a
     * fixed step. The subscription is disposed by hand and in onDestroy.
     */
    fun runLiveTimer() {
        if (disposableLiveTimeUpdate == null) {
            disposableLiveTimeUpdate = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ timedLong ->
                    if (showCurrentTime) {
                        liveWatchingTime += timedLong.time(TimeUnit.MILLISECONDS)
                        handleLiveTimeChange(liveWatchingTime)
                    }
                })
        }
    }

    /**
     * A null URI keeps whatever loader is already set. A new tag first releases the old loader. It
     * must run before startToPlay, because buildMediaSource wraps the source in ads only when a
     * loader exists; both observers call it in that order.
     */
    private fun setupAdsLoader(adUri: Uri?) {
        adUri?.let {
            adTagUri = it
            adsLoader?.release()
            adsLoader = ImaAdsLoader.Builder(this)
                .buildForAdTag(it)
            adsLoader?.setPlayer(videoPlayer)
        }
    }

    private fun setupClicks() {
        // When the controls hide, focus goes back to the current channel and then the play button.
        // When they show, any open quality list is closed.
        exoPlayerView.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
            if (visibility == View.GONE) {
                adapter.requestFocusForCurrentChannel(currentChannelId)
                playPauseButton.requestFocus()
            } else {
                hideQualitiesList()
            }
        })

        playPauseButton.setOnClickListener {
            // Only playWhenReady is flipped; the icon follows in onPlayerStateChanged.
            videoPlayer.playWhenReady = !videoPlayer.playWhenReady
        }

        volumeButton.setOnClickListener {
            // Toggles between mute and full volume; onVolumeChanged swaps the icon.
            videoPlayer.volume = if (videoPlayer.volume > 0) 0F else 1F
        }

        nextEpisodeBtn.setOnClickListener {
            if (isLiveContent) return@setOnClickListener

            if (hasNextEpisode) {
                nextEpisodeId?.let {
                    Log.d("PLAYER_STATE", "Next episode id is $it")
                    // The same next episode as at the end of playback, from its start.
                    vodVideoId = it
                    vodVideoContinueSecond = null
                    // Setting the episodes LiveData to its own value makes the episodes observer
                    // run again. It finds the new vodVideoId and requests its stream, which starts
                    // at 0 because the continue second was cleared.
                    viewModel.episodes.value = viewModel.episodes.value
                    }
                nextEpisodeBtn.visibility = View.GONE
                playPauseButton.requestFocus()

            }
        }

        // Example: introStart 5 and introLength 40 give a seek to 45,000 ms. Missing values count
        // as 0. isSkipButtonHasShown is set so the stream settings can stop offering the button.
        skipIntroBtn.setOnClickListener {
            if (isLiveContent) return@setOnClickListener

            viewModel.streamSettings.value?.let { streamSettings ->
                val introStart = streamSettings.introStart ?: 0
                val introLength = streamSettings.introLength ?: 0
                val introEnd = introStart + introLength
                videoPlayer.seekTo(introEnd * 1000L)
                streamSettings.isSkipButtonHasShown = true
                skipIntroBtn.visibility = View.GONE
            }
            skipIntroBtn.visibility = View.GONE
            playPauseButton.requestFocus()
        }

        if (isLiveContent) {
            // Moves the live position by the given offset and restarts the live position timer
            val seekLiveBy = { offsetMs: Long ->
                disposableLiveTimeUpdate?.dispose()
                disposableLiveTimeUpdate = null
                val position = maxOf(0L, videoPlayer.currentPosition + offsetMs)
                videoPlayer.seekTo(position)
                liveWatchingTime = position
                handleLiveTimeChange(position)
                runLiveTimer()
            }
            // Tapping the live indicator jumps back to the live edge and resets the live label and
            // timer state.
            layout_live_indicator.setOnClickListener {
                resetLiveTime()
                videoPlayer.seekToDefaultPosition()
            }

            // Fast-forward and rewind move 10 seconds and keep liveWatchingTime in step with the
            // player.
            exo_ffwd.setOnClickListener { seekLiveBy(TimeUnit.SECONDS.toMillis(10)) }
            exo_rew.setOnClickListener { seekLiveBy(-TimeUnit.SECONDS.toMillis(10)) }
        }

        // Toggles the quality list; showQualitiesList rebuilds it from the current tracks on every
        // opening.
        settingsButton.setOnClickListener {
            if (qualitiesRecycleView.visibility == View.VISIBLE) {
                hideQualitiesList()
            } else {
                showQualitiesList()
            }
        }
    }

    /**
     * Returns the id of the element before the playing one. Example: with [E3, E2, E1] and E2
     * playing, the result is E3. When the playing episode is at index 0 or is not found (indexOf
     * gives -1), index 0 is used. A null list returns vodVideoId.
     */
    private fun getNextEpisodeId() : String? {
        val playingEpisode = episodesList?.find{ episode -> episode.id == vodVideoId }
         var indexOfPlayingEpisode = episodesList?.indexOf(playingEpisode) ?: return vodVideoId
        if(indexOfPlayingEpisode > 0 ){
            indexOfPlayingEpisode -= 1
        } else{
            indexOfPlayingEpisode = 0
        }
            val nextEpisode = episodesList?.get(indexOfPlayingEpisode)
            nextEpisode?.let {
                return it.id ?: vodVideoId
            }
        return vodVideoId
    }

    /**
     * True only when the playing episode is found at index 0. A null list or an id not in the list
     * gives false.
     */
    private fun isLastEpisode(): Boolean {
        var isLastEpisode = false
        episodesList?.let {
            val playingEpisode = it.find{ episode -> episode.id == vodVideoId }
            if ((it.indexOf(playingEpisode) == 0)) {
                isLastEpisode = true
            }
        }

        return isLastEpisode
    }
    var animation: ObjectAnimator? = null
    /**
     * Once set it is never cleared in this class, so the 7-second fill animation of the next
     * button starts at most once per activity instance.
     */
    var isAnimated : Boolean = false

    private fun setupSkipIntroButtonVisibility() {
        val needToShowSkipButton = viewModel.streamSettings.value?.needToShowSkipButtonByTimePosition(videoPlayer.getCurrentSecond()) ?: false
        // INVISIBLE rather than GONE keeps the button's layout space. The button is hidden in live
        // mode, during ads, or outside the intro window that the stream settings decide from the
        // current second.
        skipIntroBtn.visibility = if (isLiveContent || needToShowSkipButton.not() || videoPlayer.isPlayingAd) View.INVISIBLE else View.VISIBLE
    }
    /**
     * Runs every second from the progress timer. The button shows only for on-demand content with
     * a known next episode, inside the window the stream settings allow, and not on the last
     * episode.
     */
    private fun setupNextEpisodeButtonVisibility() {
        val needToShowNextButton = viewModel.streamSettings.value?.needToShowNextButtonByTimePosition(videoPlayer.getCurrentSecond(), videoPlayer.duration.toInt()) ?: false
        nextEpisodeBtn.visibility = if (isLiveContent || hasNextEpisode.not() || needToShowNextButton.not() || isLastEpisode()) View.GONE else View.VISIBLE

        synchronized(this) {
            if (!isLiveContent && hasNextEpisode && needToShowNextButton && !isAnimated) {
                isAnimated = true
                // Animates the "progress" property of the button background from 0 to 100 over
                // 7000 ms as a countdown fill.
                animation =
                        ObjectAnimator.ofInt(buttonProgressBackground, "progress", 0, 100)
                                .setDuration(7000)
                animation?.start()
            }
        }
    }
    /**
     * Returns true when an element precedes the playing one in episodesList. When the playing one
     * is first, it returns true only if seasonsList has a season after currentSeasonId. Example:
     * playing index 0 in season S1 of [S1, S2] gives true. An unknown episode or season id gives
     * false.
     */
    private fun hasNextEpisode() : Boolean {
        if (isLiveContent) return false
        val indexOfPlayingEpisode = episodesList?.indexOfFirst { episode -> episode.id == vodVideoId }
                ?: -1
        if (indexOfPlayingEpisode == -1) return false

        var size = episodesList?.size ?: 0

        if (indexOfPlayingEpisode - 1 < 0 || size < indexOfPlayingEpisode - 1) {
            val indexOfPlayingSeason = seasonsList?.indexOfFirst { season -> season.id == currentSeasonId }
                    ?: -1
            if (indexOfPlayingSeason == -1) return false

            size = seasonsList?.size ?: 0

            if (indexOfPlayingSeason + 1 < size) {
                return true
            }

            return false
        }

        return true
    }

    /**
     * Walks the same order as hasNextEpisode, but crossing a season boundary has side effects. It
     * advances currentSeasonId and episodeCount, requests that season's episodes with ipp set to
     * its video count, and returns null. The episodes observer then falls back to the first
     * received episode whenever the playing id is absent from the new list.
     */
    private fun getNextEpisode(): ProjectEntity? {
        if (isLiveContent) return null
        var indexOfPlayingEpisode = episodesList?.indexOfFirst { episode -> episode.id == vodVideoId }
                ?: -1
        if (indexOfPlayingEpisode == -1) return null

        val episodesSize = episodesList?.size ?: 0

        indexOfPlayingEpisode -= 1
        if (indexOfPlayingEpisode < 0 || episodesSize < indexOfPlayingEpisode) {
            var indexOfPlayingSeason = seasonsList?.indexOfFirst { season -> season.id == currentSeasonId }
                    ?: -1
            if (indexOfPlayingSeason == -1) return null

            indexOfPlayingSeason += 1
            if (indexOfPlayingSeason < (seasonsList?.size ?: 0)) {
                currentSeasonId = seasonsList?.get(indexOfPlayingSeason)?.id
                episodeCount = seasonsList?.get(indexOfPlayingSeason)?.countVideos
                episodeCount?.let {
                    viewModel.getEpisodesBySeason(seasonsList?.get(indexOfPlayingSeason)?.
                            apiUrl, ipp = it)
                }
            }
            return null
        }

        return episodesList?.getOrNull(indexOfPlayingEpisode)
    }

    /**
     * Builds the list from the video renderer's track groups and returns early before tracks are
     * mapped. Entry 0 is "auto", selected when no override is set. Every non-trick-play track
     * follows with its height and is selected when the override's group and first track match it.
     */
    private fun showQualitiesList() {
        val qualities = arrayListOf<QualityEntity>()
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val renderIndex = trackSelector.getVideoRendererIndex(videoPlayer)
        val trackGroups = mappedTrackInfo.getTrackGroups(renderIndex) ?: return
        val override = trackSelector.parameters.getSelectionOverride(renderIndex, trackGroups)
        val currentOverride = override?.let { selection -> selection.tracks.firstOrNull() }
        qualities.add(QualityEntity(-1, currentOverride == null, true))
        for (groupIndex in 0 until trackGroups.length) {
            val group = trackGroups.get(groupIndex)
            for (trackIndex in 0 until group.length) {
                val format = group.getFormat(trackIndex)

                // Trick-play tracks are skipped, so list positions after 0 map to the stored group
                // and track indices rather than raw track order.
                if ((format.roleFlags and C.ROLE_FLAG_TRICK_PLAY) == 0) {
                    qualities.add(QualityEntity(format.height,
                            currentOverride != null && override?.groupIndex == groupIndex && currentOverride == trackIndex, false, groupIndex, trackIndex))
                }
            }
        }
        playerQualitiesAdapter.qualities = qualities
        // Index 0 clears the video override; any other index pins that group and track. A fresh
        // ParametersBuilder starts from default parameters, so other selector settings are not
        // carried over.
        playerQualitiesAdapter.onItemClick = { qualitySelectedIndex ->

            trackSelector.parameters = if (qualitySelectedIndex == 0) {
                DefaultTrackSelector.ParametersBuilder(this)
                    .clearSelectionOverrides(trackSelector.getVideoRendererIndex(videoPlayer))
                    .build()
            } else {
                val selectedRenderIndex = trackSelector.getVideoRendererIndex(videoPlayer)
                DefaultTrackSelector.ParametersBuilder(this)
                    .setSelectionOverride(
                        selectedRenderIndex,
                        trackGroups,

                        DefaultTrackSelector.SelectionOverride(qualities[qualitySelectedIndex].groupIndex ?: 0,
                                qualities[qualitySelectedIndex].trackIndex ?: 0))
                    .build()
            }
            hideQualitiesList()
        }
        qualitiesRecycleView.layoutManager = LinearLayoutManager(this)
        qualitiesRecycleView.adapter = playerQualitiesAdapter
        qualitiesRecycleView.visibility = View.VISIBLE
        qualitiesRecycleView.requestFocus()
    }

    /**
     * The adapter's list is cleared in place and the adapter detached, so the next opening always
     * starts empty.
     */
    private fun hideQualitiesList() {
        playerQualitiesAdapter.qualities?.clear()
        playerQualitiesAdapter.notifyDataSetChanged()
        qualitiesRecycleView.adapter = null
        qualitiesRecycleView.visibility = View.GONE
    }

    private fun setupVideoProgressSaveTimer() {
        if (isLiveContent) return
        val oneSecondTicks = Observable.interval(1, TimeUnit.SECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(oneSecondTicks.subscribeBy(
            onError = { it.printStackTrace() },
            onNext = {
                setupNextEpisodeButtonVisibility()
                setupSkipIntroButtonVisibility()
                if (videoPlayer.isPlaying && videoPlayer.getCurrentSecond() % 30 == 0 && videoPlayer.getCurrentSecond() > 30
                        && sharedPreferencesManager.getUserAccessToken().isNullOrEmpty().not()) {
                    vodVideoId?.let {
                        viewModel.saveVideoProgress(it, videoPlayer.getCurrentSecond())
                    }
                }
            }
        ))
    }

    /**
     * The adapter shares channelsList. A click turns the position into a channel id, and the
     * currentChannel observer then starts that channel.
     */
    private fun setupChannelsRecyclerView() {
        playerChannelsRecyclerView.visibility = View.VISIBLE
        channelsList = ArrayList()
        adapter.channels = channelsList
        adapter.onItemClick = {
            hideQualitiesList()
            channelsList?.getOrNull(it)?.id?.let { id ->
                currentChannelId = id
                viewModel.getChannelById(id)
            }
        }
        playerChannelsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        playerChannelsRecyclerView.adapter = adapter
    }

    private fun setupViewModelCallbacks() {
        viewModel.inProgress.observe(this, Observer { inProgress ->
            exoPlayerProgressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
        })
        // A 401 request error shows the preview image behind and hands over to the auth screen
        // instead of showing a toast.
        viewModel.requestError.observe(this, Observer { requestError ->
            if (requestError.type == "CONNECTION_ERROR") {
                showToast(getString(R.string.network_error))
            } else {
                if (requestError.type == "REQUEST_ERROR" && requestError.code == 401) {
                    showPreviewImage()
                    goToAuthScreen()
                    return@Observer
                }
                showToast(getString(R.string.request_error))
            }
        })
        // Picks the channel to play. A known id is fetched again. Otherwise a shortcut is matched
        // against each channel's url. Otherwise the first channel is used. A shortcut that matches
        // no channel requests nothing.
        viewModel.channels.observe(this, Observer { channels ->
            channelsList?.clear()
            channelsList?.addAll(channels)
            adapter.notifyDataSetChanged()
            if (currentChannelId.isNullOrEmpty()) {
                if (currentChannelShortcutName.isNullOrEmpty().not()) {
                    channels.find { it.url == currentChannelShortcutName }?.let {
                        currentChannelId = it.id
                        viewModel.getChannelById(it.id)
                        currentChannelShortcutName = null
                    }
                    return@Observer
                }
                if (channels.size > 0) {
                    currentChannelId = channels[0].id
                    viewModel.getChannelById(channels[0].id)
                }
            } else {
                viewModel.getChannelById(currentChannelId)
            }
        })
        // Acts only if the current id is in the loaded list. The ad tag is set up before
        // startToPlay, the live label is reset, and the DVR seek is re-armed for the new stream.
        viewModel.currentChannel.observe(this, Observer { channel ->
            channelsList?.find { it.id == currentChannelId }?.let {
                adapter.requestFocusForCurrentChannel(currentChannelId)
                adapter.selectedChannel = it
                adapter.notifyDataSetChanged()
                playerChannelsRecyclerView.scrollToPosition(channelsList?.indexOf(it) ?: 0)
                playerControlsTitle.text = channel.title

                setupAdsLoader(channel.getAdUri())
                startToPlay(channel.streams?.hls)
                resetLiveTime()
                needSeekToDefaultPosition = true
            }
        })
        // Each new stream asks for its next-episode info. A stream with DRM data plays its DASH
        // URL with a DRM session; otherwise the HLS URL plays without one.
        viewModel.streamSettings.observe(this, Observer { streamSettings ->
            streamSettings?.let {
                // The next episode is worked out anew for each video.
                hasNextEpisode = false
                if (vodVideoId.isNullOrEmpty().not())
                    viewModel.getNextEpisodeInfo(vodVideoId)
                kwikMotionLink = streamSettings.mediaId
                playerControlsTitle.text = vodVideoTitle
                setupAdsLoader(streamSettings.adUri)
                val drmInfo = streamSettings.drm
                if (drmInfo != null) {
                    startToPlay(streamSettings.protocols?.dash, drmInfo)
                } else {
                    startToPlay(streamSettings.protocols?.hls)
                }
            }
        })
        viewModel.episodes.observe(this, Observer { episodes ->
            episodesList?.clear()
            episodesList?.addAll(episodes)
            // If no id is set or the id is not in the new list, the first episode becomes current.
            // Example: after a season switch, the new season's first item is selected.
            if (vodVideoId.isNullOrEmpty() || episodesList?.map { episode -> episode.id }?.contains(vodVideoId) == false) {
                if (episodes.size > 0) {
                    vodVideoId = episodes[0].id
                }
            }

            // Requesting the stream here is what starts on-demand playback; the streamSettings
            // observer follows.
            episodesList?.find{ it.id == vodVideoId }?.let { episode ->
                currentEpisodeNumber = episode.episodeNumber?.toInt()
                viewModel.getStreamInfo(episode.id)
            }
            playerControlsTitle.text = episodesList?.find{ it.id == vodVideoId }?.title
            vodVideoTitle = episodesList?.find{ it.id == vodVideoId }?.title
        })
        // Defaults the current season to the first one when it is unset or unknown. episodeCount
        // is always taken from the first season in the list.
        viewModel.seasons.observe(this, Observer {seasons ->
            seasonsList?.clear()
            seasonsList?.addAll(seasons)
            if (currentSeasonId.isNullOrEmpty() || seasonsList?.map { season -> season.id }?.contains(currentSeasonId) == false) {
                if (seasons.size > 0) {
                    currentSeasonId = seasons[0].id
                }
            }
            seasons.firstOrNull()?.countVideos?.let {
                episodeCount = it
            }
        })
        // Prefers the first "next" item, then the first "prev" item, accepting a candidate only if
        // its episode number is greater than the current one. Example: with episode 4 playing and
        // a next item numbered 5, that item's id becomes nextEpisodeId. A missing number counts as
        // 0.
        viewModel.nextEpisodeInfo.observe(this, Observer {nextEpisodeInfo ->
            nextEpisodeInfo.next?.let { next ->
                if (!next.list.isNullOrEmpty()) {
                    val episodeInfo = next.list[0]
                    val current = currentEpisodeNumber
                    if (episodeInfo != null && current != null && (episodeInfo.episodeNumber?.toInt() ?: 0) > current) {
                        hasNextEpisode = true
                        nextEpisodeId = episodeInfo.id
                    }
                }
            }

            nextEpisodeInfo.prev?.let { prev ->
                if (!hasNextEpisode && !prev.list.isNullOrEmpty()) {
                    val episodeInfo = prev.list[0]
                    val current = currentEpisodeNumber
                    if (current != null && (episodeInfo.episodeNumber?.toInt() ?: 0) > current) {
                        hasNextEpisode = true
                        nextEpisodeId = episodeInfo.id
                    }
                }
            }
        })
    }

    /**
     * Shown only when a preview URL exists, loaded center-cropped into the overlay view.
     */
    private fun showPreviewImage() {
        if (previewImage.isNullOrEmpty().not()) {
            previewImageView.visibility = View.VISIBLE
            GlideApp.with(this).load(previewImage).centerCrop().into(previewImageView)
        }
    }

    /**
     * Passes the video, project and channel ids on so the auth screen has the same content
     * context.
     */
    private fun goToAuthScreen() {
        finish()
        NeedToAuthActivity.start(this, vodVideoId, projectId, currentChannelId)
    }

    /**
     * Example: a continue second of 120 starts at 120,000 ms. In live mode the value is never set,
     * so playback starts at 0 and the player then handles the live position.
     */
    private fun startToPlay(url: String?, drmInfo: DRMEntity? = null) {
        currentVideoUrl = url

        refreshDataInMatomoAnalytics()

        videoPlayer.playWhenReady = true
        // A missing URL is played as an empty one, which fails as any unplayable stream does.
        val uri = Uri.parse(url ?: "")
        currentMediaSource = buildMediaSource(uri, drmInfo)
        currentMediaSource?.let { source ->
            videoPlayer.setMediaSource(source, (vodVideoContinueSecond ?: 0) * 1000)
            videoPlayer.prepare()
        }
    }

    private fun buildMediaSource(uri: Uri, drmInfo: DRMEntity? = null): MediaSource {
        // DRM is used only with a non-blank license URL. The license request reuses the same HTTP
        // factory, which has 8000 ms connect and read timeouts and allows cross-protocol
        // redirects.
        val hasDrm = drmInfo != null && !drmInfo.license.isNullOrBlank()
        val httpDataSourceFactory = DefaultHttpDataSourceFactory(userAgent, bandwidthMeter, 8000, 8000, true)
        val dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(this, bandwidthMeter, httpDataSourceFactory)

        var drmSessionManager: DrmSessionManager? = null
        if (hasDrm) {
            val drmCallback = HttpMediaDrmCallback(
                drmInfo!!.license!!,
                httpDataSourceFactory
            )
            drmSessionManager = DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(
                    C.WIDEVINE_UUID,
                    FrameworkMediaDrm.DEFAULT_PROVIDER
                ).build(drmCallback)
        }

        // The source type is inferred from the URI, mainly its extension. DASH and SmoothStreaming
        // need a chunk source factory, while HLS and progressive sources take the data source
        // factory directly.
        val type = Util.inferContentType(uri)
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(dataSourceFactory),
                dataSourceFactory
            ).setDrmSessionManager(drmSessionManager).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(
                DefaultSsChunkSource.Factory(dataSourceFactory),
                dataSourceFactory
            ).setDrmSessionManager(drmSessionManager).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory)
                .setDrmSessionManager(drmSessionManager)
                .createMediaSource(uri)
            else -> throw Exception("Unsupported video type")
        }.let { source ->
            return adsLoader?.let { loader ->
               AdsMediaSource(
                        source,
                        DataSpec(adTagUri!!), uri, DefaultMediaSourceFactory(dataSourceFactory),
                        loader
                    ) {
                        exoPlayerView
                    }
            } ?: source
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        Log.i("TAGGGG", "onPlayerStateChanged: $playWhenReady and $playbackState")

        // Buffering shows the progress bar, and the play/pause icon reflects the requested state
        // rather than the actual one.
        exoPlayerProgressBar.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        playPauseButton.setImageDrawable(ContextCompat.getDrawable(
            this,
            if (playWhenReady) R.drawable.ic_player_pause else R.drawable.ic_player_play
        ))
        val streamType = videoPlayer.getStreamType()
        // The seek bar is hidden only for a pure live stream in live mode; DVR streams keep it for
        // scrubbing.
        exo_progress.visibility = if (streamType == StreamType.LIVE && isLiveContent) View.GONE else View.VISIBLE
        exo_position.visibility = if (isLiveContent) View.GONE else View.VISIBLE
        exo_duration.visibility = if (isLiveContent) View.GONE else View.VISIBLE

        if (playbackState == Player.STATE_ENDED) {
            // At the end of an episode with a known next one, the same episodes-refresh trick as
            // the next button starts it from 0. Only the last episode, with no next one to switch
            // to, closes the player; any other ending keeps the screen open.
            if (!isLiveContent && hasNextEpisode) {
                 nextEpisodeId?.let {
                     vodVideoId = it
                     vodVideoContinueSecond = null
                     viewModel.episodes.value = viewModel.episodes.value
                     }
                playPauseButton.requestFocus()
            } else if (isLastEpisode()) {
                // Only the last episode, with no next one to switch to, closes the player.
                finish()
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // Falling behind the live window prepares the same source again with position and state
        // reset, which resumes at the default live position.
        if (error.isBehindLiveWindow()) {
            currentMediaSource?.let { source ->
                videoPlayer.prepare(source, true, true)
            }
        } else {
            // The toast text depends on whether the connection manager reports a connection.
            val errorMessage = getString(if (connectionManager.isConnected().value == true) R.string.request_error else R.string.network_error)
            showToast(errorMessage)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isLiveContent) {
            // The live timer counts only while the player is actually playing.
            showCurrentTime = isPlaying
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        if (isLiveContent) {
            // DVR streams begin where the player first lands; this moves them once to the default
            // live position.
            if (videoPlayer.getStreamType() == StreamType.DVR && needSeekToDefaultPosition) {
                needSeekToDefaultPosition = false
                videoPlayer.seekToDefaultPosition()
            }
        }
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        volumeButton.setImageDrawable(ContextCompat.getDrawable(
            this,
            if (volume > 0) R.drawable.ic_volume_up else R.drawable.ic_volume_mute
        ))
    }

    override fun getDefaultFragment(): BaseFragment? = null

    /**
     * Back is consumed in onKeyDown instead.
     */
    override fun onBackPressed() {}

    /**
     * The first back press hides visible controls and the next one closes the screen. Any other
     * key while the controls are hidden only reveals them and is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exoPlayerView.isControllerVisible) {
                exoPlayerView.hideController()
            } else {
                finish()
            }
            return true
        } else if (exoPlayerView.isControllerVisible.not()) {
            exoPlayerView.showController()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pauses without releasing, so returning to the activity keeps the loaded stream.
        videoPlayer.playWhenReady = false
    }

    override fun onDestroy() {
        // Progress is saved before release because getCurrentSecond reads from the player.
        if (sharedPreferencesManager.getUserAccessToken().isNullOrEmpty().not()) {
            vodVideoId?.let {
                viewModel.saveVideoProgress(it, videoPlayer.getCurrentSecond())
            }
        }
        with(videoPlayer) {
            removeListener(this@VideoPlayerActivity)
            removeAudioListener(this@VideoPlayerActivity)
            removeVideoListener(this@VideoPlayerActivity)
            removeAnalyticsListener(analyticsListener)
            // stop(true) also clears the playlist before release frees the player's resources.
            stop(true)
            release()
        }
        // The ads loader is detached from the player before it is released.
        adsLoader?.setPlayer(null)
        adsLoader?.release()
        disposableTimeUpdate?.dispose()
        disposableFiveSeconds?.dispose()
        disposableLiveTimeUpdate?.dispose()
        super.onDestroy()
    }

}
