/*
 * Runs a search screen. The query typed into the search field is sent to SearchViewModel, and
 * results come back as LiveData. The blocks result replaces the contents of the activity's
 * blocksList, and the adapter is then told to redraw. The adapter's paging callbacks start further
 * searches for the same text, and paged project or episode results are appended to the matching
 * block. A connection error from the view model swaps the content for a placeholder, which is
 * hidden again once ConnectionManager reports a connection.
 */
package com.drameria.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.focusChanges
import com.drameria.R
import com.drameria.databinding.ActivitySearchBinding
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.ProjectEntity
import com.drameria.model.entites.block.BlockEntity
import com.drameria.utils.custom_views.PreCachingLayoutManager
import com.drameria.utils.extensions.hideKeyBoard
import com.drameria.utils.extensions.showKeyboard
import com.drameria.utils.extensions.showToast
import com.drameria.view.adapters.recycler.BlocksAdapter
import com.drameria.view.fragments.BaseFragment
import com.drameria.viewmodel.SearchViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class SearchActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getDefaultFragment(): BaseFragment? {
        return null
    }

    private lateinit var binding: ActivitySearchBinding
    private val connectionManager: ConnectionManager by inject()
    private val viewModel: SearchViewModel by viewModel()
    private val adapter: BlocksAdapter by inject()
    /**
     * setupBlockRecyclerView hands this list to adapter.blocks. Updates mutate this list in place
     * and then call notifyDataSetChanged, and never reassign adapter.blocks.
     */
    private var blocksList: ArrayList<BlockEntity>? = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupSearch()
        setupBlockRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
    }

    /**
     * Old results are cleared right away, so the previous query's blocks disappear before the new
     * response arrives. The whole text of the field is sent as the query.
     */
    private fun startSearch() {
        hideKeyBoard()
        blocksList?.clear()
        adapter.notifyDataSetChanged()
        viewModel.search(binding.searchEditText.text.toString())
    }

    private fun setupSearch() {
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }
        // Gaining focus shows the keyboard and losing it hides it. The subscription is added to
        // compositeDisposable, so it ends when that container is disposed.
        binding.searchEditText.focusChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError =  {
                it.printStackTrace()
            }, onNext =  {
                if(it){
                    showKeyboard()
                }else{
                    hideKeyBoard()
                }
            }).addTo(compositeDisposable)
    }

    private fun setupBlockRecyclerView() {
        // A fresh list replaces the initial one before it is handed to the adapter.
        blocksList = arrayListOf()
        adapter.blocks = blocksList
        adapter.shouldCheckViewsOnTop = false
        adapter.shouldCheckViewsOnBottom = true
        adapter.screenHeight = resources.displayMetrics.heightPixels
        adapter.onProjectClick = { project ->
           ProjectFinalActivity.start(this, project?.id)
        }
        adapter.onVideoClick = { video ->
            VideoPlayerActivity.playVOD(context = this, vodVideoId = video?.id, vodVideoTitle = getString(R.string.episode_number, video?.episodeNumber), previewImage = video?.image)
        }

        // The actor value is not used; clicking an actor clears the results and empties the search
        // field.
        adapter.onActorClick = { actor ->
            blocksList?.clear()
            adapter.notifyDataSetChanged()
            binding.searchEditText.setText("")
        }
        // The last argument is 25 times the screen height, so a 1920 px tall screen gives 48000.
        val layoutManager = PreCachingLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false,
            25 * resources.displayMetrics.heightPixels
        )
        binding.searchResultsRecyclerView.layoutManager = layoutManager
        binding.searchResultsRecyclerView.adapter = adapter
        // Both paging callbacks rerun the field's current text with the requested page. They set
        // projects = 1 or episodes = 1, and the results arrive through projectPagingList or
        // episodePagingList.
        adapter.paginateSearchProject = {
            viewModel.search(binding.searchEditText.text.toString(), page = it, projects = 1)
        }
        adapter.paginateSearchEpisode = {
            viewModel.search(binding.searchEditText.text.toString(), page = it, episodes = 1)
        }
    }

    private fun setupConnectionCallbacks(){
        // This observer only hides the placeholder when the connection returns. The placeholder is
        // shown only through requestError.
        connectionManager.isConnected().observe(this, Observer {
            if (it) {
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.contentContainer.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setupViewModelCallbacks() {
        viewModel.requestError.observe(this, Observer {
            // Only the exact type string "CONNECTION_ERROR" switches to the placeholder; any other
            // error shows a toast.
            if (it.type == "CONNECTION_ERROR") {
                binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
            } else {
                showToast(getString(R.string.request_error))
            }
        })

        // Each emission replaces the whole result set rather than appending to it.
        viewModel.blocks.observe(this, Observer {
            blocksList?.clear()
            blocksList?.addAll(it)
            adapter.notifyDataSetChanged()
        })

        viewModel.projectPagingList.observe(this, Observer {
            paginateResult(it, 0)
        })

        viewModel.episodePagingList.observe(this, Observer {
            paginateResult(it, 1)
        })
    }

    /**
     * A type of 0 selects the projects block and 1 the episodes block. Any other value is treated
     * as projects.
     */
    private fun paginateResult(resultList: ArrayList<ProjectEntity>, type: Int) {
        val listType = when (type) {
            0 -> {
                "projects_solid_list"
            }
            1 -> {
                "episodes_solid_list"
            }
            else -> {
                "projects_solid_list"
            }
        }
        // The current blocks must contain a block of that type, because first throws
        // NoSuchElementException when none matches. If adapter.blocks is null, list is null and
        // the remaining steps are skipped.
        val list = adapter.blocks?.first { blockEntity -> blockEntity.type == listType }
        // The size is read before the append, so it is the index where the new items start. For
        // example, 20 existing items plus 10 new ones give position 20 and totalItemCount 10.
        val position = list?.items?.size
        list?.items?.addAll(resultList)
        when (type) {
            1 -> {
                adapter.updatePaginatedEpisodes(lastVisibleItemIndex = position, totalItemCount = resultList.size)
            }
            else -> {
                adapter.updatePaginatedPrograms(lastVisibleItemIndex = position, totalItemCount = resultList.size)
            }
        }
    }
}
