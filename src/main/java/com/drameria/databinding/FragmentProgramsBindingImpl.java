/*
 * Binds the programs fragment layout to a ProgramsViewModel. The selected channel's title fills
 * programsChannelText, and the inProgress flag shows or hides programsProgressBar. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, rereads just the LiveData they cover, and writes the views. The included
 * no-connection placeholder binding gets the same invalidation, lifecycle owner and execution
 * passes.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class FragmentProgramsBindingImpl extends FragmentProgramsBinding {

    /**
     * The view at slot 1 hosts the no_connection_placeholder include, whose binding lands in slot
     * 4 of a 12-slot array, the same size mapBindings is given.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions, mapped to slots 5 to 11 where the constructor casts them.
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
        sViewsWithIds.put(R.id.programsChannelsButton, 6);
        sViewsWithIds.put(R.id.programsChannelImg, 7);
        sViewsWithIds.put(R.id.programsMoreGenresButton, 8);
        sViewsWithIds.put(R.id.programsMoreGenresText, 9);
        sViewsWithIds.put(R.id.genresRecyclerView, 10);
        sViewsWithIds.put(R.id.programsRecyclerView, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    // dirty flag bits: 0x1 selectedChannel, 0x2 placeholder, 0x4 inProgress, 0x8 viewModel, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentProgramsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProgramsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the observer table for local ids 0 (selectedChannel), 1 (the placeholder
        // binding) and 2 (inProgress), the same ids onFieldChange switches on; slot 0 is the root
        // NestedScrollView.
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
        setContainedBinding(this.noConnectionPlaceholder);
        this.programsChannelText.setTag(null);
        this.programsNestedScrollView.setTag(null);
        this.programsProgressBar.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with 0x10 and schedules the first pass, so both
        // views are written before any LiveData fires.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every mask executeBindings tests (0x19,
                // 0x1c, 0x1d) contains 0x10.
                mDirtyFlags = 0x10L;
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
        // The included binding keeps its own dirty state, so it is checked after mDirtyFlags.
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 16 is accepted; any other id returns false, telling the caller this layout has no
     * such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.drameria.viewmodel.ProgramsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in both 0x19 and 0x1c, so a new view model, null included, makes the next pass
     * reread both LiveData and move both observers to the new object.
     */
    public void setViewModel(@Nullable com.drameria.viewmodel.ProgramsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the placeholder's LiveData observers follow the same lifecycle.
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
     * Only fieldId 0, a change of the whole observed value, sets a bit; returning true lets the
     * base class schedule a rebind.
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
        // Copying and clearing under the lock means a change arriving while views are written sets
        // fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        com.drameria.model.entites.ChannelEntity viewModelSelectedChannelGetValue = null;
        com.drameria.viewmodel.ProgramsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.drameria.model.entites.ChannelEntity> viewModelSelectedChannel = null;
        java.lang.String viewModelSelectedChannelGetValueTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = false;

        // A placeholder-only change (0x2) is outside 0x1d, so no view model data is read and only
        // executeBindingsOn runs.
        if ((dirtyFlags & 0x1dL) != 0) {


                // Example: a new channel value gives 0x1. Since 0x1 & 0x19 is nonzero the title is
                // reread, while 0x1 & 0x1c is zero so the progress bar is untouched.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedChannel
                        viewModelSelectedChannel = viewModel.getSelectedChannel();
                    }
                    // With a null view model this registers null for field 0, dropping any earlier
                    // observer, and the title stays null, which clears the text.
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
                    updateLiveDataRegistration(2, viewModelInProgress);


                    // A missing LiveData and a null value both unbox to false, so the bar ends
                    // GONE.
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
        // Runs under the same mask as the title reads, so the text is only written with a freshly
        // computed value.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programsChannelText, viewModelSelectedChannelGetValueTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.programsProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        // The placeholder's own pending work runs on every pass, whatever bits were set here.
        executeBindingsOn(noConnectionPlaceholder);
    }
}
