/*
 * Pushes a ChannelEntity into the card's two image views through the ImageBinderKt setters
 * whenever the channel is set or the binding is invalidated. setChannel sets bit 0x1 and
 * invalidateAll sets bit 0x2, each followed by a rebind request. executeBindings copies and clears
 * the bits under the lock, and either bit passes mask 0x3 and makes both image calls with the same
 * channel, null included. Nothing inside the channel is observed, so a changed entity is redrawn
 * only after it is set again.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binds one channel to its card: the full logo fills the card and the small logo sits over it.
 */
public class HorizontalChannelItemBindingImpl extends HorizontalChannelItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card has an id but no expression and takes slot 3 after the root frame (0) and the
        // two bound images (1, 2): 4 slots in all.
        sViewsWithIds.put(R.id.horizontalChannelItemParentView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public HorizontalChannelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 4 slots that the private constructor casts to the card, root
        // frame and two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HorizontalChannelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        // Each bound view's tag, used by mapBindings to find it, is cleared once the view is
        // stored.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass call both image setters, passing null if no channel is set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces earlier bits; 0x2 alone passes the 0x3 test.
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
        // 3 is the id of the channel variable
        if (3 == variableId) {
            setChannel((com.drameria.model.entites.ChannelEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable com.drameria.model.entites.ChannelEntity Channel) {
        // A null channel still marks the binding dirty, and the image setters then receive null.
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no slot is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a setChannel made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both images get the same channel even if setChannel runs during the pass.
        com.drameria.model.entites.ChannelEntity channel = mChannel;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 gets the big image and slot 2 the small one; both calls share the one local,
            // so after a pass the two images come from the same channel.
            com.drameria.view.adapters.binder.ImageBinderKt.setChannelBigImage(this.mboundView1, channel);
            com.drameria.view.adapters.binder.ImageBinderKt.setChannelSmallImage(this.mboundView2, channel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
