package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData

import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.block.BlockEntity
import com.drameria.model.entites.request.BlockResponseEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.extensions.mapLabels
import com.drameria.utils.extensions.getErrorMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**=====================================================================================================================
 ExploreViewModel - view model class for the explore screen.
 ADDITIONAL:
 - handle connection checking on every request, if there is no connection postValue() the appropriate errorLiveData.
 - use composite disposable and clear every created disposable.
 =====================================================================================================================*/

class ExploreViewModel(private val apiRequestService: ApiRequestService,
                       private val connectionDetector: ConnectionManager) : BaseHomeViewModel(apiRequestService, connectionDetector) {
    /**
     * Only processSuccess reads itemType, and only to compare it with "channels". Set both fields
     * before calling a getExplore* method, since each request reads itemId when it is built.
     */
    var itemId: String = ""
    var itemType: String = ""
    /**
     * Disposed in onCleared. After that, RxJava disposes anything added straight away, so a
     * request started later never runs its callbacks.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    val headerPosition = MutableLiveData<Int>()
    /**
     * Request call to defined [ApiRequestService.getExploreVodGenre] endpoint and calls procession functions.
     * If there is no connection, postValue error [LiveData] and return.
     */
    fun getExploreGenre() {
        // isConnected also posts inProgress = true, so the spinner starts only when a request is
        // really sent.
        if (!isConnected()) {
            return
        }
        compositeDisposable.add(apiRequestService.getExploreVodGenre(itemId)
            .mapLabels(apiRequestService)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { processError() },
                onSuccess = { processSuccess(it) }
            ))
    }
    /**
     * Request call to defined [ApiRequestService.getExploreVodSection] endpoint and calls procession functions.
     * If there is no connection, postValue error [LiveData] and return.
     */
    fun getExploreSection() {
        if (!isConnected()) {
            return
        }
        compositeDisposable.add(apiRequestService.getExploreVodSection(itemId)
            .mapLabels(apiRequestService)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { processError() },
                onSuccess = { processSuccess(it) }
            ))
    }
    /**
     * Request call to defined [ApiRequestService.getExploreChannels] endpoint and calls procession functions.
     * If there is no connection, postValue error [LiveData] and return.
     */
    fun getExploreChannels() {
        if (!isConnected()) {
            return
        }
        compositeDisposable.add(apiRequestService.getExploreChannels(itemId)
            .mapLabels(apiRequestService)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { processError() },
                onSuccess = { processSuccess(it) }
            ))
    }
    /**
     * Check if is connected to the network, if not connected postValue error [LiveData], else change [inProgress]
     * [LiveData] value and return isConnected Boolean value.
     */
    private fun isConnected(): Boolean {
        // A connection value that was never set (null) counts as offline, the same as false.
        return if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            false
        } else {
            inProgress.postValue(true)
            true
        }
    }
    /**
     * If [response] isSuccessful, parse the body object and postValue the related [LiveData] value, else
     * get the response errorBody() and by the error message postValue related error [LiveData].
     */
    private fun processSuccess(response: Response<BlockResponseEntity>) {
        // Reset before the status check, so a non-2xx response also stops the spinner.
        inProgress.postValue(false)
        if (response.isSuccessful) {
            val body = response.body()?.blocks
            val result = ArrayList<BlockEntity>()
            // Channel responses skip the merge and are posted as received.
            if (itemType != "channels") {
                val projects = ArrayList<ProjectEntity>()
                // Gathers projects from every "horizontal_slider_custom" block, in block order.
                // Two such blocks with 3 and 2 projects give 5.
                body?.filter { it.type == "horizontal_slider_custom" }?.forEach { block ->
                    block.projects?.let { projects.addAll(it) }
                }
                if (projects.isNotEmpty()) {
                    // The first slider block is reused to hold the merge. Its list can be cleared
                    // safely because its own projects were already copied into projects above. The
                    // merged block is appended after all other blocks, so [A, S1, B, S2] becomes
                    // [A, B, S1].
                    val mergedBlock = body?.find { it.type == "horizontal_slider_custom" }
                    mergedBlock?.projects?.clear()
                    mergedBlock?.projects?.addAll(projects)

                    body?.let { blocks ->
                        result.addAll(blocks.filter { it.type != "horizontal_slider_custom" })
                        mergedBlock?.let { result.add(it) }
                    }
                }
            }
            // Empty when the type is channels, when no slider had projects, or when the body is
            // null. In those cases the body is posted as is, which may be null.
            if (result.isEmpty()) {
                blocks.postValue(body)
            } else {
                blocks.postValue(result)
            }
        } else {
            val errorMessage = getErrorMessage(response.errorBody()?.string())
            requestError.postValue(RequestError("REQUEST_ERROR", message = errorMessage))
        }
    }
    /**
     * Set [inProgress] to False and postValue error [LiveData] as "CONNECTION_ERROR"
     * or "REQUEST_ERROR".
     */
    private fun processError() {
        inProgress.postValue(false)
        // Connection state is read when the failure arrives, so a drop during the request reports
        // CONNECTION_ERROR.
        if (connectionDetector.isConnected().value != true) {
            requestError.postValue(RequestError("CONNECTION_ERROR"))
        } else {
            requestError.postValue(RequestError("REQUEST_ERROR"))
        }
    }
    /**
     * Clear created disposables.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
