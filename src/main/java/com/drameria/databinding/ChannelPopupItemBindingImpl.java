/*
 * Draws a ChannelEntity into the popup item: the image goes through ImageBinderKt.setChannelPopup
 * and the title into a TextView. Dirty bits are kept under synchronized(this): setChannel sets 0x1
 * and invalidateAll sets 2. executeBindings copies and clears them, reads the title only from a
 * non-null channel, and then updates both views. The constructor invalidates everything, so the
 * first pass redraws even without a channel.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class ChannelPopupItemBindingImpl extends ChannelPopupItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 3 of the bindings array holds the parent layout, located by id. Slots 0 to 2 hold the
    // root frame, the image and the title text, which are kept private because the abstract class
    // exposes only the parent.
    sViewsWithIds.put(R.id.popupChannelItemParentView, 3);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ChannelPopupItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 4 is the size of that slot array.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ChannelPopupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
                  , (android.widget.LinearLayout) bindings[3]
                  );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    
    // Tags the root with this binding after the child tags are cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 sets a bit apart from setChannel's 0x1, and both are covered by the 0x3 test
      // in executeBindings.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any flags still set, including the initial -1, mean a rebind is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the channel variable id. Any other id returns false and changes nothing.
    if (3 == variableId) {
      setChannel((com.drameria.model.entites.ChannelEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChannel(@Nullable com.drameria.model.entites.ChannelEntity Channel) {
    this.mChannel = Channel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners for property 3 are notified before the rebind is scheduled.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes never request a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared atomically, so updates made during this pass set new bits
      // and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.drameria.model.entites.ChannelEntity channel = mChannel;
    // Stays null when the channel is null, so the title TextView receives null text.
    java.lang.String channelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
            if (channel != null) {
                // read channel.title
                channelTitle = channel.getTitle();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // The channel is passed even when null, and the image binder then handles the missing
        // channel.
        com.drameria.view.adapters.binder.ImageBinderKt.setChannelPopup(this.mboundView1, channel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, channelTitle);
    }
  }
}
