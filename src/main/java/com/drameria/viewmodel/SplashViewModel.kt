/*
 * Fetches app settings when the splash screen starts. It first checks connectivity, then calls
 * ApiRequestService off the main thread. On a successful response it keeps the splash logo URL in
 * SharedPreferencesManager and publishes the settings through settingsLiveData. Failures are
 * posted to requestError as CONNECTION_ERROR or REQUEST_ERROR. The subscription lives in a
 * CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.drameria.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drameria.managers.ConnectionManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.entites.SettingsEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.getErrorMessage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.io.File

class SplashViewModel(
    private val apiRequestService: ApiRequestService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val connectionDetector: ConnectionManager,
    private val context: Context
) : ViewModel() {
    private var compositeDisposable = CompositeDisposable()
    val settingsLiveData = MutableLiveData<SettingsEntity>()
    val requestError = MutableLiveData<RequestError>()

    fun getSettings(fileForImage: File? = null) {
        // A null or false connectivity value posts CONNECTION_ERROR and skips the request.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(
                RequestError(
                    type = "CONNECTION_ERROR"
                )
            )
            return
        }

        val dataObservable: Single<Response<SettingsEntity>> =
            apiRequestService.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // On a failure, connectivity is checked again to tell an offline state apart from any
        // other error.
        val settingsDisposable = dataObservable.subscribeBy(
            onError = {
                if (connectionDetector.isConnected().value != true) {
                    requestError.postValue(
                        RequestError(
                            type = "CONNECTION_ERROR"
                        )
                    )

                } else
                    requestError.postValue(
                        RequestError(
                            type = "REQUEST_ERROR"
                        )
                    )
            },
            onSuccess = { response ->
                if (response.isSuccessful) {

                    // A missing body or splash_logo turns into an empty string. For example, with
                    // "x" stored and no logo in the response, "" differs from "x" and overwrites
                    // it.
                    val lastSplashImageUrl=response.body()?.splash_logo.orEmpty()
                    if(lastSplashImageUrl!=sharedPreferencesManager.getLastSplashImageUrl())
                         sharedPreferencesManager.setLastSplashImageUrl(lastSplashImageUrl)
                    // This posts the raw body, so observers can receive null when a 2xx response
                    // has no body.
                    settingsLiveData.postValue(response.body())

                } else {
                    // Unlike sign-in, only a message is taken from the error body here, with no
                    // error key.
                    requestError.postValue(
                        RequestError(
                            type = "REQUEST_ERROR",
                            message = getErrorMessage(response.errorBody()?.string())
                        )
                    )
                }
            }
        )

        compositeDisposable.add(settingsDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
