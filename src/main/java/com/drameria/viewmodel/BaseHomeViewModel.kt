/*
 * Loads home-screen content over RxJava and publishes it through LiveData. Dashboard blocks go
 * through checkIsAvailableSliderVideo, which sends them to getVideoInfo when the "banner_slider"
 * block has video slides, and otherwise posts them at once. getBlocksByEndpoint loads one page of
 * projects into episodePagingList. Both network paths check ConnectionManager first and report
 * failures through requestError as CONNECTION_ERROR or REQUEST_ERROR. Every subscription goes into
 * one CompositeDisposable, which onCleared disposes.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.BannerEntity
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.block.BlockEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.getErrorMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

open class BaseHomeViewModel(
    private val apiRequestService: ApiRequestService,
    private val connectionDetector: ConnectionManager
) : ViewModel() {

    /**
     * Both request methods add their subscriptions here, so onCleared can cancel them together.
     */
    private var compositeDisposable = CompositeDisposable()

    var inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()

    val blocks = MutableLiveData<ArrayList<BlockEntity>>()
    val success = MutableLiveData<Boolean>()

    // paging
    val episodePagingList = MutableLiveData<ArrayList<ProjectEntity>?>()
    /**
     * Sent as ipp in every page request.
     */
    val pageSize = 24


    fun checkIsAvailableSliderVideo(loadedBlocks: ArrayList<BlockEntity>?) {
        /**Check if videos in Object::BannerEntity: is :BlockEntity <List<items>*/
        if (loadedBlocks == null) {
            // A null input still posts an empty list, so observers of blocks always get a value.
            blocks.postValue(ArrayList<BlockEntity>())
            return
        }

        // Only the first "banner_slider" block is checked. Its slides qualify when displayType is
        // "video" and video is set.
        val videoSlides = loadedBlocks.firstOrNull { t -> t.type == "banner_slider" }?.slides
        if (videoSlides != null) {
            val videos = ArrayList<BannerEntity>()
            videos.addAll(videoSlides.filter { p -> p.displayType == "video" && p.video != null })

            if (videos.isNotEmpty()) getVideoInfo(loadedBlocks, videos)
            else blocks.postValue(loadedBlocks)
        }
        else blocks.postValue(loadedBlocks)
    }

    /**
     * Only an explicit false from isConnected skips the requests and posts the blocks without
     * video info. A null value goes on to the network.
     */
    fun getVideoInfo(loadedBlocks: ArrayList<BlockEntity>?, videoSlides: ArrayList<BannerEntity>) {
        /**Get Video information for dashboard slider banner*/
        if (connectionDetector.isConnected().value == false) {
            blocks.postValue(loadedBlocks ?: ArrayList())
            return
        }

        // flatMap runs one request per slide and may deliver the responses in any order. Each
        // response is therefore matched to its slide by mediaId against video.sourceId, not by
        // position. For example, with slides A (sourceId 5) and B (sourceId 7), a response with
        // mediaId 7 updates B.
        val observable = Observable.fromIterable(videoSlides).flatMap { entity -> apiRequestService.getVideoInfo(entity.video?.id) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The slides come from filter without copying, so setting videoStreamEntity changes the
        // same objects that loadedBlocks holds. The blocks are posted once, either on completion
        // or on the first error, carrying whatever slides were updated by then.
        compositeDisposable.add(observable.subscribeBy(
                onNext = { response ->
                    inProgress.postValue(false)
                    if (response.isSuccessful) {
                        val settings = response.body()?.settings
                        if (settings != null) {
                            val index = videoSlides.indexOfFirst { p -> p.video?.sourceId == settings.mediaId }
                            if (index > -1) videoSlides[index].videoStreamEntity = response.body()
                        }
                    }
                },
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value == false)
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    else requestError.postValue(RequestError("REQUEST_ERROR"))
                    blocks.postValue(loadedBlocks ?: ArrayList())
                },
                onComplete = { blocks.postValue(loadedBlocks ?: ArrayList()) }
        ))
    }

    fun getBlocksByEndpoint(genreId: String? = null, page: Int? = null, type: String, channelId: String? = null) {
        // Unlike getVideoInfo, a null connection value counts as offline here.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)
        // No genre asks for all of them ("0"); ipp is the page size, 24; a selected channel narrows
        // the page as it narrowed the first one. The relative URL is resolved against the base URL
        // (R.string.base_url).
        val url = "project?genre=${genreId ?: "0"}&page=$page&ipp=$pageSize&content_type=$type" +
                (channelId?.let { "&channel=$it" } ?: "")

        // For example, genreId null, page 2, type "series" and no channel give
        // "project?genre=0&page=2&ipp=24&content_type=series".
        val observable = apiRequestService.getBlocksByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(observable.subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) requestError.postValue(RequestError("CONNECTION_ERROR"))
                    else requestError.postValue(RequestError("REQUEST_ERROR"))
                },
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        // The old list is cleared in place and the new one is posted, so each page
                        // replaces the last instead of adding to it. Only the first block's
                        // projects are used.
                        episodePagingList.value?.clear()
                        val projects = response.body()?.blocks?.firstOrNull()?.projects
                        if (projects != null) episodePagingList.postValue(projects)
                        else episodePagingList.postValue(ArrayList())
                    } else {
                        // A response outside the 2xx range posts REQUEST_ERROR with a message
                        // built from the error body.
                        requestError.postValue(RequestError("REQUEST_ERROR", message = response.errorBody()?.string().getErrorMessage()))
                    }
                    inProgress.postValue(false)
                }
        ))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels pending requests, so their callbacks stop posting once the ViewModel
        // is cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

}
