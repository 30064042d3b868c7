/*
 * Loads, adds and removes favourite projects through the API service and reports each outcome
 * through LiveData fields that the screen observes. Each public method first reads the connection
 * manager's current value. If it is not true, the method posts a connection error and sends no
 * request. Otherwise it sets inProgress, subscribes on the io scheduler and delivers results on
 * the main thread. Every callback resets inProgress before posting data, the success flag or a
 * RequestError. All subscriptions share one CompositeDisposable that onCleared disposes, so
 * callbacks for requests still in flight at that point never run.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drameria.managers.ConnectionManager
import com.drameria.managers.SharedPreferencesManager
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.mapLabelsBlockListEntity
import com.drameria.utils.extensions.getErrorMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**=====================================================================================================================
 FavouritesViewModel - view model class for the favourites screen.
 ADDITIONAL:
 - handle connection checking on every request, if there is no connection postValue() the appropriate errorLiveData.
 - use composite disposable and clear every created disposable.
 =====================================================================================================================*/
class FavouritesViewModel(private val apiRequestService: ApiRequestService,
                          private val sharedPreferencesManager: SharedPreferencesManager,
                          private val connectionDetector: ConnectionManager): ViewModel() {
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Shared by all three requests, so when calls overlap the first one to finish sets it to false
     * while the others are still pending.
     */
    var inProgress = MutableLiveData<Boolean>()
    val requestError = MutableLiveData<RequestError>()
    /**
     * All three operations post true here and nothing ever posts false, so an observer cannot tell
     * which call succeeded from this value alone.
     */
    val success = MutableLiveData<Boolean>()
    /**
     * Holds only the projects of the first block in the loadFavorites response, and is null when
     * the body, its block list or that first block is missing.
     */
    val favouriteProjects = MutableLiveData<ArrayList<ProjectEntity>>()
    /**
     * Request call to defined [ApiRequestService.loadFavorites] endpoint and calls procession functions.
     * If there is no connection, postValue error [LiveData] and return.
     */
    fun loadFavorites() {
        // Comparing with true treats a null value, meaning the state is not known yet, the same as
        // being offline.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        } else {
            inProgress.postValue(true)
        }
        // Only this call goes through mapLabelsBlockListEntity; the add and remove responses reach
        // their callbacks unchanged.
        compositeDisposable.add(apiRequestService.loadFavorites()
            .mapLabelsBlockListEntity(apiRequestService)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        // Connectivity is checked again on failure, so a request that fails
                        // because the connection dropped mid-flight is reported as a connection
                        // error, not a generic request error.
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        // firstOrNull makes an empty block list post null instead of throwing.
                        favouriteProjects.postValue(it.body()?.blocks?.firstOrNull()?.projects)
                        success.postValue(true)
                    } else {
                        // For a non-2xx response, the error body text is read once and passed to
                        // getErrorMessage; the body itself may be null.
                        val errorMessage = getErrorMessage(it.errorBody()?.string())
                        requestError.postValue(RequestError("REQUEST_ERROR", message = errorMessage))
                    }
                }
            ))
    }
    /**
     * Request call to defined [ApiRequestService.addToFavorite] endpoint and calls procession functions.
     * If there is no connection, postValue error [LiveData] and return.
     */
    fun addToFavorite(projectId: String) {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        } else {
            inProgress.postValue(true)
        }
        // On success the response body is never read; only isSuccessful decides which LiveData
        // gets posted.
        compositeDisposable.add(apiRequestService.addToFavorite(projectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        success.postValue(true)
                    } else {
                        val errorMessage = getErrorMessage(it.errorBody()?.string())
                        requestError.postValue(RequestError("REQUEST_ERROR", message = errorMessage))
                    }
                }
            ))
    }
    /**
     * Request call to defined [ApiRequestService.removeFromFavorite] endpoint and calls procession functions.
     * If there is no connection, postValue error [LiveData] and return.
     */
    fun removeFromFavorite(projectId: String) {
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        } else {
            inProgress.postValue(true)
        }
        // Follows the same check, progress and callback sequence as addToFavorite, so a change to
        // one usually belongs in both.
        compositeDisposable.add(apiRequestService.removeFromFavorite(projectId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                },
                onSuccess = {
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        success.postValue(true)
                    } else {
                        val errorMessage = getErrorMessage(it.errorBody()?.string())
                        requestError.postValue(RequestError("REQUEST_ERROR", message = errorMessage))
                    }
                }
            ))
    }
    /**
     * Clear created disposables.
     */
    override fun onCleared() {
        super.onCleared()
        // After dispose the composite accepts no new subscriptions and disposes anything added at
        // once, which is acceptable here because the view model is finished.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
