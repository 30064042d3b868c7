/*
 * Fetches translation entries for a set of keys chosen by the caller and publishes them on
 * translations, with inProgress marking the request and requestError carrying failures. Nothing
 * runs at construction, so the screen must call getTranslations itself. Each call adds its own
 * subscription to a CompositeDisposable that onCleared disposes.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.request.RequestError
import com.drameria.model.entites.translations.TranslationResponseEntity
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.getErrorMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class LocalizationViewModel(
    private val apiRequestService: ApiRequestService,
    private val connectionDetector: ConnectionManager
) : ViewModel() {
    var inProgress: MutableLiveData<Boolean> = MutableLiveData()
    val requestError: MutableLiveData<RequestError> = MutableLiveData()
    val translations: MutableLiveData<List<TranslationResponseEntity>> =
        MutableLiveData()
    private var compositeDisposable = CompositeDisposable()


    /**
     * The keys are sent as one comma-joined string: for example, title and play become
     * "title,play", and a null list sends an empty string. A connectivity reading that is null or
     * false stops the call with CONNECTION_ERROR before inProgress is set.
     */
    fun getTranslations(keys: ArrayList<String>?) {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        val keysString = keys?.joinToString(separator = ",") ?: ""
        compositeDisposable.add(
            apiRequestService.getTranslations(keysString).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { response ->
                        inProgress.postValue(false)
                        if (response.isSuccessful) {
                            // The body is posted as it is, so observers can receive null when a
                            // successful response has no body.
                            translations.postValue(response.body())
                        } else {
                            // A non-2xx response passes its error-body text, which may be absent,
                            // through getErrorMessage to form the message.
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
                            // Connectivity is checked again so that failures while offline are
                            // reported as connection errors.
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
