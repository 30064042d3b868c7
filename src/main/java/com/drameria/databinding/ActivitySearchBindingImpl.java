/*
 * Connects the activity_search views to a SearchViewModel so the progress bar is visible while the
 * model's inProgress LiveData holds true and gone otherwise. The static tables tell mapBindings
 * which slot of an eight-entry array each view lands in, and the private constructor hands those
 * slots to the superclass fields. Setters, invalidateAll and the LiveData observer (through
 * onFieldChange) record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, sets the visibility, then runs the included no-connection
 * placeholder binding.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.drameria.R;
import com.drameria.utils.custom_views.BlocksTVRecycler;
import com.drameria.viewmodel.SearchViewModel;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The placeholder layout is included inside the root view (slot 0), and its binding is
        // stored in slot 2.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"no_connection_placeholder"},
            new int[] {2},
            new int[] {R.layout.no_connection_placeholder});
        // Slots 3 to 7 are found by view id; slot 0, the root, and slot 1, the progress bar, are
        // reached through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 3);
        sViewsWithIds.put(R.id.searchEditTextContainer, 4);
        sViewsWithIds.put(R.id.searchEditText, 5);
        sViewsWithIds.put(R.id.searchNestedScrollView, 6);
        sViewsWithIds.put(R.id.searchResultsRecyclerView, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array, so for example
        // bindings[5] is the search edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers field 0, the included placeholder, and field 1,
        // viewModel.inProgress, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[3]
            , (NoConnectionPlaceholderBinding) bindings[2]
            , (AppCompatEditText) bindings[5]
            , (MaterialCardView) bindings[4]
            , (NestedScrollView) bindings[6]
            , (ProgressBar) bindings[1]
            , (BlocksTVRecycler) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.noConnectionPlaceholder);
        this.searchProgressBar.setTag(null);
        setRootTag(root);
        // A full invalidation here makes the first pass set visibility even before any model is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: flag 3 (0x8) alone falls inside mask 0xe, so every
                // expression is recomputed.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the included binding counts here because executeBindings runs it within
        // this pass.
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the only variable accepted and is routed to setViewModel; any other id changes
        // nothing and returns false.
        if (16 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) makes the next pass read inProgress again from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        // Several setter calls before the next pass lead to a single executeBindings run.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers registered by the included layout follow the same lifecycle as
        // this binding's own.
        this.noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under, 0 for the placeholder
        // and 1 for the LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionPlaceholder((NoConnectionPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 0 is outside mask 0xe, so a placeholder change alone leaves the
                        // progress bar untouched and only re-runs the included binding.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(MutableLiveData<Boolean> ViewModelInProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps any flag set during this pass for the next
            // one rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = false;
        MutableLiveData<Boolean> viewModelInProgress = null;
        SearchViewModel viewModel = mViewModel;
        int viewModelInProgressViewVISIBLEViewGONE = 0;

        // 0xe combines flags 1, 2 and 3: a new inProgress value, a new model, or a full
        // invalidation.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                // Observes the current LiveData in field slot 1, replacing any previous one; with
                // a null model it gets null and nothing is observed.
                updateLiveDataRegistration(1, viewModelInProgress);


                if (viewModelInProgress != null) {
                    // read viewModel.inProgress.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = ViewDataBinding.safeUnbox(viewModelInProgress.getValue());
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.inProgress.getValue() ? View.VISIBLE : View.GONE
                viewModelInProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.searchProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        // Runs the included placeholder binding on every pass, whichever flags were set.
        executeBindingsOn(noConnectionPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noConnectionPlaceholder
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.inProgress.getValue() ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): viewModel.inProgress.getValue() ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
