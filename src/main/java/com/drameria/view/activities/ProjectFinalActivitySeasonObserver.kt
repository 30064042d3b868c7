/*
 * Applies a newly selected season to the activity: it moves the seasons adapter's highlight,
 * reloads episodes, requests promos and trailers, and resets paging to page 1.
 */
package com.drameria.view.activities

import androidx.lifecycle.Observer
import com.drameria.model.entites.SeasonEntity
import com.drameria.viewmodel.ProjectFinalViewModel

internal class ProjectFinalActivitySeasonObserver(
        private val model: ProjectFinalViewModel,
        private val activity: ProjectFinalActivity
) : Observer<SeasonEntity?> {

    override fun onChanged(entity: SeasonEntity?) {

        // Captured before selectedSeasonId changes so the previous row can be redrawn; it is -1
        // when the list is null or no season matched.
        val beforeSelectedSeasonIndex = activity
                .seasonsList
                ?.indexOfLast { it.id == activity.seasonsAdapter.selectedSeasonId } ?: -1

        activity.seasonsAdapter.selectedSeasonId = entity?.id

        val selectedSeasonIndex = activity
                .seasonsList
                ?.indexOfLast { it.id == activity.seasonsAdapter.selectedSeasonId } ?: -1

        activity.seasonsAdapter.notifyItemChanged(beforeSelectedSeasonIndex)
        activity.seasonsAdapter.notifyItemChanged(selectedSeasonIndex)

        // A null season skips the episode reload but still clears the highlight and resets paging.
        entity?.let {
            activity.episodesList?.clear()
            activity.episodesAdapter.notifyDataSetChanged()

            model.getEpisodesBySeason(it.apiUrl)
        }

        activity.viewModel.getPromosAndTrailersBySeason(entity?.id)
        activity.currentSeasonEntity = activity.seasonsAdapter.seasons?.getOrNull(selectedSeasonIndex)

        activity.urlToLoadVideos = entity?.apiUrl
        activity.page = 1
        activity.isLoadingNow = true

        // This is -1 if the entity is missing from the list, and 0 only when the live data or its
        // seasons list is null.
        activity.seasonNumber = model.
                seasonsLiveData.
                value?.
                seasons?.indexOf(entity) ?: 0
    }
}
