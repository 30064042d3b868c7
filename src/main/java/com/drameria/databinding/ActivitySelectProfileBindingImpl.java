/*
 * Drives the select-profile screen from a ProfilesViewModel: while its inProgress LiveData holds
 * true the progress bar shows and a text view hides, and the reverse when it is false. mapBindings
 * fills a seven-slot array using the include and id tables, and the private constructor routes
 * those slots into the superclass fields and two private views. Changes are recorded as bits in
 * mDirtyFlags by setViewModel, invalidateAll and onFieldChange. executeBindings consumes them in a
 * later pass and finishes by running the included no-connection placeholder binding.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.drameria.R;
import com.drameria.utils.custom_views.BlocksTVRecycler;
import com.drameria.viewmodel.ProfilesViewModel;

public class ActivitySelectProfileBindingImpl extends ActivitySelectProfileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The placeholder layout sits inside the root view (slot 0), and its binding is kept in
        // slot 3.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"no_connection_placeholder"},
            new int[] {3},
            new int[] {R.layout.no_connection_placeholder});
        // Ids map cover, contentContainer and profilesRecyclerView to slots 4, 5 and 6; slots 1
        // and 2, the text view and progress bar, come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.contentContainer, 5);
        sViewsWithIds.put(R.id.profilesRecyclerView, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivitySelectProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, bindings[6] is the profiles recycler and bindings[1] the text view whose
        // visibility is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySelectProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the included placeholder and field 1 is
        // viewModel.inProgress.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[4]
            , (NoConnectionPlaceholderBinding) bindings[3]
            , (BlocksTVRecycler) bindings[6]
            , (ProgressBar) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The tags were only needed for mapping and are cleared so they are free afterwards.
        this.mboundView1.setTag(null);
        setContainedBinding(this.noConnectionPlaceholder);
        this.selectProfileProgressBar.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes the first pass set both visibilities before any
        // model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) alone is enough, since it lies inside mask 0xe and forces every
                // expression to be recomputed.
                mDirtyFlags = 0x8L;
        }
        // The placeholder binding tracks its own dirty state, so it is invalidated as well.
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
        // Work still pending in the included binding is reported here because this binding runs
        // it.
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted, going to setViewModel; other ids return false with no
        // effect.
        if (16 == variableId) {
            setViewModel((ProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfilesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) makes the next pass fetch inProgress from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner so its observers start and stop with
        // this one's.
        this.noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the placeholder binding and slot 1 the LiveData registered during
        // executeBindings.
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
                        // Outside mask 0xe, so a placeholder change does not touch the text view
                        // or progress bar.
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
                        // Inside mask 0xe, so a new inProgress value recomputes both visibilities.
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so flags set during this pass wait for the next
            // one.
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = false;
        MutableLiveData<Boolean> viewModelInProgress = null;
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        int viewModelInProgressViewGONEViewVISIBLE = 0;
        ProfilesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.getInProgress();
                }
                // Replaces any previous observed LiveData in slot 1; a null model leaves nothing
                // observed.
                updateLiveDataRegistration(1, viewModelInProgress);


                if (viewModelInProgress != null) {
                    // read viewModel.inProgress.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = ViewDataBinding.safeUnbox(viewModelInProgress.getValue());
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.inProgress.getValue() ? View.VISIBLE : View.GONE
                viewModelInProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.inProgress.getValue() ? View.GONE : View.VISIBLE
                viewModelInProgressViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(viewModelInProgressViewGONEViewVISIBLE);
            this.selectProfileProgressBar.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
        // The included placeholder binding is run on every pass regardless of flags.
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
        flag 6 (0x40L): viewModel.inProgress.getValue() ? View.GONE : View.VISIBLE == false
        flag 7 (0x80L): viewModel.inProgress.getValue() ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
