/*
 * Keeps a 9:16 explore card in step with one ProjectEntity by caching its views and rebinding when
 * a dirty bit is set. setItem or setVariable record the item and schedule a pass. executeBindings
 * then snapshots and clears the bits, derives the title from the item's nested entity, and hands
 * the item to the 9x16 image binder and the label binder. The lock on this object guards the flag
 * field between those calls.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class ItemExploreVertical9x16BindingImpl extends ItemExploreVertical9x16Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The overlay and logo are found by id and go to slots 4 and 5. The tagged image, title,
        // label frame and card occupy slots 0 to 3.
        sViewsWithIds.put(R.id.semiblackOverlay, 4);
        sViewsWithIds.put(R.id.logo, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public ItemExploreVertical9x16BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six-slot array produced here feeds the private constructor. The casts there depend
        // on these exact indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemExploreVertical9x16BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Tags are cleared once the views are captured, and setRootTag links the binding to the
        // root.
        this.image.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        this.verticalProgramItemParentView.setTag(null);
        setRootTag(root);
        // Schedules an initial full bind so the card is populated even with a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, discarding the all-ones start value.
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
        // Id 8 is the only variable handled, so other ids return false. Passing a
        // non-ProjectEntity throws on the cast.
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
        // notifyPropertyChanged informs listeners first, then requestRebind queues executeBindings
        // rather than binding immediately.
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
            // Copying then zeroing the flags inside the lock means any change made after this
            // point schedules another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        com.drameria.model.entites.ProjectEntity item = mItem;
        com.drameria.model.entites.explore.ExploreEntity itemItem = null;
        java.lang.String itemItemName = null;

        // Runs on bit 0x1 or 0x2. With item null or item.getItem() null, itemItemName stays null
        // and the title is set to null.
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

            // The item is passed through even when null, so null handling falls to the binders.
            com.drameria.view.adapters.binder.ImageBinderKt.setExplore9x16Image(this.image, item);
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
