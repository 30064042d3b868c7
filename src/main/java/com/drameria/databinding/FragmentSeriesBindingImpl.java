/*
 * Connects the series fragment layout to a SeriesViewModel. It writes the selected channel's title
 * into seriesChannelText and turns the inProgress flag into seriesProgressBar's visibility. The
 * setter and the LiveData callbacks record changes as bits in mDirtyFlags, each followed by a
 * rebind request. executeBindings then takes those bits, rereads only the affected LiveData and
 * updates the views. The no-connection placeholder include is a child binding that receives
 * invalidation, the lifecycle owner and every execution pass.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class FragmentSeriesBindingImpl extends FragmentSeriesBinding {

    /**
     * Slot 1 of the 12-slot bindings array is the container holding the no_connection_placeholder
     * include; the included binding itself is stored at slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views go to slots 5 through 11, matching the indexes cast in the private
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"no_connection_placeholder"},
            new int[] {4},
            new int[] {com.drameria.R.layout.no_connection_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 5);
        sViewsWithIds.put(R.id.seriesChannelsButton, 6);
        sViewsWithIds.put(R.id.seriesChannelImg, 7);
        sViewsWithIds.put(R.id.seriesMoreGenresButton, 8);
        sViewsWithIds.put(R.id.seriesMoreGenresText, 9);
        sViewsWithIds.put(R.id.genresRecyclerView, 10);
        sViewsWithIds.put(R.id.seriesRecyclerView, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    // dirty flag bits: 0x1 selectedChannel, 0x2 placeholder, 0x4 inProgress, 0x8 viewModel, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the array the private constructor
        // unpacks; its size 12 matches sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 sizes the observer table for local ids 0 (selectedChannel), 1 (placeholder)
        // and 2 (inProgress); bindings[0] is the root scroll view.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.drameria.databinding.NoConnectionPlaceholderBinding) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ProgressBar) bindings[3]
            , (com.drameria.utils.custom_views.BlocksTVRecycler) bindings[11]
            );
        this.containerLayout = (android.widget.RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Makes the placeholder a child binding of this one.
        setContainedBinding(this.noConnectionPlaceholder);
        this.seriesChannelText.setTag(null);
        this.seriesNestedScrollView.setTag(null);
        this.seriesProgressBar.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first pass writes both the title and
        // the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits in each mask tested in executeBindings, so it alone forces every view
                // update.
                mDirtyFlags = 0x10L;
        }
        // The include keeps separate flags, so it is invalidated explicitly.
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
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 16 and reports false for any other id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.drameria.viewmodel.SeriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 belongs to both the title mask 0x19 and the progress mask 0x1c, so replacing the
     * view model, even with null, rereads both LiveData on the next pass.
     */
    public void setViewModel(@Nullable com.drameria.viewmodel.SeriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The placeholder binding observes LiveData too, so it receives the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedChannel((androidx.lifecycle.MutableLiveData<com.drameria.model.entites.ChannelEntity>) object, fieldId);
            case 1 :
                return onChangeNoConnectionPlaceholder((com.drameria.databinding.NoConnectionPlaceholderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * These handlers react only to fieldId 0, a change to the whole observed value, and return
     * true so the base class schedules a rebind.
     */
    private boolean onChangeViewModelSelectedChannel(androidx.lifecycle.MutableLiveData<com.drameria.model.entites.ChannelEntity> ViewModelSelectedChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.drameria.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets updates arriving mid-pass queue a new
        // pass instead of vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        com.drameria.model.entites.ChannelEntity viewModelSelectedChannelGetValue = null;
        com.drameria.viewmodel.SeriesViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.drameria.model.entites.ChannelEntity> viewModelSelectedChannel = null;
        java.lang.String viewModelSelectedChannelGetValueTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = false;

        // Example: an inProgress change gives 0x4, and 0x4 & 0x1d passes. Then 0x4 & 0x19 is zero,
        // so the channel title is skipped, and 0x4 & 0x1c is nonzero, so visibility is recomputed.
        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedChannel
                        viewModelSelectedChannel = viewModel.getSelectedChannel();
                    }
                    // Points observer 0 at the current LiveData, or clears it when the view model
                    // is null, leaving the title null.
                    updateLiveDataRegistration(0, viewModelSelectedChannel);


                    if (viewModelSelectedChannel != null) {
                        // read viewModel.selectedChannel.getValue()
                        viewModelSelectedChannelGetValue = viewModelSelectedChannel.getValue();
                    }


                    if (viewModelSelectedChannelGetValue != null) {
                        // read viewModel.selectedChannel.getValue().title
                        viewModelSelectedChannelGetValueTitle = viewModelSelectedChannelGetValue.getTitle();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                    // Observer 2 now follows inProgress, so its updates arrive as bit 0x4.
                    updateLiveDataRegistration(2, viewModelInProgress);


                    // If the LiveData holds true the bar becomes VISIBLE; a null value or a
                    // missing view model unboxes to false and gives GONE.
                    if (viewModelInProgress != null) {
                        // read viewModel.inProgress.getValue()
                        viewModelInProgressGetValue = viewModelInProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelInProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs only with a title freshly computed under the same mask; a null title clears the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesChannelText, viewModelSelectedChannelGetValueTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.seriesProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        // Executes any pending work in the placeholder binding regardless of this binding's bits.
        executeBindingsOn(noConnectionPlaceholder);
    }
}
