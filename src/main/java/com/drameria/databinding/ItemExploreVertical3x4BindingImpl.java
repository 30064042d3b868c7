/*
 * Binds one ProjectEntity to a card layout by caching the card's views once, flagging changes, and
 * writing the item's image, labels and nested name into those views on the next rebind. setItem
 * and setVariable store the item, set a dirty bit and request a rebind. executeBindings then reads
 * and clears the bits under the object lock and applies all three view updates together. The
 * dirty-flag field is the state shared by the setters, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class ItemExploreVertical3x4BindingImpl extends ItemExploreVertical3x4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id rather than by binding tag get the slots listed here, 4 and
        // 5. The tagged views fill slots 0 to 3 of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.semiblackOverlay, 4);
        sViewsWithIds.put(R.id.logo, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public ItemExploreVertical3x4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold one view each, and their indexes must match the casts in the private
        // constructor. For example, slot 1 becomes image and slot 5 becomes logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemExploreVertical3x4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Clearing each view's tag after mapping removes the markers mapBindings used to find it.
        // setRootTag then attaches this binding to the root view.
        this.image.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        this.verticalProgramItemParentView.setTag(null);
        setRootTag(root);
        // Forces the first full bind so the views are filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value, leaving only the
                // invalidate-all bit 0x2.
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
        // Only variable id 8 is accepted. Any other id returns false so the caller knows it was
        // not handled. A value of the wrong type fails the cast with ClassCastException.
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
            // Because the flags are cleared inside the lock, a setItem arriving mid-bind sets a
            // fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.drameria.model.entites.ProjectEntity item = mItem;
        com.drameria.model.entites.explore.ExploreEntity itemItem = null;
        java.lang.String itemItemName = null;

        // Mask 0x3 matches either an item change (0x1) or invalidateAll (0x2). A null item, or an
        // item whose nested entity is null, leaves the name null, which clears the title.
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
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image and label binders receive the item unchanged, so they must handle null.
            com.drameria.view.adapters.binder.ImageBinderKt.setExplore3x4Image(this.image, item);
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
