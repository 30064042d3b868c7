/*
 * Ties a PrivacyPolicyViewModel to the privacy screen: the privacy LiveData reaches a text view
 * through setPrivacyText, and the inProgress LiveData sets a progress bar to VISIBLE or GONE.
 * setViewModel and the LiveData observers only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Observed slots 0 and 1 hold the two LiveData objects, and re-registering
 * them on each pass keeps the observers on the current model.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binds a PrivacyPolicyViewModel: the policy goes to the text view through the privacy adapter
 * and inProgress drives the progress bar's visibility.
 */
public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the back button is looked up by id, in slot 3; slots 0 to 2 hold the root, the text
        // view and the progress bar.
        sViewsWithIds.put(R.id.privacyBackButton, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivityPrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, policy text, progress bar and back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 privacy, 1 inProgress.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so that the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xd and 0xe masks of executeBindings, so an
                // invalidation refreshes both the text and the visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the viewModel id, the same one setViewModel announces. Any other id is refused
        // with false and changes nothing.
        if (16 == variableId) {
            setViewModel((com.drameria.viewmodel.PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.drameria.viewmodel.PrivacyPolicyViewModel ViewModel) {
        // Replacing the model sets 0x4, which both masks contain, so the next pass re-reads both
        // LiveData fields from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for privacy and 1 for
        // inProgress.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrivacy((androidx.lifecycle.MutableLiveData<com.drameria.model.entites.PrivacyPolicyEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrivacy(androidx.lifecycle.MutableLiveData<com.drameria.model.entites.PrivacyPolicyEntity> ViewModelPrivacy, int fieldId) {
        // Field id 0 is the whole-value change that a LiveData update reports; returning true asks
        // for a rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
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
            // The bits are read and cleared together, so a change that arrives during the pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drameria.viewmodel.PrivacyPolicyViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.drameria.model.entites.PrivacyPolicyEntity> viewModelPrivacy = null;
        com.drameria.model.entites.PrivacyPolicyEntity viewModelPrivacyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressGetValue = false;
        int viewModelInProgressViewVISIBLEViewGONE = 0;

        // 0xf covers every source bit: privacy, inProgress, viewModel and full invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, meaning a new policy value, a new model or an invalidation.
            // Example: if only inProgress changed, dirtyFlags is 0x2, and 0x2 & 0xd is 0, so the
            // text is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.privacy
                        viewModelPrivacy = viewModel.getPrivacy();
                    }
                    // This runs even with a null model, so the slot is cleared and a previous
                    // model's LiveData stops triggering this binding.
                    updateLiveDataRegistration(0, viewModelPrivacy);


                    if (viewModelPrivacy != null) {
                        // read viewModel.privacy.getValue()
                        viewModelPrivacyGetValue = viewModelPrivacy.getValue();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the inProgress counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inProgress
                        viewModelInProgress = viewModel.getInProgress();
                    }
                    updateLiveDataRegistration(1, viewModelInProgress);


                    // With no model or no value yet, the value stays null and safeUnbox turns it
                    // into false, so the bar becomes GONE.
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
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the entity to the privacy adapter, which fills the text view; the entity is
            // null when there is no model or no value yet.
            com.drameria.view.adapters.binder.PrivacyKt.setPrivacyText(this.mboundView1, viewModelPrivacyGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs only when the 0xe mask matched, so a pass caused by a privacy change alone
            // leaves the bar's visibility as it was.
            this.mboundView2.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.privacy
        flag 1 (0x2L): viewModel.inProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
