/*
 * Fills the square explore card from a ProjectEntity: the image goes through setExplore1x1Image, a
 * label frame through setLabels, and the title gets the name of the item's inner explore entity.
 * Values are pushed only inside executeBindings, which setItem and invalidateAll trigger by
 * setting dirty bits and requesting a rebind. The logo and overlay views are only located by id
 * and never written.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class ItemExploreSquareBindingImpl extends ItemExploreSquareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Overlay and logo have ids but no expressions, so they take slots 4 and 5 after the four
        // bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.semiblackOverlay, 4);
        sViewsWithIds.put(R.id.logo, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public ItemExploreSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemExploreSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are remapped to the superclass's parameter order: 1 image, 5 logo, 4 overlay, 2
        // title, 0 card root. Slot 3, the label frame, stays private to this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.image.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        this.verticalProgramItemParentView.setTag(null);
        setRootTag(root);
        // The first pass runs with a null item, so the title starts with null text and both
        // binders receive null.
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
        // 8 is the item variable id, the same one setItem reports through notifyPropertyChanged.
        if (8 == variableId) {
            setItem((com.drameria.model.entites.ProjectEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.drameria.model.entites.ProjectEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy is taken and cleared under the lock, so a setItem arriving mid-pass leaves
            // its own bit for the next rebind.
            mDirtyFlags = 0;
        }
        com.drameria.model.entites.ProjectEntity item = mItem;
        java.lang.String itemItemName = null;
        com.drameria.model.entites.explore.ExploreEntity itemItem = null;

        // Example: after invalidateAll the flags are 0x2; 0x2 & 0x3 = 0x2, so the name is read and
        // all three views are written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.item
                    itemItem = item.getItem();
                }


                if (itemItem != null) {
                    // read item.item.name
                    itemItemName = itemItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.drameria.view.adapters.binder.ImageBinderKt.setExplore1x1Image(this.image, item);
            com.drameria.view.adapters.binder.LabelsBinderKt.setLabels(this.mboundView3, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
