/*
 * Puts a SeasonEntity's title into the tab's text view. setSeason stores the season, sets dirty
 * bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2 instead. executeBindings clears
 * the bits under the lock and writes the title, or null when no season is set. The title view is
 * found by tag in slot 1 and the parent frame by id in slot 2, and both are handed to the base
 * class.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binds one season's title to its tab. The adapter sets the tab's font for the selected season.
 */
public class SeasonNumberItemBindingImpl extends SeasonNumberItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 follows the root in 0 and the title view in 1, so mapBindings is asked for 3
        // slots.
        sViewsWithIds.put(R.id.seasonItemParentView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SeasonNumberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SeasonNumberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The title view is reached through the base-class field the super call just assigned,
        // since it is both bound and exposed.
        this.seasonItemTitleView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass that writes a null title before any season is set.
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
        // 13 is the id of the season variable
        if (13 == variableId) {
            // Throws ClassCastException for a value that is not a SeasonEntity.
            setSeason((com.drameria.model.entites.SeasonEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeason(@Nullable com.drameria.model.entites.SeasonEntity Season) {
        this.mSeason = Season;
        synchronized(this) {
            // ORed so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The season is not observed, so a changed title needs setSeason or invalidateAll again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drameria.model.entites.SeasonEntity season = mSeason;
        java.lang.String seasonTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (season != null) {
                    // read season.title
                    seasonTitle = season.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write when the text is unchanged, so repeat passes do not
            // reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seasonItemTitleView, seasonTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): season
        flag 1 (0x2L): null
    flag mapping end*/
}
