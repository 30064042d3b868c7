/*
 * Loads the data behind a series screen in three dependent steps: the channels that have video on
 * demand, the genres for the chosen channel, then the content blocks for that channel and genre.
 * Each step checks connectivity first, raises the inherited progress flag, runs its request on the
 * io scheduler and handles the result on the main thread. Later steps read the channel and genre
 * selections that earlier steps post, so the calls are meant to run in that order.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.ChannelEntity
import com.drameria.model.entites.GenreBlockModel
import com.drameria.model.entites.block.BlockEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.getErrorMessage
import com.drameria.utils.extensions.mapLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SeriesViewModel(
        private val apiRequestService: ApiRequestService,
        private val connectionDetector: ConnectionManager
) : BaseHomeViewModel(apiRequestService, connectionDetector) {

    /**
     * Holds every request subscription started here so onCleared can cancel the ones still
     * running; once it is disposed, any subscription added to it is disposed at once.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    val channels: MutableLiveData<List<ChannelEntity>> = MutableLiveData()
    /**
     * getListChannels only puts this option in front of the fetched channels if it already holds a
     * value when the response arrives.
     */
    val allChannelsOption: MutableLiveData<ChannelEntity> = MutableLiveData()
    /**
     * getListChannels writes this, and getListGenres and getSeriesFiltered read its id as their
     * channel filter.
     */
    val selectedChannel: MutableLiveData<ChannelEntity> = MutableLiveData()

    val genres: MutableLiveData<ArrayList<GenreBlockModel>> = MutableLiveData()
    val selectedGenre: MutableLiveData<GenreBlockModel> = MutableLiveData()

    /**
     * When this is set, getListGenres selects the genre with this id instead of the first genre.
     */
    var externalGenreId: String? = null

    fun getListChannels() {
        // A null connectivity value counts as offline, just like false. The request is then
        // skipped and a CONNECTION_ERROR is posted without setting the progress flag.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        // A null body gives an empty list, and channels whose hasVod is null or false are dropped.
        // For example, with channels A (hasVod true) and B (false) and an all-channels option set,
        // the posted list is [All, A] and All becomes the selection. The progress flag is cleared
        // only in onComplete or onError.
        compositeDisposable.add(
                apiRequestService.getLiveChannels().toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onNext = {
                                    val channels = (it.body()?.filter { it.hasVod == true }?: mutableListOf()).toMutableList()
                                    allChannelsOption.value?.let { allOption ->
                                        channels.add(0, allOption)
                                    }
                                    this.channels.postValue(channels)
                                    this.selectedChannel.postValue(channels.firstOrNull())
                                },

                                onError = {
                                    inProgress.postValue(false)
                                    if (connectionDetector.isConnected().value != true) {
                                        // Connectivity is checked again here, so a connection lost
                                        // during the request is reported as a connection error
                                        // rather than a request error.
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

    fun getListGenres() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        val params: HashMap<String, String> = hashMapOf()

        // The channel key is added only when the selected channel has a non-null id; otherwise
        // genres are requested for all channels.
        selectedChannel.value?.id?.let { params["channel"] = it}

        compositeDisposable.add(
                apiRequestService.getSeries(params)
                        .mapLabels(apiRequestService)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onSuccess = {
                                    inProgress.postValue(false)
                                    if (it.isSuccessful) {
                                        // Only the first block of type block_genre supplies
                                        // genres. If there is no such block, or the body or blocks
                                        // are null, an empty list is posted and the selection
                                        // below becomes null.
                                        val genreList = it.body()?.blocks?.firstOrNull { it.type == "block_genre" }?.genres ?: arrayListOf()

                                        genres.postValue(genreList)

                                        // An external genre id selects that genre only (null if absent), otherwise the first genre
                                        selectedGenre.postValue(if (externalGenreId != null) genreList.find { it.id == externalGenreId } else genreList.firstOrNull())

                                    } else {
                                        // A non-2xx response arrives through onSuccess, not
                                        // onError, so the server's error body is read to build the
                                        // message.
                                        requestError.postValue(RequestError("REQUEST_ERROR", message = it.errorBody()?.string().getErrorMessage()))
                                    }
                                },

                                onError = {
                                    inProgress.postValue(false)

                                    if (connectionDetector.isConnected().value != true) {
                                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                                    } else {
                                        requestError.postValue(RequestError("REQUEST_ERROR"))
                                    }
                                }
                        )
        )
    }

    fun getSeriesFiltered() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)

        val params = hashMapOf<String,String>()

        selectedChannel.value?.id?.let { params["channel"] = it}

        // If no genre is selected, or the selected genre has no id, the id falls back to "0",
        // which picks the unfiltered request below.
        val selectedGenreId = selectedGenre.value?.id?: "0"

        // Only a real genre id adds the genre parameter and switches to getSeriesByGenre. For
        // example, id "12" sends the channel together with genre=12.
        val requester = when (selectedGenreId == "0") {
            true -> apiRequestService.getSeries(params)

            false -> {
                params["genre"] = selectedGenreId
                apiRequestService.getSeriesByGenre(params)
            }
        }

        params["ipp"] = pageSize.toString()

        compositeDisposable.add(
                requester.mapLabels(apiRequestService)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onSuccess = {
                                    inProgress.postValue(false)
                                    if (it.isSuccessful) {
                                        // Keeps only blocks of the four listed types and preserves
                                        // their order. A null body or null blocks posts an empty
                                        // list, which replaces any earlier blocks.
                                        blocks.postValue(arrayListOf<BlockEntity>().also { blocks -> blocks.addAll(it.body()?.blocks?.filter { it.type == "horizontal_slider" || it.type == "search_project_solid_list" || it.type == "horizontal_slider_34" || it.type == "vertical_slider" }?: arrayListOf()) })
                                    } else {
                                        requestError.postValue(RequestError("REQUEST_ERROR", message = it.errorBody()?.string().getErrorMessage()))
                                    }
                                },

                                onError = {
                                    inProgress.postValue(false)
                                    if (connectionDetector.isConnected().value != true) {
                                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                                    } else {
                                        requestError.postValue(RequestError("REQUEST_ERROR"))
                                    }
                                }
                        )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still in flight so that no callback posts to LiveData after the view
        // model is cleared.
        if(!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
