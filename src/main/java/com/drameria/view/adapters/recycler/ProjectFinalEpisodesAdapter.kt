/*
 * Shows a list of episodes in a RecyclerView, binding each row through a data-binding layout with
 * its title and, when resume data exists, a watching progress bar. The host assigns `episodes` and
 * `onItemClick`. Each bind reads the episode at the holder's current adapter position, so the list
 * must be set, and the adapter notified, before rows bind. Clicks report a row position rather
 * than an episode, so the host resolves it against the same list. The language stored in the
 * preferences manager decides whether the bar is mirrored.
 */
package com.drameria.view.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.drameria.databinding.ProjectFinalEpisodeItemBinding
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.entites.ProjectEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.collections.getOrNull
import kotlin.math.roundToInt

class ProjectFinalEpisodesAdapter(
    val context: Context,
    private val sharedPreferencesManager: SharedPreferencesManager
) : RecyclerView.Adapter<ProjectFinalEpisodesAdapter.ProjectFinalEpisodeViewHolder>() {
    /**
     * Both null and empty give zero rows, and bind uses getOrNull, so a position past the end
     * binds a null episode instead of throwing.
     */
    var episodes: List<ProjectEntity>? = null
    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = episodes?.size ?: 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProjectFinalEpisodesAdapter.ProjectFinalEpisodeViewHolder {
        val binding: ProjectFinalEpisodeItemBinding =
            ProjectFinalEpisodeItemBinding.inflate(LayoutInflater.from(parent.context))
        return ProjectFinalEpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProjectFinalEpisodesAdapter.ProjectFinalEpisodeViewHolder, position: Int) {
        holder.bind()
    }

    inner class ProjectFinalEpisodeViewHolder(val binding: ProjectFinalEpisodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val episode = episodes?.getOrNull(adapterPosition)
            binding.episode = episode

            // set watching progress; a started episode always shows at least 1%
            binding.watchingProgress.visibility = View.GONE   // a reused row drops its earlier episode's bar
            episode?.continueEntity?.let {
                // A null or zero duration is skipped so the division cannot run on it, and the bar
                // then stays hidden.
                if (it.duration != null && it.duration != 0 && it.continueTime != null) {
                    // Example: continueTime 30 with duration 120 gives 25, while 1 of 1000 gives
                    // 0.1, which rounds to 0 and is shown as 1.
                    val watchingProgress = ((it.continueTime!!.toFloat() / it.duration!!.toFloat()) * 100).roundToInt()
                    // A negative result leaves the bar hidden, and values above 100 pass through
                    // unchanged.
                    if (watchingProgress >= 0)
                        binding.watchingProgress.apply {
                            progress = if (watchingProgress == 0) 1 else watchingProgress
                            visibility = View.VISIBLE
                            // Mirrors the bar for "ar" so it fills from the other side; scaleX is
                            // only set here, never reset.
                            if (sharedPreferencesManager.getLang() == "ar") scaleX = -1f
                        }
                }
            }
            binding.textViewTitle.text = episode?.programTitle

            // The position is read when the click happens, so a row that has moved reports where
            // it is now.
            binding.episodeParentView.clicks().observeOn(AndroidSchedulers.mainThread())
                .subscribe { onItemClick?.invoke(adapterPosition) }

            binding.executePendingBindings()
        }
    }
}
