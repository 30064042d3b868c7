/*
 * Loads the privacy policy as soon as the view model is created, and again on each later
 * getPrivacyPolicy call. The policy is published on privacy, progress on inProgress and failures
 * on requestError. A request starts only when connectivity reads exactly true, so a null reading
 * is treated as offline. The single CompositeDisposable is disposed in onCleared, which cancels
 * any request still in flight.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.PrivacyPolicyEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.getErrorMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PrivacyPolicyViewModel(
    private val apiRequestService: ApiRequestService,
    private val connectionDetector: ConnectionManager
) : ViewModel() {
    private var compositeDisposable = CompositeDisposable()
    var inProgress: MutableLiveData<Boolean> = MutableLiveData()
    val requestError: MutableLiveData<RequestError> = MutableLiveData()
    val privacy: MutableLiveData<PrivacyPolicyEntity> = MutableLiveData()


    init {
        getPrivacyPolicy()
    }

    fun getPrivacyPolicy() {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        compositeDisposable.add(
            apiRequestService.getPrivacyPolicy().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { response ->
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            // The body is posted without a null check, so a successful response
                            // with no body delivers null to observers of privacy.
                            privacy.postValue(response.body())
                        } else {
                            // An HTTP failure supplies only a message, taken from the error-body
                            // text through getErrorMessage, and not the status code.
                            requestError.postValue(
                                RequestError(
                                    "REQUEST_ERROR",
                                    message = response.errorBody()?.string()
                                        .getErrorMessage()
                                )
                            )
                        }
                    },
                    onError = {
                        inProgress.postValue(false)
                        if (connectionDetector.isConnected().value != true) {
                            // Reading connectivity again inside onError lets an exception caused
                            // by going offline surface as CONNECTION_ERROR instead of
                            // REQUEST_ERROR.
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
