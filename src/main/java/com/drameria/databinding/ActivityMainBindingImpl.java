/*
 * Shows or hides the drawer's favourites row according to the access token of the bound
 * SharedPreferencesManager. setSharedPref stores the manager, sets dirty bit 0x1 and requests a
 * rebind; executeBindings takes the bits under the lock, reads the token once and applies GONE or
 * VISIBLE. Nothing is observed, so the token is read again only on a new setSharedPref call or a
 * full invalidation.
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
 * Binds a SharedPreferencesManager to the main screen: the drawer shows the favourites item only
 * while a user token is stored. MainActivity sets sharedPref again on every start, so the item
 * follows a sign-in or sign-out made on another screen.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view except the root and drawerItemFavouriteLayout is listed by id; those two,
        // slots 0 and 1, are found by their layout tags instead.
        sViewsWithIds.put(R.id.mainFragmentContainer, 2);
        sViewsWithIds.put(R.id.mainShadowLayout, 3);
        sViewsWithIds.put(R.id.mainDrawerLayout, 4);
        sViewsWithIds.put(R.id.drawerButtonSearch, 5);
        sViewsWithIds.put(R.id.drawerItemHomeLayout, 6);
        sViewsWithIds.put(R.id.drawerItemHomeImg, 7);
        sViewsWithIds.put(R.id.drawerItemHomeLayoutTxt, 8);
        sViewsWithIds.put(R.id.drawerItemLiveLayout, 9);
        sViewsWithIds.put(R.id.drawerItemLiveImg, 10);
        sViewsWithIds.put(R.id.drawerItemLiveTxt, 11);
        sViewsWithIds.put(R.id.drawerItemProgramsLayout, 12);
        sViewsWithIds.put(R.id.drawerItemProgramsImg, 13);
        sViewsWithIds.put(R.id.drawerItemProgramsTxt, 14);
        sViewsWithIds.put(R.id.drawerItemSeriesLayout, 15);
        sViewsWithIds.put(R.id.drawerItemSeriesImg, 16);
        sViewsWithIds.put(R.id.drawerItemSeriesTxt, 17);
        sViewsWithIds.put(R.id.drawerItemFavouriteImg, 18);
        sViewsWithIds.put(R.id.drawerItemFavouriteTxt, 19);
        sViewsWithIds.put(R.id.drawerItemSettingsLayout, 20);
        sViewsWithIds.put(R.id.drawerItemSettingsImg, 21);
        sViewsWithIds.put(R.id.drawerItemSettingsTxt, 22);
        sViewsWithIds.put(R.id.drawerBottomLogo, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root, the favourites row and the 22 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, which matches an onFieldChange that always answers false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Only this row and the root carried binding tags; both are cleared once held.
        this.drawerItemFavouriteLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so a full invalidation recomputes the
                // visibility even when no manager is set.
                mDirtyFlags = 0x2L;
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
        // 14 is the id of the sharedPref variable
        if (14 == variableId) {
            // A value of any other type fails this cast with ClassCastException.
            setSharedPref((SharedPreferencesManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedPref(@Nullable SharedPreferencesManager SharedPref) {
        this.mSharedPref = SharedPref;
        synchronized(this) {
            // The bit is set even when the same manager is passed again, so calling this forces
            // the token to be read again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that sharedPref changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setSharedPref that overlaps this pass leaves
        // bit 0x1 set for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedPreferencesManager sharedPref = mSharedPref;
        java.lang.String sharedPrefUserAccessToken = null;
        boolean sharedPrefUserAccessTokenEmpty = false;
        int sharedPrefUserAccessTokenEmptyViewGONEViewVISIBLE = 0;

        // 0x3 covers a new manager (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null sharedPref leaves the token null, which TextUtils.isEmpty counts as empty.
                if (sharedPref != null) {
                    // read sharedPref.userAccessToken
                    sharedPrefUserAccessToken = sharedPref.getUserAccessToken();
                }


                // read TextUtils.isEmpty(sharedPref.userAccessToken)
                sharedPrefUserAccessTokenEmpty = TextUtils.isEmpty(sharedPrefUserAccessToken);
            if((dirtyFlags & 0x3L) != 0) {
                if(sharedPrefUserAccessTokenEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(sharedPref.userAccessToken) ? View.GONE : View.VISIBLE
                sharedPrefUserAccessTokenEmptyViewGONEViewVISIBLE = ((sharedPrefUserAccessTokenEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: a null or zero-length token makes isEmpty true and gives GONE, and any
            // other token gives VISIBLE; no other drawer view is touched here.
            this.drawerItemFavouriteLayout.setVisibility(sharedPrefUserAccessTokenEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedPref
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(sharedPref.userAccessToken) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(sharedPref.userAccessToken) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
