/*
 * Loads what a video player screen needs (next-episode info, live channels, a project's seasons or
 * episodes, stream settings and a channel by id) and publishes each result through the LiveData
 * fields below. Each loading method first checks connectivity and sets inProgress. It then runs
 * the API single on the io scheduler and delivers the result on the main thread, adding the
 * subscription to one CompositeDisposable that onCleared disposes. Failures reach requestError as
 * a connection or request error, chosen by connectivity at the moment of failure.
 * getSeasonsOrMovieForProject chains into getEpisodesBySeason or getStreamInfo, so one call can
 * fill seasons, episodes and streamSettings in turn.
 */
package com.drameria.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.ChannelEntity
import com.drameria.model.entites.NextEpisodeInfoEntity
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.SeasonEntity
import com.drameria.model.entites.StreamSettings
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.parseAds
import com.drameria.utils.extensions.parseAdsChannelEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.URI

class VideoPlayerViewModel(var connectionDetector: ConnectionManager, var apiRequestService: ApiRequestService)  : ViewModel() {

    /**
     * Collects every tracked request subscription so that clearing the view model cancels requests
     * still in flight.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Set true before each request and false in both callbacks; with overlapping requests, the
     * first one to finish sets it false while others may still be running.
     */
    var inProgress = MutableLiveData<Boolean>()
    /**
     * Carries "CONNECTION_ERROR" or "REQUEST_ERROR"; the HTTP status code is added only when the
     * server answered with a non-success response.
     */
    val requestError = MutableLiveData<RequestError>()
    val channels = MutableLiveData<ArrayList<ChannelEntity>>()
    val currentChannel = MutableLiveData<ChannelEntity>()
    val seasons = MutableLiveData<ArrayList<SeasonEntity>>()
    val episodes = MutableLiveData<ArrayList<ProjectEntity>>()
    val streamSettings = MutableLiveData<StreamSettings>()
    val nextEpisodeInfo = MutableLiveData<NextEpisodeInfoEntity>()

    fun getNextEpisodeInfo(episodeId: String?) {
        // Only an explicit false blocks the request; a null connectivity value lets it proceed.
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        // postValue allows calls from any thread, but several posts made before the main thread
        // runs collapse into the last value.
        inProgress.postValue(true)

        val single = apiRequestService.getNextEpisodeInfo(episodeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            single.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value == false) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        // The body is posted as received, so observers can get null.
                        nextEpisodeInfo.postValue(it.body())
                    } else {
                        // A non-2xx answer, for example 404, is reported with that code.
                        requestError.postValue(RequestError("REQUEST_ERROR", it.code()))
                    }
                }
            )
        )
    }

    fun getChannelsList() {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)
        val single = apiRequestService.getLiveChannels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            single.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value == false) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        // A null body becomes an empty list, so observers always receive a list.
                        this.channels.postValue(it.body() ?: arrayListOf())
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR", it.code()))
                    }
                }
            )
        )
    }

    fun getSeasonsOrMovieForProject(projectId: String?) {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)
        val single = apiRequestService.getProjectSeasons(projectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            single.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value == false) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    val seasonBlock = it.body()
                    val seasonsCount: Int = it.body()?.blocks?.firstOrNull()?.project?.seasonsCount ?: 0
                    val episodesCount: Int = it.body()?.blocks?.firstOrNull()?.project?.episodesCount ?: 0
                    // A project with seasons loads the first season's episodes; otherwise its episodes are played directly
                    if (seasonsCount > 0) {
                        // Takes the seasons of the first block whose seasons list is non-empty.
                        // With no such block the list is empty and the episode request below gets
                        // a null url.
                        val seasonList = seasonBlock?.blocks?.firstOrNull { !it.seasons.isNullOrEmpty() }?.seasons ?: arrayListOf()
                        // Runs only while no episodes are shown, so reloading the project does not
                        // replace episodes already loaded; seasons are likewise posted only then.
                        // This branch never checks isSuccessful, so a failed response with a null
                        // body reads both counts as 0 and ends in the REQUEST_ERROR branch without
                        // a code.
                        if (episodes.value.isNullOrEmpty()) {
                            // Loads the first season's episodes, which then reach the episodes
                            // field through getEpisodesBySeason.
                            getEpisodesBySeason(seasonList.firstOrNull()?.apiUrl)
                            seasons.postValue(seasonList)
                        }
                    } else if (episodesCount > 0) {
                        // Without seasons, the episodes come straight from the first block that
                        // has projects.
                        val episodeList = seasonBlock?.blocks?.firstOrNull { !it.projects.isNullOrEmpty() }?.projects ?: arrayListOf()
                        // Stream info for the first episode is requested even when episodes are
                        // already shown; an empty list passes a null id.
                        getStreamInfo(episodeList.firstOrNull()?.id)
                        if (episodes.value.isNullOrEmpty()) {
                            episodes.postValue(episodeList)
                        }
                    } else
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                }
            )
        )
    }

    /**
     * Adds query parameters while keeping the existing ones. For example, "/s/1?a=1" plus
     * "page=1&ipp=10" gives "/s/1?a=1&page=1&ipp=10". A null baseUrl is parsed as an empty URI,
     * and a malformed one throws URISyntaxException to the caller.
     */
    fun appendUri(baseUrl: String?, appendQuery: String): URI {
        val oldUri = URI(baseUrl ?: "")
        val newQuery =
            if (oldUri.query.isNullOrBlank()) appendQuery else oldUri.query + "&" + appendQuery
        return URI(
            oldUri.scheme, oldUri.authority, oldUri.path, newQuery, oldUri.fragment
        )
    }

    /**
     * page and ipp default to 1 and 10; passing null puts the literal "null" into the query.
     */
    fun getEpisodesBySeason(url: String?, page: Int? = 1, ipp: Int? = 10) {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        // Built before inProgress is set, so a malformed url throws without leaving the progress
        // flag on.
        val urlQuery = appendUri(url, "page=$page&ipp=$ipp").toString()

        inProgress.postValue(true)
        val single = apiRequestService.getEpisodesBySeason(urlQuery)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            single.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value == false) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        val episodesBlock = it.body()
                        val episodeList = episodesBlock?.blocks?.firstOrNull { !it.projects.isNullOrEmpty() }?.projects ?: arrayListOf()
                        // Replaces the episode list rather than appending to it, so requesting
                        // page 2 shows only that page.
                        episodes.postValue(episodeList)
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR", it.code()))
                    }
                }
            )
        )
    }

    fun getStreamInfo(episodeId: String?) {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)
        // var so that the ad-parsing wrapper below can replace the stream single.
        var singleSourceStream =
            apiRequestService.getVideoStreamInfo(episodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        singleSourceStream =
            singleSourceStream.parseAds()
        compositeDisposable.add(
            singleSourceStream.subscribeBy(
                onError = {
                    Log.d("TAG_DEV", "Error: " + it.message)
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value == false) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    val settings = it.body()?.settings
                    if (settings == null) {
                        requestError.postValue(RequestError("REQUEST_ERROR", it.code()))
                    } else {
                        streamSettings.postValue(settings)
                    }
                }
            )
        )
    }

    /**
     * Fire-and-forget: no connectivity check and no progress flag, both outcomes are ignored, and
     * the subscription is not added to compositeDisposable, so onCleared does not cancel it.
     */
    fun saveVideoProgress(episodeId: String, seconds: Int) {
        val singleSaveStatus = apiRequestService.saveVideoProgress(episodeId, seconds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        singleSaveStatus.subscribeBy(
            onError = {
            },
            onSuccess = {
            }
        )
    }

    fun getChannelById(id: String?) {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)
        val single =
            apiRequestService.getPlayerChannelById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            single.parseAdsChannelEntity().subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value == false) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        // Posted as received, so a null body reaches observers as null.
                        currentChannel.postValue(it.body())
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR", it.code()))
                    }
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels all pending tracked requests. Any later add to a disposed
        // CompositeDisposable disposes the new subscription immediately.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

}
