/*
 * Loads the home screen's block list as soon as the view model is built, and again on each later
 * getHome call; every call adds its own subscription without cancelling earlier ones. A request
 * starts only when connectivity reads exactly true, so a null reading counts as offline. The
 * response passes through mapLabels and is narrowed to a fixed set of block types before reaching
 * checkIsAvailableSliderVideo. Failures are posted to requestError as CONNECTION_ERROR or
 * REQUEST_ERROR, and inProgress marks each request.
 */
package com.drameria.viewmodel

import com.google.android.exoplayer2.util.Log
import com.drameria.managers.ConnectionManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.entites.block.BlockEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.getErrorMessage
import com.drameria.utils.extensions.mapLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class HomeViewModel(
    private val apiRequestService: ApiRequestService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val connectionDetector: ConnectionManager
) : BaseHomeViewModel(apiRequestService, connectionDetector) {

    /**
     * Holds every getHome subscription. Once onCleared disposes it, RxJava disposes anything added
     * later straight away, so a late request is cancelled at once.
     */
    private var compositeDisposable = CompositeDisposable()
    var sliderEpisodeId: String? = null

    init {
        getHome()
    }

    fun getHome() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        compositeDisposable.add(
            apiRequestService.getHome().mapLabels(apiRequestService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { response ->
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            // Keep only the block types the home screen can display
                            checkIsAvailableSliderVideo(ArrayList(response.body()?.blocks?.filter {
                                // Any block whose type is not listed here is dropped: for example,
                                // types banner_slider, ad and genres_slider leave two blocks. A
                                // missing body or block list becomes an empty ArrayList, so
                                // checkIsAvailableSliderVideo never receives null.
                                it.type == "banner_slider"
                                        || it.type == "horizontal_channel_list"
                                        || it.type == "horizontal_slider_34"
                                        || it.type == "genres_slider"
                                        || it.type == "continue_watching"
                                        || it.type == "latest_episodes"
                                        || it.type == "vertical_slider"
                                        || it.type == "horizontal_slider"
                                        || it.type == "explore_items"
                            } ?: ArrayList<BlockEntity>()))
                        } else {
                            // A non-2xx response takes its message from the error-body text. That
                            // body may be absent, so getErrorMessage is called on a nullable
                            // string.
                            requestError.postValue(
                                RequestError(
                                    "REQUEST_ERROR",
                                    message = response.errorBody()?.string().getErrorMessage()
                                )
                            )
                        }
                    },
                    onError = {
                        Log.e("TAG", it.message.toString())
                        inProgress.postValue(false)
                        if (connectionDetector.isConnected().value != true) {
                            // Connectivity is read again after a failure, so an exception raised
                            // while offline is reported as a connection error rather than a
                            // request error.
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
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

    }

}
