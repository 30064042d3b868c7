/*
 * Tracks two bindable inputs, a SharedPreferencesManager and a ProfilesViewModel, plus the
 * currentAccount LiveData inside the view model, each with its own dirty bit. executeBindings
 * takes a locked copy of the bits and recomputes two separate groups. Mask 0xa (preferences or
 * full invalidation) reads the token again and sets three buttons' visibility. Mask 0xd (account,
 * view model or full invalidation) reads currentAccount, observes it again and redraws the avatar.
 * The token is read only during a pass, so a changed token reaches the buttons only after
 * setSharedPref or invalidateAll marks the binding dirty again.
 */
package com.drameria.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;
import com.drameria.managers.SharedPreferencesManager;

/**
 * Binds the settings screen: with a stored user token the account and sign-out buttons show,
 * without one the sign-in button shows; the current account's avatar comes from the view model.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this screen.
        sIncludes = null;
        // Views with ids but no expressions take slots 5 to 7 after the bound slots 0 to 4, giving
        // the total of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingsOptionsContainer, 5);
        sViewsWithIds.put(R.id.settingsLangButton, 6);
        sViewsWithIds.put(R.id.settingsPrivacyButton, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * Slot 0 is the scroll view, 1 the avatar, 2 to 4 the three bound text buttons, and 5 to 7 the
     * id-only views listed above.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot: 0 currentAccount.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The tags that let mapBindings find the bound views are cleared once the views are held
        // in fields.
        this.favNestedScrollView.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.settingsAccountManagmentButton.setTag(null);
        this.settingsLoginButton.setTag(null);
        this.settingsLogoutButton.setTag(null);
        setRootTag(root);
        // Bit 0x8 passes both masks, so the first pass fills the buttons and the avatar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both 0xa and 0xd, so a full invalidation refreshes the buttons
                // and the avatar together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no include here, so only the local bits decide.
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
        // 14 and 16 are the ids of the two bindable variables, the same ones passed to
        // notifyPropertyChanged; any other id returns false to signal that the variable does not
        // belong here.
        if (14 == variableId) {
            setSharedPref((SharedPreferencesManager) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.drameria.viewmodel.ProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedPref(@Nullable SharedPreferencesManager SharedPref) {
        // Bit 0x2 lies only in mask 0xa, so a new preferences object redraws the buttons but
        // leaves the avatar alone.
        this.mSharedPref = SharedPref;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.drameria.viewmodel.ProfilesViewModel ViewModel) {
        // Bit 0x4 lies only in mask 0xd: the next pass looks up currentAccount on the new view
        // model and observes it again, while the buttons keep their state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, matching the count of 1 given to the base constructor and the
        // updateLiveDataRegistration(0, ...) call.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentAccount((androidx.lifecycle.MutableLiveData<com.drameria.model.entites.AccountDataEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentAccount(androidx.lifecycle.MutableLiveData<com.drameria.model.entites.AccountDataEntity> ViewModelCurrentAccount, int fieldId) {
        // Any new currentAccount value arrives as fieldId 0 and sets bit 0x1, which refreshes the
        // avatar only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock keeps bits set by a setter during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once into locals, so each group in this pass works on one fixed
        // pair even if a setter runs meanwhile.
        SharedPreferencesManager sharedPref = mSharedPref;
        com.drameria.viewmodel.ProfilesViewModel viewModel = mViewModel;
        java.lang.String sharedPrefUserAccessToken = null;
        boolean sharedPrefUserAccessTokenEmpty = false;
        // Two opposite visibilities come from one test: the first goes to the account and logout
        // buttons, the second to the login button.
        int sharedPrefUserAccessTokenEmptyViewGONEViewVISIBLE = 0;
        int sharedPrefUserAccessTokenEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.drameria.model.entites.AccountDataEntity> viewModelCurrentAccount = null;
        com.drameria.model.entites.AccountDataEntity viewModelCurrentAccountGetValue = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null sharedPref leaves the token null, which TextUtils.isEmpty counts as empty.
                if (sharedPref != null) {
                    // read sharedPref.userAccessToken
                    sharedPrefUserAccessToken = sharedPref.getUserAccessToken();
                }


                // read TextUtils.isEmpty(sharedPref.userAccessToken)
                sharedPrefUserAccessTokenEmpty = TextUtils.isEmpty(sharedPrefUserAccessToken);
            if((dirtyFlags & 0xaL) != 0) {
                if(sharedPrefUserAccessTokenEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(sharedPref.userAccessToken) ? View.GONE : View.VISIBLE
                sharedPrefUserAccessTokenEmptyViewGONEViewVISIBLE = ((sharedPrefUserAccessTokenEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(sharedPref.userAccessToken) ? View.VISIBLE : View.GONE
                sharedPrefUserAccessTokenEmptyViewVISIBLEViewGONE = ((sharedPrefUserAccessTokenEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: flags of 0x2 alone fail this test, so the currentAccount observer and the
        // avatar stay as they were.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentAccount
                    viewModelCurrentAccount = viewModel.getCurrentAccount();
                }
                // Runs even when viewModel is null; registering null drops the observer left on an
                // earlier view model's LiveData.
                updateLiveDataRegistration(0, viewModelCurrentAccount);


                // The value can also be null when the LiveData holds nothing yet.
                if (viewModelCurrentAccount != null) {
                    // read viewModel.currentAccount.getValue()
                    viewModelCurrentAccountGetValue = viewModelCurrentAccount.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // A null account hides the avatar.
            com.drameria.view.adapters.binder.ImageBinderKt.setCurrentAccountImage(this.mboundView1, viewModelCurrentAccountGetValue);
        }
        // Worked case: with no stored token, isEmpty is true, so the account and logout buttons
        // get GONE and the login button VISIBLE. A non-empty token swaps all three.
        if ((dirtyFlags & 0xaL) != 0) {

            this.settingsAccountManagmentButton.setVisibility(sharedPrefUserAccessTokenEmptyViewGONEViewVISIBLE);
            this.settingsLoginButton.setVisibility(sharedPrefUserAccessTokenEmptyViewVISIBLEViewGONE);
            this.settingsLogoutButton.setVisibility(sharedPrefUserAccessTokenEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentAccount
        flag 1 (0x2L): sharedPref
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(sharedPref.userAccessToken) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(sharedPref.userAccessToken) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(sharedPref.userAccessToken) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): TextUtils.isEmpty(sharedPref.userAccessToken) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
