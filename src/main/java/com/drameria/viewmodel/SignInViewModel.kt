/*
 * Signs a user in on an Android TV device. It collects the email, password and device id held in
 * its LiveData fields, sends them through ApiRequestService on an IO thread, and reports back
 * through LiveData. A progress flag is raised before the request and lowered in both callbacks.
 * Failures arrive as a RequestError typed either CONNECTION_ERROR or REQUEST_ERROR. A successful
 * sign-in stores the token, email and profile id through SharedPreferencesManager before success
 * is posted. The subscription is kept in a CompositeDisposable that is cleared with the ViewModel.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drameria.managers.ConnectionManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.entites.AccountEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.getErrorKey
import com.drameria.utils.extensions.getErrorMessage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class SignInViewModel(
    private val apiRequestService: ApiRequestService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val connectionDetector: ConnectionManager,
) : ViewModel() {
    private var compositeDisposable = CompositeDisposable()

    var inProgress: MutableLiveData<Boolean> = MutableLiveData()

    val requestError = MutableLiveData<RequestError>()
    val success = MutableLiveData<Boolean>()


    var email = MutableLiveData<String>("")
    var password = MutableLiveData<String>("")
    var uniqueDeviceId = MutableLiveData<String>("")

    private val deviceType = "android_tv"
    private val deviceOs = "android"

    fun signInUser() {

        // A null connectivity value counts as offline, the same as false. Returning here before
        // inProgress is set means no progress state is ever shown for this case.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(
                RequestError(
                    type = "CONNECTION_ERROR"
                )
            )
            return
        }

        inProgress.postValue(true)

        // Null field values become empty strings and are sent without any validation in this
        // method.
        val emailStr = email.value ?: ""
        val passwordStr = password.value ?: ""
        val uniqueDeviceIdStr = uniqueDeviceId.value ?: ""


        // Because of subscribeOn and observeOn, the call runs on the IO scheduler and both
        // callbacks run on the main thread.
        val dataObservable: Single<Response<AccountEntity>> = apiRequestService.signIn(
            emailStr,
            passwordStr,
            "",
            uniqueDeviceIdStr,
            deviceType,
            deviceOs
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


        // onError covers transport failures and exceptions. Connectivity is checked again at that
        // point to choose the error type. onSuccess only means a response arrived, and it may
        // still carry a non-2xx status.
        val signInDisposable = dataObservable.subscribeBy(
            onError = {
                inProgress.postValue(false)
                if (connectionDetector.isConnected().value != true) {
                    requestError.postValue(
                        RequestError(
                            type = "CONNECTION_ERROR"
                        )
                    )
                } else {
                    requestError.postValue(
                        RequestError(
                            type = "REQUEST_ERROR"
                        )
                    )
                }
            },
            onSuccess = { response ->
                inProgress.postValue(false)
                if (response.isSuccessful) {
                    // A 2xx response with a null body stores nothing, yet success is still posted
                    // as true.
                    response.body()?.let {
                        sharedPreferencesManager.setUserAccessToken(it.data.authToken)
                        // The stored email is the one captured before the request, not whatever
                        // the email field holds now.
                        sharedPreferencesManager.setUserEmail(emailStr)
                        // If profiles is null or empty, 0 is stored as the profile id.
                        sharedPreferencesManager.setUserProfileId(it.profiles?.firstOrNull()?.id ?: 0)
                    }
                    success.postValue(true)
                } else {
                    // The error body can be consumed only once
                    val errorBodyString = response.errorBody()?.string()
                    // The single string read from the error body feeds both helpers, since the
                    // body cannot be read a second time.
                    val error = RequestError(
                        type = "REQUEST_ERROR",
                        message = getErrorMessage(errorBodyString),
                        errorKey = getErrorKey(errorBodyString)
                    )
                    requestError.postValue(error)
                }
            }
        )

        // Each call adds its own subscription, so all of them are disposed in onCleared.
        compositeDisposable.add(signInDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

}
