/*
 * Fetches the profile list and the current account from the API on an IO thread and publishes the
 * results to LiveData on the main thread. getProfileList checks connectivity first, sets
 * inProgress around the call, and reports failures as a RequestError typed "CONNECTION_ERROR" or
 * "REQUEST_ERROR". getCurrentAccountInfo publishes only a successful body. Both subscriptions go
 * into one CompositeDisposable, which onCleared disposes.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drameria.managers.ConnectionManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.entites.AccountDataEntity
import com.drameria.model.entites.ProfileEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.getErrorMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class ProfilesViewModel(private val apiRequestService: ApiRequestService, private val sharedPreferencesManager: SharedPreferencesManager, private val connectionDetector: ConnectionManager) : ViewModel() {
    /**
     * Holds every in-flight subscription so that onCleared can cancel them all together.
     */
    private var compositeDisposable = CompositeDisposable()

    var inProgress: MutableLiveData<Boolean> = MutableLiveData()
    val requestError: MutableLiveData<RequestError> = MutableLiveData()

    val profilesLiveData: MutableLiveData<List<ProfileEntity>> = MutableLiveData()
    val currentAccount: MutableLiveData<AccountDataEntity> = MutableLiveData()


    fun getProfileList() {
        // Comparing with != true treats a null connectivity value the same as false, so the
        // request is skipped and inProgress is never raised.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }

        inProgress.postValue(true)
        compositeDisposable.add(
            apiRequestService.getProfiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        inProgress.postValue(false)
                        if (connectionDetector.isConnected().value != true) {
                            // Connectivity is checked again when the error arrives, so a
                            // connection lost mid-request is reported apart from other failures.
                            requestError.postValue(RequestError("CONNECTION_ERROR"))
                        }else {
                            requestError.postValue(RequestError("REQUEST_ERROR"))
                        }
                    },
                    onSuccess = { response: Response<List<ProfileEntity>> ->
                        inProgress.postValue(false)
                        if(response.isSuccessful){
                            // Direct assignment works here because observeOn moved delivery to the
                            // main thread. A null body becomes an empty list, so observers always
                            // get a non-null list.
                            profilesLiveData.value = response.body() ?: emptyList()

                        }else{
                            // Non-2xx HTTP responses arrive in onSuccess, not onError. The raw
                            // error body text is passed to getErrorMessage to build the message.
                            requestError.postValue(
                                RequestError(
                                    type = "REQUEST_ERROR",
                                    message = response.errorBody()?.string().getErrorMessage()
                                )
                            )
                        }
                    })
        )

    }
    /**
     * Unlike getProfileList, this does no connectivity check and never touches inProgress or
     * requestError. Non-2xx responses post nothing.
     */
    fun getCurrentAccountInfo() {
        compositeDisposable.add(
            apiRequestService.getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        // failures are silently ignored
                    },
                    onSuccess = { response: Response<AccountDataEntity> ->
                        if(response.isSuccessful){
                            // A successful response can still have a null body, so observers of
                            // currentAccount may receive null.
                            currentAccount.postValue(response.body())
                        }
                    })
        )
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed)
            // Once disposed, the container immediately disposes anything added later, so calls
            // made after clearing do not deliver results.
            compositeDisposable.dispose()
    }

}
