/*
 * Concrete binding for the explore variant of the nested block: it locates three views, keeps the
 * title and writes it into nestedItemTitle when bindings run. setTitle raises dirty flag 0,
 * notifies property 15 and requests a rebind. executeBindings takes and clears the flags under a
 * lock; when either flag is set, it sets the text and hides the view if the title is null or
 * empty. The constructor's invalidateAll sets flag 1, so a first pass is scheduled.
 */
package com.drameria.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class ItemBlockNestedRecyclerExploreBindingImpl extends ItemBlockNestedRecyclerExploreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is found by id lookup; the root (slot 0) and the title (slot 1) come
        // from bindings[0] and bindings[1].
        sViewsWithIds.put(R.id.nestedItemRecycler, 2);
    }

    public ItemBlockNestedRecyclerExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the title and the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBlockNestedRecyclerExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.drameria.utils.custom_views.BlocksTVRecycler) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the two views not found by id, then tags the root with this binding.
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
        // 15 is the only id accepted; any other id returns false and leaves the title unchanged.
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
            // The flag is ORed in, so a pending flag 1 is kept until executeBindings consumes both
            // flags.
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
            // Reading and zeroing the flags together under the lock means a title set during the
            // view updates raises a new flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int titleVisibilityViewGONEViewVISIBLE = 0;

        // For example, flags 0x2 after construction with mTitle null give GONE; after
        // setTitle("Top Picks"), flag 0x1 gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // hide the title when it is null or empty
                titleVisibilityViewGONEViewVISIBLE = (TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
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
