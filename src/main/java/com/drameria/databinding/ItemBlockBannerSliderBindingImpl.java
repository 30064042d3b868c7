/*
 * Concrete binding for the banner slider layout: it locates the views by id, stores the focused
 * banner and tracks pending work in a dirty-flag mask. The constructor maps the hierarchy into a
 * ten-slot array, hands the slots to the parent constructor, tags the root with this binding and
 * marks the binding dirty. No view in this layout reads the focused banner, so executeBindings
 * only clears the mask and never touches a view.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class ItemBlockBannerSliderBindingImpl extends ItemBlockBannerSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is not listed,
        // and the constructor takes the root layout from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaLayout, 1);
        sViewsWithIds.put(R.id.headerImg, 2);
        sViewsWithIds.put(R.id.exoPlayerView, 3);
        sViewsWithIds.put(R.id.exoPlayerProgressBar, 4);
        sViewsWithIds.put(R.id.trailerMediaBtnLayout, 5);
        sViewsWithIds.put(R.id.trailerVolumeBtn, 6);
        sViewsWithIds.put(R.id.trailerReplayBtn, 7);
        sViewsWithIds.put(R.id.bannerSliderLayout, 8);
        sViewsWithIds.put(R.id.itemBlockBannerSliderRecyclerView, 9);
    }

    public ItemBlockBannerSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one slot for the root plus the nine ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBlockBannerSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.drameria.utils.custom_views.BlocksTVRecycler) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tag on the root layout, then setRootTag stores this binding on the root view
        // so a later bind on that view can find it.
        this.itemBlockBannerSliderParentView.setTag(null);
        setRootTag(root);
        // Raises flag 1 and requests a rebind, so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which the flag mapping below ties to no variable; any non-zero
                // value makes hasPendingBindings return true.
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
        // Variable id 5 is the only id this layout accepts; any other id returns false, telling
        // the caller that nothing was set.
        if (5 == variableId) {
            setFocusedBanner((com.drameria.model.entites.BannerEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFocusedBanner(@Nullable com.drameria.model.entites.BannerEntity FocusedBanner) {
        // Only stores the value: it raises no dirty flag and requests no rebind, so setting a
        // banner changes neither the views nor hasPendingBindings.
        this.mFocusedBanner = FocusedBanner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there are no observed fields whose changes
        // could arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag under the same lock that invalidateAll uses; no view reads the
            // banner, so nothing else runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): focusedBanner
        flag 1 (0x2L): null
    flag mapping end*/
}
