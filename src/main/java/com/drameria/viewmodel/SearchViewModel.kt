/*
 * Runs a search through ApiRequestService and publishes the outcome in LiveData fields for a
 * screen to observe. search first checks connectivity, then fetches and labels the blocks on an IO
 * thread and handles the result on the main thread. The matching list blocks go to
 * episodePagingList, projectPagingList or blocks, depending on the episodes and projects flags.
 * Failures become a RequestError with either a connection or a request code, and inProgress shows
 * whether a request is pending.
 */
package com.drameria.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.block.BlockEntity
import com.drameria.model.entites.request.RequestError
import com.drameria.model.network.ApiRequestService
import com.drameria.utils.ShashatLogger
import com.drameria.utils.extensions.getErrorMessage
import com.drameria.utils.extensions.mapLabelsBlockEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class SearchViewModel(
    private val apiRequestService: ApiRequestService,
    private val connectionDetector: ConnectionManager
) : ViewModel() {

    private var compositeDisposable = CompositeDisposable()
    var inProgress = MutableLiveData<Boolean>()

    val requestError = MutableLiveData<RequestError>()

    val blocks = MutableLiveData<ArrayList<BlockEntity>>()

    val searchQuery = MutableLiveData<String>()

    val projectPagingList = MutableLiveData<ArrayList<ProjectEntity>>()
    val episodePagingList = MutableLiveData<ArrayList<ProjectEntity>>()

    fun search(
        query: String,
        page: Int = 1,
        episodes: Int? = null,
        projects: Int? = null,
        relatedprojects: Int? = null
    ) {
        // Clearing first drops any earlier pending search, so a slow old response cannot overwrite
        // this one; unlike dispose, clear leaves the container usable for the add below.
        compositeDisposable.clear()
        // A null connection value counts as offline, so no request is sent.
        if (connectionDetector.isConnected().value != true) {
            inProgress.postValue(false)
            requestError.postValue(RequestError("CONNECTION_ERROR"))
            return
        }
        inProgress.postValue(true)
        searchQuery.postValue(query)

        compositeDisposable.add(
            apiRequestService.search(query, page, episodes, projects, relatedprojects)
                .mapLabelsBlockEntity(apiRequestService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { it ->
                    inProgress.postValue(false)
                    if (it.isSuccessful) {
                        ShashatLogger.showLog(
                            "blocks count ${it.body()?.size}  ${it.body()?.map { it.type }}"
                        )
                        // Only these three list types are kept and all other block types are
                        // dropped; a null body gives an empty list.
                        val foundBlocks =
                            it.body()?.filter { it.type == "episodes_solid_list" || it.type == "projects_solid_list" || it.type == "projects_related_solid_list" }
                                ?: ArrayList()

                        // Episodes take precedence: if both episodes and projects are 1, only
                        // episodePagingList is updated. A value such as episodes = 2 falls through
                        // to the projects check.
                        if (episodes != null && episodes == 1) {
                            if (foundBlocks.isNotEmpty()) {
                                // Only the first matching block's items are published for paging,
                                // even if several blocks match.
                                episodePagingList.postValue(foundBlocks.first().items)
                            } else {
                                episodePagingList.postValue(ArrayList())
                            }
                        } else if (projects != null && projects == 1) {
                            if (foundBlocks.isNotEmpty()) {
                                projectPagingList.postValue(foundBlocks.first().items)
                            } else {
                                projectPagingList.postValue(ArrayList())
                            }
                        } else {
                            // filter returns a List, so it is copied into a new ArrayList to match
                            // the LiveData type.
                            blocks.postValue(ArrayList(foundBlocks))
                        }
                    } else {
                        // The HTTP error body is read as text and passed to getErrorMessage for a
                        // readable message.
                        requestError.postValue(
                            RequestError(
                                "REQUEST_ERROR",
                                message = getErrorMessage(it.errorBody()?.string())
                            )
                        )
                    }
                }, onError = {
                    ShashatLogger.showLog("onError ${it.localizedMessage}")
                    inProgress.postValue(false)
                    if (connectionDetector.isConnected().value != true) {
                        // Connectivity is checked again when the error arrives, to tell a dropped
                        // connection apart from a server or parsing failure.
                        requestError.postValue(RequestError("CONNECTION_ERROR"))
                    } else {
                        requestError.postValue(RequestError("REQUEST_ERROR"))
                    }
                })
        )

    }

    override fun onCleared() {
        super.onCleared()
        // The guard skips the call if the container is already disposed.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
