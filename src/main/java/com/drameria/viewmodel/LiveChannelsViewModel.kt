/*
 * Fetches the live channel list once at construction and again on each getChannelsList call. The
 * list is published on channels, any failure goes to requestError, and inProgress marks the
 * request. Unlike the other view models here, it skips the request only when connectivity reads
 * false, so a null reading lets the call go ahead. All subscriptions are disposed together in
 * onCleared.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.ChannelEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class LiveChannelsViewModel(
    var connectionDetector: ConnectionManager,
    var apiRequestService: ApiRequestService,
) : ViewModel() {
    var inProgress: MutableLiveData<Boolean> = MutableLiveData()
    val requestError: MutableLiveData<RequestError> = MutableLiveData()
    val channels: MutableLiveData<ArrayList<ChannelEntity>> = MutableLiveData()
    val focusedChannel: MutableLiveData<ChannelEntity> = MutableLiveData()

    // Variable to hold the disposable
    private var compositeDisposable = CompositeDisposable()

    init {
        getChannelsList()
    }

    // Fetches the live channels list
    fun getChannelsList() {
        if (connectionDetector.isConnected().value == false) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        compositeDisposable.add(
            apiRequestService.getLiveChannels().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { response ->
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            // A successful response with no body still posts an empty list, so
                            // this path never delivers null to observers of channels.
                            channels.postValue(response.body() ?: ArrayList())
                        } else {
                            // A failed HTTP response reports its status code rather than the
                            // error-body text: for example, a 404 becomes REQUEST_ERROR with code
                            // 404.
                            requestError.postValue(
                                RequestError(
                                    "REQUEST_ERROR",
                                    code = response.code()
                                )
                            )
                        }
                    },
                    onError = {
                        inProgress.postValue(false)
                        if (connectionDetector.isConnected().value == false) {
                            // The check is repeated after the failure, so an exception raised
                            // while offline is classed as a connection error.
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        } else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    }
                )
        )
    }


    // on clear view model
    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any request still in flight, so its callbacks never post to the
        // LiveData fields after the view model is cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

}
