/*
 * Concrete binding for the nested recycler block: it locates the views, keeps the title and pushes
 * it into nestedItemTitle when bindings run. setTitle stores the value, raises dirty flag 0,
 * notifies observers of property 15 and requests a rebind. executeBindings later takes the flags
 * under a lock and, if either flag is set, writes the text and the matching visibility.
 * invalidateAll in the constructor sets flag 1, so the first pass writes the views even before any
 * title is given.
 */
package com.drameria.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class ItemBlockNestedRecyclerBindingImpl extends ItemBlockNestedRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 (the root) and 1 (nestedItemTitle) are not listed here; the constructor takes
        // them from bindings[0] and bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitle, 2);
        sViewsWithIds.put(R.id.iconLive, 3);
        sViewsWithIds.put(R.id.nestedItemRecycler, 4);
        sViewsWithIds.put(R.id.barrier, 5);
    }

    public ItemBlockNestedRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the title and the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBlockNestedRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.drameria.utils.custom_views.BlocksTVRecycler) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the root and title views, the two views not found through
        // sViewsWithIds, before the root is tagged with this binding.
        this.nestedItemBlockParentView.setTag(null);
        this.nestedItemTitle.setTag(null);
        setRootTag(root);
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
        // Id 15 routes to setTitle, and the cast throws ClassCastException if a non-String value
        // arrives under that id; any other id returns false.
        if (15 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Flag 0 marks the title as changed; it is ORed in, so a pending flag 1 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Takes and clears the flags in one locked step, so a setTitle that arrives while the
            // views are being updated raises a fresh flag and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int titleVisibilityViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers flag 0 (title changed) and flag 1 (full invalidate). For example, title
        // "" gives GONE and title "Drama" gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // hide the title when it is null or empty
                titleVisibilityViewGONEViewVISIBLE = (TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Text and visibility are written together, so a null title leaves an empty, hidden
            // TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nestedItemTitle, title);
            this.nestedItemTitle.setVisibility(titleVisibilityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
