/*
 * Maps the explore layout into seven slots, hands the cover, logo, scroll view, progress bar,
 * recycler and placeholder binding to the base class, and keeps only the root frame for itself.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state and then forward to the placeholder binding. As a result, the placeholder is
 * refreshed within this binding's passes.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * No expressions: ExploreFragment drives every view itself. Only the included placeholder's
 * invalidation, lifecycle and execution follow this binding.
 */
public class FragmentExploreBindingImpl extends FragmentExploreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root (index 0) and its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"no_connection_placeholder"},
            new int[] {1},
            new int[] {R.layout.no_connection_placeholder});
        // The remaining views are found by id and fill slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.channelLogo, 3);
        sViewsWithIds.put(R.id.exploreNestedScrollView, 4);
        sViewsWithIds.put(R.id.exploreRecyclerView, 5);
        sViewsWithIds.put(R.id.exploreProgressBar, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root, 1 for the placeholder binding, and 2 to 6 for the views in
        // sViewsWithIds. This is the same count the IncludedLayouts table was built with.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments reach the base class in its parameter order, not slot order: the logo in slot 3
     * comes before the cover in slot 2, and the progress bar in slot 6 comes before the recycler
     * in slot 5.
     */
    private FragmentExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0 is the placeholder.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (com.drameria.utils.custom_views.BlocksTVRecycler) bindings[5]
            , (com.drameria.databinding.NoConnectionPlaceholderBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the placeholder's container, so rebind requests from the placeholder
        // are passed up to this binding.
        setContainedBinding(this.noConnectionPlaceholder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the placeholder is invalidated on its own
                // right after.
                mDirtyFlags = 0x2L;
        }
        noConnectionPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the placeholder counts as pending here, since the placeholder's pass
        // runs inside this binding's executeBindings.
        if (noConnectionPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This layout has no variables, so the id is ignored and true is returned.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the placeholder the same lifecycle owner, so its LiveData is observed against that
        // owner as well.
        noConnectionPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoConnectionPlaceholder((com.drameria.databinding.NoConnectionPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoConnectionPlaceholder(com.drameria.databinding.NoConnectionPlaceholderBinding NoConnectionPlaceholder, int fieldId) {
        // Bit 0x1 marks a whole-object change of the placeholder; a pass runs the placeholder
        // whatever the bits are.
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
        // Clearing the bits first leaves hasPendingBindings depending only on the placeholder's
        // own state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing of this layout is bound; the placeholder's pass still runs.
        executeBindingsOn(noConnectionPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noConnectionPlaceholder
        flag 1 (0x2L): null
    flag mapping end*/
}
