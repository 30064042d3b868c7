/*
 * Draws the bound BannerEntity into the banner image through ImageBinderKt.setBannerItemImage.
 * mDirtyFlags is guarded by synchronized(this) and records pending work: setBanner sets bit 0x1
 * and invalidateAll sets the value 2. executeBindings takes and clears those flags, then redraws
 * when either bit is present. Both setters request a rebind after updating the flags, and the
 * constructor ends with invalidateAll so the first pass redraws.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class BannerSliderItemBindingImpl extends BannerSliderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the parent layout is located by id, into slot 2 of the array mapBindings returns. Slot
    // 0 is the root FrameLayout and slot 1 the image.
    sViewsWithIds.put(R.id.bannerItemParentView, 2);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public BannerSliderItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 3 is the number of slots in that bindings array.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BannerSliderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
                  , (android.widget.ImageView) bindings[1]
                  , (android.widget.RelativeLayout) bindings[2]
                  );
    this.bannerItemImageView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    
    // setRootTag attaches this binding to the root once the view fields are held.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings redraws even if setBanner is never
    // called; in that case a null banner reaches the image binder.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is separate from setBanner's 0x1, and executeBindings tests both with the mask 0x3.
      mDirtyFlags = 2;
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
    // 2 is the id of the banner variable. Any other id returns false and leaves mBanner unchanged.
    if (2 == variableId) {
      setBanner((com.drameria.model.entites.BannerEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBanner(@Nullable com.drameria.model.entites.BannerEntity Banner) {
    this.mBanner = Banner;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear about banner id 2 before the rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setBanner made during the redraw sets fresh
      // bits and causes another pass. Example: flags 0x1 give 0x1 & 0x3 = 1, so the image is set;
      // flags 0 skip it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.drameria.model.entites.BannerEntity banner = mBanner;

    if ((dirtyFlags & 0x3L) != 0) {
      com.drameria.view.adapters.binder.ImageBinderKt.setBannerItemImage(this.bannerItemImageView, banner);
    }
  }
}
