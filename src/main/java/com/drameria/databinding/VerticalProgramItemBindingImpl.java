/*
 * Keeps one program entity and updates the portrait card from it in a deferred pass. setProgram,
 * or setVariable with id 11, stores the program, sets a dirty bit and requests a rebind. The
 * framework then calls executeBindings, which takes and clears the bits under the lock and, if the
 * program bit or the invalidate-all bit is set, rewrites all bound views together. mDirtyFlags,
 * guarded by synchronizing on this binding, is the only state the setters and the binding pass
 * share.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binds one ProjectEntity to a portrait card: its labels, its image, and a favorite icon shown
 * only when favorite is true.
 */
public class VerticalProgramItemBindingImpl extends VerticalProgramItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views matched by id get fixed slots; the vertical parent card takes slot 4, following
        // the tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.verticalProgramItemParentView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public VerticalProgramItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, the four tagged views and the card, filled by mapBindings from the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VerticalProgramItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so no observable listeners exist and onFieldChange only returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requests the first full bind, replacing the all-ones starting value of mDirtyFlags with
        // just the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards a pending program bit, which is harmless since the
                // invalidate-all bit already rewrites every view.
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
        // Id 11 is the program variable; other ids return false, and a value of another type fails
        // the cast with ClassCastException.
        if (11 == variableId) {
            setProgram((com.drameria.model.entites.ProjectEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgram(@Nullable com.drameria.model.entites.ProjectEntity Program) {
        this.mProgram = Program;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners see the new program at once; the views catch up only when the requested rebind
        // runs executeBindings.
        notifyPropertyChanged(11);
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
            // With the bits cleared under the lock, a setProgram during this pass sets a new bit
            // and schedules a further pass rather than being lost.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxProgramFavoriteBooleanTrueViewVISIBLEViewGONE = 0;
        com.drameria.model.entites.ProjectEntity program = mProgram;
        java.lang.Boolean programFavorite = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxProgramFavorite = false;

        // 0x3 holds the program bit and the invalidate-all bit; without either, no view is
        // updated.
        if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox maps a null favorite, including the one left by a null program, to
                // false: favorite true gives VISIBLE, false or null gives GONE.
                if (program != null) {
                    // read program.favorite
                    programFavorite = program.getFavorite();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(program.favorite)
                androidxDatabindingViewDataBindingSafeUnboxProgramFavorite = androidx.databinding.ViewDataBinding.safeUnbox(programFavorite);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxProgramFavorite) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(program.favorite) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxProgramFavoriteBooleanTrueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxProgramFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The program goes to both binders even when null, so they must handle a null entity.
            com.drameria.view.adapters.binder.LabelsBinderKt.setLabels(this.mboundView1, program);
            com.drameria.view.adapters.binder.ImageBinderKt.setProjectItemImage(this.mboundView2, program);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxProgramFavoriteBooleanTrueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): program
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(program.favorite) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(program.favorite) ? View.VISIBLE : View.GONE
      flag mapping end*/
}
