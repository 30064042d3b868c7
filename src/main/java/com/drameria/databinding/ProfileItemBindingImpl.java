/*
 * Shows one profile's avatar on its card. setProfile stores the entity, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2 instead. Either bit makes executeBindings pass
 * the image view and the entity, null or not, to setProfileItemImage. The card is found by id and
 * handed to the base class, and the root frame and image view are kept here.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binds one profile's avatar to its card.
 */
public class ProfileItemBindingImpl extends ProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 follows the root in 0 and the image view in 1, so mapBindings below is asked for
        // 3 slots.
        sViewsWithIds.put(R.id.profileItemCardView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a first pass, so setProfileItemImage runs once even if no profile is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 10 is the id of the profile variable
        if (10 == variableId) {
            // The cast throws ClassCastException for anything but a ProfileEntity or null.
            setProfile((com.drameria.model.entites.ProfileEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.drameria.model.entites.ProfileEntity Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // ORed in so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, nothing arrives here, and a changed avatar on the
        // same entity needs setProfile again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset within the same lock, so a concurrent setProfile leaves a bit for the next
            // pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.drameria.model.entites.ProfileEntity profile = mProfile;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.drameria.view.adapters.binder.ImageBinderKt.setProfileItemImage(this.mboundView1, profile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
