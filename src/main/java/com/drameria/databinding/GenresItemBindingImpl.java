/*
 * Writes a GenreBlockModel's name into the row's title whenever the genre is set or the binding is
 * invalidated. setGenre marks bit 0x1 and invalidateAll marks bit 0x2, each followed by a rebind
 * request. executeBindings copies and clears the bits under the lock, and either bit makes it read
 * genre.name and set the text. No field inside the genre is observed, so a changed name appears
 * only after setGenre or invalidateAll runs again.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binds one genre's name to its row. The adapter sets the row's font for the selected genre.
 */
public class GenresItemBindingImpl extends GenresItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // genreItemParentView has an id but no expression, so it takes slot 2 after the root frame
        // (0) and the bound title (1): 3 slots in all.
        sViewsWithIds.put(R.id.genreItemParentView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GenresItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GenresItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has no slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.genreItemTitleView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x2 lets the first pass set the title even before any genre is given.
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
        // 7 is the id of the genre variable
        if (7 == variableId) {
            setGenre((com.drameria.model.entites.GenreBlockModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGenre(@Nullable com.drameria.model.entites.GenreBlockModel Genre) {
        // Setting the same or a null genre still marks the binding dirty and schedules a pass.
        this.mGenre = Genre;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with 0 slots, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a setGenre made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drameria.model.entites.GenreBlockModel genre = mGenre;
        java.lang.String genreName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null genre leaves the name null, so the title is given null text and shows
                // nothing.
                if (genre != null) {
                    // read genre.name
                    genreName = genre.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for bit 0x1 or 0x2; with flags of 0, as when a rebind finds nothing dirty, the
            // title keeps its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreItemTitleView, genreName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): genre
        flag 1 (0x2L): null
    flag mapping end*/
}
