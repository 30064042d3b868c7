// Stand-in for the views that kotlin-android-extensions generated from res/layout/activity_player.xml
// (kotlinx.android.synthetic.main.activity_player), which can't run in this build: the views that
// VideoPlayerActivity uses, as properties over findViewById. The exo_* ids are exoplayer-ui's.
@file:JvmName("ActivityPlayerViews")
package kotlinx.android.synthetic.main.activity_player

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drameria.R
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.R as ExoR

/**
 * Each getter calls findViewById on every read, unlike the kotlin-android-extensions synthetics,
 * which cache each view per activity after the first lookup.
 */
val Activity.exoPlayerView: PlayerView get() = findViewById(R.id.exoPlayerView)
val Activity.exo_progress: DefaultTimeBar get() = findViewById(ExoR.id.exo_progress)
val Activity.exo_position: TextView get() = findViewById(ExoR.id.exo_position)
val Activity.exo_duration: TextView get() = findViewById(ExoR.id.exo_duration)
val Activity.exo_ffwd: View get() = findViewById(ExoR.id.exo_ffwd)
val Activity.exo_rew: View get() = findViewById(ExoR.id.exo_rew)
val Activity.exo_position_for_live: TextView get() = findViewById(R.id.exo_position_for_live)
val Activity.layout_live_indicator: View get() = findViewById(R.id.layout_live_indicator)
val Activity.live_indicator_dot: ImageView get() = findViewById(R.id.live_indicator_dot)
val Activity.playerChannelsRecyclerView: RecyclerView get() = findViewById(R.id.playerChannelsRecyclerView)
val Activity.qualitiesRecycleView: RecyclerView get() = findViewById(R.id.qualitiesRecycleView)
val Activity.playerControlsTitle: TextView get() = findViewById(R.id.playerControlsTitle)
val Activity.previewImageView: ImageView get() = findViewById(R.id.previewImageView)
val Activity.exoPlayerProgressBar: ProgressBar get() = findViewById(R.id.exoPlayerProgressBar)
val Activity.playPauseButton: ImageView get() = findViewById(R.id.playPauseButton)
val Activity.volumeButton: ImageView get() = findViewById(R.id.volumeButton)
val Activity.nextEpisodeBtn: View get() = findViewById(R.id.nextEpisodeBtn)
val Activity.skipIntroBtn: View get() = findViewById(R.id.skipIntroBtn)
val Activity.settingsButton: View get() = findViewById(R.id.settingsButton)
val Activity.buttonProgressBackground: ProgressBar get() = findViewById(R.id.buttonProgressBackground)
