/*
 * Ties a FavouritesViewModel to the favourites screen: its inProgress LiveData sets a progress bar
 * to VISIBLE or GONE. The included no-connection placeholder binding is invalidated, given the
 * lifecycle owner and executed along with this binding. setViewModel, invalidateAll and the
 * observers only set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * the bits under the lock, refreshes the bar when a relevant bit is set, and ends every pass by
 * running the placeholder's pass. Observed slot 0 belongs to the placeholder and slot 1 to
 * inProgress.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binds a FavouritesViewModel to the favourites screen: inProgress drives the progress bar's visibility. The
 * included placeholder binding follows this binding's invalidation, lifecycle and execution.
 */
public class FragmentFavouriteBindingImpl extends FragmentFavouriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include under index 1 (containerLayout) places its binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"no_connection_placeholder"},
            new int[] {3},
            new int[] {com.drameria.R.layout.no_connection_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler (slot 4) and the empty text (slot 5) are found by id. Slot 0 is the scroll
        // view, 1 the container, 2 the progress bar and 3 the placeholder.
        sViewsWithIds.put(R.id.favRecyclerView, 4);
        sViewsWithIds.put(R.id.favoriteEmptyPlaceholder, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentFavouriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, the same count the IncludedLayouts table was built with.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFavouriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 placeholder, 1 inProgress, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.drameria.utils.custom_views.BlocksTVRecycler) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.drameria.databinding.NoConnectionPlaceholderBinding) bindings[3]
            );
        // The container and the progress bar are kept here because the base class exposes neither
        // of them.
        this.containerLayout = (android.widget.RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.favNestedScrollView.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the placeholder's container, so the placeholder's rebind requests are
        // passed up to this binding.
        setContainedBinding(this.noConnectionPlaceholder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xe mask, so an invalidation re-reads inProgress; the
                // placeholder is then invalidated separately.
                mDirtyFlags = 0x8L;
        }
        noConnectionPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending placeholder work keeps this binding pending, because the placeholder runs only
        // at the end of executeBindings.
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.drameria.viewmodel.FavouritesViewModel) variable);
        }
        else {
            // Unknown ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.drameria.viewmodel.FavouritesViewModel ViewModel) {
        // Sets 0x4 so the next pass re-reads inProgress from the new model;
        // notifyPropertyChanged(16) then informs this binding's own observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the placeholder's LiveData observers on the same owner as this binding's
        // observers.
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the placeholder, and 1 is the inProgress LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionPlaceholder((com.drameria.databinding.NoConnectionPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.drameria.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        // Only field id 0, a whole-object change, sets bit 0x1; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // A LiveData update reports field id 0 and sets 0x2, one of the bits in the 0xe mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared in one locked step, so a change during the pass sets
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        com.drameria.viewmodel.FavouritesViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = false;

        // 0xe leaves out the placeholder bit 0x1.
        if ((dirtyFlags & 0xeL) != 0) {



                // Example: setViewModel(null) sets 0x4. viewModel is then null, so
                // viewModelInProgress stays null and the registration in slot 1 is dropped.
                // safeUnbox(null) gives false, and the bar becomes GONE.
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                // Re-registering on each pass keeps slot 1 pointing at the current model's
                // LiveData and releases the old one.
                updateLiveDataRegistration(1, viewModelInProgress);


                if (viewModelInProgress != null) {
                    // read viewModel.inProgress.getValue()
                    viewModelInProgressGetValue = viewModelInProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelInProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Skipped when only the placeholder bit 0x1 was set, since 0x1 & 0xe is 0.
            this.mboundView2.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        // Runs on every pass regardless of the bits, so the placeholder can apply its own pending
        // changes.
        executeBindingsOn(noConnectionPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noConnectionPlaceholder
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
