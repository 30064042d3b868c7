/*
 * Loads a show's detail screen data over the network and publishes each piece through its own
 * LiveData for the UI to observe. getProgram fetches the project blocks, promos and trailers
 * together and routes each block into header, episodes, actors, seasons, promos and trailers. It
 * also picks a first item to play. The season-level calls then refresh promos, trailers and
 * episodes for a chosen season, and the paged episode call appends further pages to the current
 * list. Every request is checked against ConnectionManager first and tracked in one
 * CompositeDisposable that is released in onCleared.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.SeasonEntity
import com.drameria.model.entites.block.BlockEntity
import com.drameria.model.entites.block.BlockListEntity
import com.drameria.model.entites.request.BlockResponseEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.appendUri
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class ProjectFinalViewModel(
    private val apiRequestService: ApiRequestService,
    private val connectionDetector: ConnectionManager

) : ViewModel() {

    /**
     * Holds every subscription started here so that onCleared can cancel all requests still in
     * flight at once.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Shared by getProgram, both getSeasonVideos requests and the paged episode load, so whichever
     * of these finishes first sets it to false even while another is still running.
     */
    var inProgress: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Toggled only by the one-argument getEpisodesBySeason, so a season episode reload can show
     * its own loader apart from inProgress.
     */
    var inProgressEpisodes: MutableLiveData<Boolean?> = MutableLiveData()
    val requestError = MutableLiveData<RequestError?>()

    val projectHeaderLiveData = MutableLiveData<BlockEntity?>()
    /**
     * Replaced whole by getProgram and the one-argument getEpisodesBySeason, but grown page by
     * page by the paged overload.
     */
    val episodesLiveData = MutableLiveData<ArrayList<ProjectEntity>?>()
    val actorsLiveData = MutableLiveData<BlockEntity?>()
    val seasonsLiveData = MutableLiveData<BlockEntity?>()
    val selectedSeasonLiveData = MutableLiveData<SeasonEntity?>()
    val trailersLiveData = MutableLiveData<BlockEntity?>()
    val promosLiveData = MutableLiveData<BlockEntity?>()
    /**
     * Ends up holding the first episode if there is one, otherwise the first promo, otherwise the
     * first trailer, or null when none exist.
     */
    val firstEpisodeToPlay = MutableLiveData<ProjectEntity?>()
    val seasonTrailersLiveData = MutableLiveData<List<ProjectEntity?>?>()
    val seasonPromoLiveData = MutableLiveData<List<ProjectEntity?>?>()
    val lastPageLiveData = MutableLiveData<Int?>()

    fun getProgram(id: String?) {
        // The check is != true here, so an unknown (null) connection state counts as offline; the
        // other methods test == false and let null through.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        // zip emits only once all three responses have arrived, and an error in any one of them
        // fails the whole load, so no partial data is posted.
        inProgress.postValue(true)
        compositeDisposable.add(
            Observable.zip(
                apiRequestService.getProjectItem(id).toObservable(),
                apiRequestService.getPromosOrTrailers(id, "promo").toObservable(),
                apiRequestService.getPromosOrTrailers(id, "trailer").toObservable(),
                Function3 { project: Response<BlockListEntity>, promos: Response<BlockResponseEntity>, trailers: Response<BlockResponseEntity> ->
                    Triple(project.body(), promos.body(), trailers.body())
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {

                        it.first?.blocks?.forEach { block ->
                            when (block.type) {
                                "block_project" -> {
                                    // If several blocks share a type, each is posted in turn, and
                                    // with postValue only the last one posted before the main
                                    // thread runs is delivered.
                                    projectHeaderLiveData.postValue(block)
                                }
                                "block_episodes" -> {
                                    episodesLiveData.postValue(block.projects)
                                }
                                "block_actors" -> {
                                    actorsLiveData.postValue(block)
                                }
                                "block_seasons" -> {
                                    seasonsLiveData.postValue(block)
                                    // Defaults the selection to the final season in the list, for
                                    // example S3 when the seasons are [S1, S2, S3]; with no
                                    // seasons it posts null.
                                    selectedSeasonLiveData.postValue(block.seasons?.lastOrNull())
                                }
                            }
                        }

                        it.second?.blocks?.firstOrNull()?.let { promoBlock ->
                            promosLiveData.postValue(promoBlock)
                        }

                        it.third?.blocks?.firstOrNull()?.let { trailerBlock ->
                            trailersLiveData.postValue(trailerBlock)
                        }

                        // Play the first project item, falling back to the first promo, then the first trailer
                        val projectToPlay = it.first?.blocks?.firstOrNull()?.projects?.firstOrNull()
                            ?: it.second?.blocks?.firstOrNull()?.projects?.firstOrNull()
                            ?: it.third?.blocks?.firstOrNull()?.projects?.firstOrNull()
                        firstEpisodeToPlay.postValue(projectToPlay)
                    },
                    onError = {
                        inProgress.postValue(false)
                        if (connectionDetector.isConnected().value != true) {
                            // Connectivity is checked again at failure time to tell a dropped
                            // connection apart from a failed request.
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onComplete = {
                        inProgress.postValue(false)
                    }
                )
        )
    }

    /**
     * A null seasonId does nothing. Otherwise it starts two independent requests, whose order of
     * completion is not fixed.
     */
    fun getPromosAndTrailersBySeason(seasonId: String?) {
        seasonId?.let {
            getSeasonVideos(it, "trailer")
            getSeasonVideos(it, "promo")
        }
    }

    private fun getSeasonVideos(seasonId: String?, type: String?) {
        // A null connection state passes this check, unlike getProgram.
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        compositeDisposable.add(
            apiRequestService.getSeasonVideos(seasonId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgress.postValue(false)
                        if (connectionDetector.isConnected().value == false) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onSuccess = { response ->
                        inProgress.postValue(false)
                        response.body()?.blocks?.firstOrNull()?.projects?.let {
                            // The type string picks the target LiveData; any value other than
                            // "promo" or "trailer" drops the result, and a missing projects list
                            // posts nothing.
                            when (type) {
                                "promo" -> {
                                    seasonPromoLiveData.postValue(it)
                                }
                                "trailer" -> {
                                    seasonTrailersLiveData.postValue(it)
                                }
                            }
                        }
                    })
        )
    }

    /**
     * Reloads a season's episodes from its first response block, replacing the list and posting
     * lastPage. The play target becomes the first episode, falling back to the current promos and
     * then the current trailers, and that fallback is applied on failure too. A null url is sent
     * as an empty string.
     */
    fun getEpisodesBySeason(url: String?) {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        // This uses the episode loader rather than inProgress, so the screen header loader is left
        // untouched.
        inProgressEpisodes.postValue(true)
        compositeDisposable.add(
            apiRequestService.getEpisodesBySeason(url ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgressEpisodes.postValue(false)
                        if (connectionDetector.isConnected().value == false) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                        firstEpisodeToPlay.postValue(
                            promosLiveData.value?.projects?.firstOrNull() ?: trailersLiveData.value?.projects?.firstOrNull()
                        )
                    },
                    onSuccess = { response ->
                        inProgressEpisodes.postValue(false)
                        episodesLiveData.postValue(response.body()?.blocks?.firstOrNull()?.projects)
                        lastPageLiveData.postValue(response.body()?.blocks?.firstOrNull()?.lastPage)
                        firstEpisodeToPlay.postValue(
                            response.body()?.blocks?.firstOrNull()?.projects?.firstOrNull()
                                ?: promosLiveData.value?.projects?.firstOrNull() ?: trailersLiveData.value?.projects?.firstOrNull()
                        )
                    }
                )
        )
    }

    /**
     * Loads one page of a season and appends it to the current episodes. ipp is the page size, 10
     * by default. It never sets inProgress to true, but it clears it when the page finishes.
     */
    fun getEpisodesBySeason(url: String?, seasonNumber: Int?, page: Int, ipp: Int = 10) {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        // For example, page = 2 with the default ipp adds "page=2&ipp=10" to the season url.
        val uri = url.appendUri("page=$page&ipp=$ipp")
        compositeDisposable.add(
            apiRequestService.getEpisodesBySeason(uri.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgress.postValue(false)
                        if (connectionDetector.isConnected().value == false) {
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onSuccess = { response ->
                        inProgress.postValue(false)
                        lastPageLiveData.postValue(response.body()?.blocks?.firstOrNull()?.lastPage)
                        if (response.body()?.blocks?.firstOrNull()?.projects.isNullOrEmpty()) {
                            // An empty or missing page leaves the episode list untouched, though
                            // lastPage has already been posted above.
                            return@subscribeBy
                        } else if (response.body()?.blocks.isNullOrEmpty()) return@subscribeBy

                        response.body()?.blocks?.firstOrNull()?.let { block ->
                            block.projects?.let { projects ->
                                if (projects.isNotEmpty() && seasonNumber != null) {
                                    // Only the first project of each page gets the season number.
                                    projects[0].seasonNumber = seasonNumber
                                }
                            }
                            // Append the loaded page to the episodes already shown
                            val projectData = episodesLiveData.value ?: arrayListOf()
                            // When a list is present, this is the same instance the LiveData
                            // holds, so it is changed in place before being posted again. For
                            // example, 10 shown episodes plus a page of 10 gives 20.
                            projectData.addAll(block.projects ?: arrayListOf())
                            episodesLiveData.postValue(projectData)


                        }
                    }
                )
        )
    }


    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending requests and stops callbacks posting into a cleared ViewModel.
        // Any later add to a disposed CompositeDisposable disposes the new subscription at once.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }


}
