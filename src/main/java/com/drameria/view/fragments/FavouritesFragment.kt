/*
 * Shows the user's favourite projects in a six-column grid and opens a project's detail screen
 * when an item is clicked. onViewCreated wires the grid, the connection observer, the view model
 * observers and an event bus subscription, then asks the view model for favourites. One list
 * instance is handed to the adapter once and then cleared and refilled in place on every load. A
 * connection error swaps the grid for a placeholder, and reconnecting reloads, while focus returns
 * to the grid whenever the fragment is shown again or the drawer loses focus.
 */
package com.drameria.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drameria.R
import com.drameria.databinding.FragmentFavouriteBinding
import com.drameria.eventbus.MessageEventBus
import com.drameria.eventbus.eventmodels.FavouritesChangedEvent
import com.drameria.listeners.RecyclerBlockSelectedListener
import com.drameria.managers.ConnectionManager
import com.drameria.model.entites.ProjectEntity
import com.drameria.utils.custom_views.PreCachingGridLayoutManager
import com.drameria.utils.extensions.showToast
import com.drameria.view.activities.ProjectFinalActivity
import com.drameria.view.adapters.recycler.HorizontalProgramsAdapter
import com.drameria.viewmodel.FavouritesViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class FavouritesFragment : BaseFragment() {

    companion object {
        fun newInstance() = FavouritesFragment()
    }

    override var slideMenuPosition = 4

    private val connectionManager:ConnectionManager by inject()

    private val viewModel: FavouritesViewModel by viewModel()
    private val adapter: HorizontalProgramsAdapter by inject()

    private lateinit var binding: FragmentFavouriteBinding

    /**
     * Stays null until setupFavRecyclerView runs; the ?. calls then leave the click handler with
     * no id and the observer with nothing to refill.
     */
    private var projectsList: ArrayList<ProjectEntity>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_favourite, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFavRecyclerView()
        setupConnectionCallbacks()
        setupViewModelCallbacks()
        setupEventBusCallbacks()

        viewModel.loadFavorites()
    }

    private fun setupFavRecyclerView() {
        // The adapter receives this instance before any data arrives; later loads mutate it
        // instead of passing a new list.
        projectsList = arrayListOf()
        adapter.setPrograms(projectsList)
        // getOrNull turns a position outside the current list into a null id rather than an
        // exception.
        adapter.setOnItemClick { position ->
            ProjectFinalActivity.start(
                requireContext(),
                projectsList?.getOrNull(position)?.id
            )
        }

        val numberOfColumns = 6
        // Pre-cache items over 25 screen heights of extra layout space
        val gridLayoutManager =
            PreCachingGridLayoutManager(
                requireContext(),
                numberOfColumns,
                RecyclerView.VERTICAL,
                false,
                resources.displayMetrics.heightPixels * 25
            )
        // Selecting a block scrolls the enclosing nested scroll view vertically to that block's Y
        // offset so it comes into view.
        binding.favRecyclerView.setRecyclerBlockSelectedListener(object :
            RecyclerBlockSelectedListener {
            override fun onBlockSelected(
                blockPosition: Int,
                blockYPosition: Int,
                blockView: View
            ) {
                binding.favNestedScrollView.smoothScrollTo(0, blockYPosition)
            }
        })
        binding.favRecyclerView.layoutManager = gridLayoutManager
        binding.favRecyclerView.adapter = adapter

    }

    private fun setupConnectionCallbacks() {
        // Acts only on a connected signal while the no-connection placeholder is visible, so being
        // online while the grid already shows does not trigger a second load.
        connectionManager.isConnected().observe(viewLifecycleOwner, Observer {
            if (it) {
                if (binding.noConnectionPlaceholder.root.visibility == View.VISIBLE) {
                    binding.noConnectionPlaceholder.root.visibility = View.GONE
                    binding.favRecyclerView.visibility = View.VISIBLE
                    viewModel.loadFavorites()
                }
            }
        })
    }

    private fun setupViewModelCallbacks() {
        viewModel.requestError.observe(viewLifecycleOwner, Observer {
            // Only the "CONNECTION_ERROR" type hides the grid behind the placeholder; every other
            // error type leaves the grid as is and shows a toast.
            when (it.type) {
                "CONNECTION_ERROR" -> {
                    binding.noConnectionPlaceholder.root.visibility = View.VISIBLE
                    binding.favRecyclerView.visibility = View.GONE
                }
                else -> {
                    activity?.showToast(getString(R.string.request_error))
                }
            }
        })

        viewModel.favouriteProjects.observe(viewLifecycleOwner, Observer {
            // Clearing and refilling keeps the adapter's list identity, and notifyDataSetChanged
            // redraws the whole grid. The empty placeholder shows when the list is empty or null.
            projectsList?.clear()
            projectsList?.addAll(it)
            adapter.notifyDataSetChanged()
            requestFocus()
            binding.favoriteEmptyPlaceholder.visibility = if ((projectsList?.size ?: 0) != 0) View.GONE else View.VISIBLE

        })
    }

    private fun setupEventBusCallbacks() {
        // Every FavouritesChangedEvent from the bus triggers a reload on the main thread; other
        // event types are ignored and stream errors are only printed.
        compositeDisposable.add(MessageEventBus
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onNext = { event ->
                    when (event) {
                        is FavouritesChangedEvent -> viewModel.loadFavorites()
                    }
                }
            )
        )
    }

    /**
     * On becoming visible the last focused item, or else the grid itself, takes focus;
     * focus-change listening is switched on only while the fragment is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            binding.favRecyclerView.currentFocusedView?.requestFocus() ?: binding.favRecyclerView.requestFocus()
        binding.favRecyclerView.setShouldListenFocusChanges(!hidden)
    }

    /**
     * Falls back to focusing the grid itself when it has no remembered focused item.
     */
    override fun requestFocus() {
        binding.favRecyclerView.currentFocusedView?.requestFocus() ?: binding.favRecyclerView.requestFocus()
    }

    /**
     * Focus moves back into the grid once the drawer navigation loses focus.
     */
    override fun onDrawerNavigationFocusChanged(hasFocus: Boolean) {
        super.onDrawerNavigationFocusChanged(hasFocus)
        if (!hasFocus) {
            requestFocus()
        }
    }
}
