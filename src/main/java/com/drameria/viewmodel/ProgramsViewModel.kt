/*
 * Loads the catch-up channel list, the genres offered for the selected channel, and program blocks
 * filtered by channel and genre, and publishes each result through LiveData. Each load first
 * checks connectivity, sets inProgress, runs its request on the io scheduler with results observed
 * on the main thread, and reports failures through requestError as a connection or request error.
 * The calls depend on earlier state: getListGenres reads selectedChannel, and getProgramsFiltered
 * reads both selectedChannel and selectedGenre, leaving out any filter that is unset. All
 * subscriptions go into one CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.ChannelEntity
import com.drameria.model.entites.GenreBlockModel
import com.drameria.model.entites.block.BlockEntity
import com.drameria.model.entites.request.BlockResponseEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.getErrorMessage
import com.drameria.utils.extensions.mapLabels
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class ProgramsViewModel(
    private val apiRequestService: ApiRequestService,
    private val connectionDetector: ConnectionManager
) :
    BaseHomeViewModel(apiRequestService, connectionDetector) {

    /**
     * Collects every request subscription of this class so onCleared can dispose them together.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    val channels: MutableLiveData<List<ChannelEntity>> = MutableLiveData()
    /**
     * When set, getListChannels puts this entry at the head of the channel list, so it becomes the
     * default selection.
     */
    val allChannelsOption: MutableLiveData<ChannelEntity> =
        MutableLiveData()
    val selectedChannel: MutableLiveData<ChannelEntity> =
        MutableLiveData()
    val genres: MutableLiveData<ArrayList<GenreBlockModel>> =
        MutableLiveData()
    val selectedGenre: MutableLiveData<GenreBlockModel> =
        MutableLiveData()
    /**
     * When set, getListGenres selects the genre with this id instead of the first one; if no genre
     * matches, selectedGenre becomes null.
     */
    var externalGenreId: String? = null

    fun getListChannels() {
        // A null connectivity value counts as offline, so no request is made and inProgress is
        // left unchanged.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        // The Single is turned into an Observable, so inProgress is cleared in onComplete after
        // onNext has run. onNext keeps only channels with hasVod true: three channels with one VOD
        // channel plus an all-channels option give [allOption, vodChannel], and allOption is
        // selected. A missing body gives an empty list, leaving only the all-channels option if
        // one is set.
        this.compositeDisposable.add(
            this.apiRequestService.getLiveChannels()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true)
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    else {
                        // Errors are classified by rechecking connectivity when the failure
                        // arrives, so a request that failed because the device went offline
                        // reports CONNECTION_ERROR.
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                }, onComplete = {
                    inProgress.postValue(false)
                }, onNext = { response ->
                    var catchupChannels: MutableList<ChannelEntity> =
                        response.body()?.filter { it.hasVod == true }?.toMutableList()
                            ?: arrayListOf()
                    allChannelsOption.value?.let { catchupChannels.add(0, it) }
                    this.channels.postValue(catchupChannels)
                    this.selectedChannel.postValue(catchupChannels.firstOrNull())
                })

        )
    }

    fun getListGenres() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        val params = HashMap<String, String>()
        // Without a selected channel, the request carries no channel filter.
        selectedChannel.value?.id?.let { params["channel"] = it }
        this.compositeDisposable.add(
            this.apiRequestService.getPrograms(params).mapLabels(apiRequestService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true)
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                }, onSuccess = { response ->
                    inProgress.postValue(false)
                    if (response.isSuccessful) {
                        // Genres come only from the first block of type "block_genre"; a missing
                        // body, block or genre list yields an empty list.
                        val genreList: ArrayList<GenreBlockModel> =
                            response.body()?.blocks?.firstOrNull { it.type == "block_genre" }?.genres
                                ?: arrayListOf()
                        this.genres.postValue(genreList)
                        if (externalGenreId != null) {
                            selectedGenre.postValue(genreList.firstOrNull { it.id == externalGenreId })
                        } else {
                            // The first genre is selected, or null when the list is empty.
                            selectedGenre.postValue(genreList.firstOrNull())
                        }
                    } else {
                        // An unsuccessful response reports REQUEST_ERROR with the message that
                        // getErrorMessage extracts from the error body.
                        requestError.postValue(
                            RequestError(
                                "REQUEST_ERROR",
                                message = response.errorBody()?.string().getErrorMessage()
                            )
                        )
                    }
                })

        )
    }

    fun getProgramsFiltered() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        val params = HashMap<String, String>()
        selectedChannel.value?.id?.let { params["channel"] = it }
        // The pageSize inherited from the base class is sent as the ipp parameter.
        params["ipp"] = this.pageSize.toString()
        val request: Single<Response<BlockResponseEntity>>
        // Genre id "0" means no genre filter
        val genreId = selectedGenre.value?.id ?: "0"
        // With no selected genre or the "0" genre, the plain programs endpoint is used. Genre "12"
        // instead adds genre=12 to the channel and ipp params and calls the genre endpoint.
        if (genreId == "0") {
            request = this.apiRequestService.getPrograms(params)
        } else {
            params["genre"] = genreId
            request = this.apiRequestService.getProgramsByGenre(params)
        }
        this.compositeDisposable.add(
            request.mapLabels(apiRequestService).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true)
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                }, onSuccess = { response ->
                    inProgress.postValue(false)
                    if (response.isSuccessful) {
                        // Only these four block types are kept, in the order the server returned
                        // them; all other block types are dropped.
                        val blockList: List<BlockEntity> =
                            response.body()?.blocks?.filter {
                                it.type == "horizontal_slider"
                                        || it.type == "search_project_solid_list"
                                        || it.type == "horizontal_slider_34"
                                        || it.type == "vertical_slider"
                            }
                                ?: arrayListOf()
                        // The filtered list is copied into a new ArrayList before it is posted to
                        // the inherited blocks.
                        this.blocks.postValue(ArrayList(blockList))
                    } else {
                        requestError.postValue(
                            RequestError(
                                "REQUEST_ERROR",
                                message = response.errorBody()?.string().getErrorMessage()
                            )
                        )
                    }
                }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops every pending subscription, so no callback posts to LiveData after the
        // ViewModel is cleared.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
