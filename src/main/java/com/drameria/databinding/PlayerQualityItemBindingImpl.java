/*
 * Fills one row from a QualityEntity: the text view gets "Auto" or the value with a "p" after it,
 * and the image view is VISIBLE only while the quality is selected. setQuality and invalidateAll
 * only raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, reads the entity once and writes both views in one step. The
 * RelativeLayout found by id is handed to the base class, which exposes it to callers.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binds one quality to its row: "Auto" or the height in pixels, and a check mark on the selected
 * one.
 */
public class PlayerQualityItemBindingImpl extends PlayerQualityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id into slot 3. Slots 0 to 2 hold the root frame,
        // the text view and the image view, which is why 4 slots are asked for below.
        sViewsWithIds.put(R.id.qualityItemParentView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public PlayerQualityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayerQualityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes both views even when no quality has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is assigned, not ORed, since any bit within mask 0x3 already makes
                // executeBindings rewrite both views.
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
        // 12 is the id of the quality variable
        if (12 == variableId) {
            // A value of another type makes this cast throw ClassCastException, while null is
            // accepted.
            setQuality((com.drameria.model.QualityEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuality(@Nullable com.drameria.model.QualityEntity Quality) {
        this.mQuality = Quality;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so no scheduled pass is lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields of the entity are not observed, so a changed isSelected shows only after
        // setQuality or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock means a concurrent setQuality sets a fresh bit
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        com.drameria.model.QualityEntity quality = mQuality;
        boolean qualityIsAuto = false;
        int qualityValue = 0;
        boolean qualityIsSelected = false;
        java.lang.String qualityIsAutoJavaLangStringAutoQualityValueJavaLangStringP = null;
        int qualityIsSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null quality both flags stay false, so the check mark is GONE.
                if (quality != null) {
                    // read quality.isAuto
                    qualityIsAuto = quality.isAuto();
                    // read quality.isSelected
                    qualityIsSelected = quality.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(qualityIsAuto) {
                        // Branch bits 0x4 to 0x20 are set only on the local copy and steer this
                        // pass alone.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(qualityIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read quality.isSelected ? View.VISIBLE : View.GONE
                qualityIsSelectedViewVISIBLEViewGONE = ((qualityIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The value is read only in the branch that shows it.
        if ((dirtyFlags & 0x4L) != 0) {

                if (quality != null) {
                    // read quality.value
                    qualityValue = quality.getValue();
                }
        }

        // Example: isAuto false and value 720 give "720p", while isAuto true gives "Auto" and the
        // value is never read.
        if ((dirtyFlags & 0x3L) != 0) {

                // read quality.isAuto ? "Auto" : quality.value + "p"
                qualityIsAutoJavaLangStringAutoQualityValueJavaLangStringP = ((qualityIsAuto) ? ("Auto") : ((qualityValue) + ("p")));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together whenever bit 0x1 or 0x2 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, qualityIsAutoJavaLangStringAutoQualityValueJavaLangStringP);
            this.mboundView2.setVisibility(qualityIsSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quality
        flag 1 (0x2L): null
        flag 2 (0x4L): quality.isAuto ? "Auto" : quality.value + "p"
        flag 3 (0x8L): quality.isAuto ? "Auto" : quality.value + "p"
        flag 4 (0x10L): quality.isSelected ? View.VISIBLE : View.GONE
        flag 5 (0x20L): quality.isSelected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
