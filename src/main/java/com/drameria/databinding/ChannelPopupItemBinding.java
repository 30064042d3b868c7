/*
 * Gives typed access to the channel_popup_item layout: its parent LinearLayout is exposed, and a
 * bindable ChannelEntity is held for the concrete subclass to render. Instances come from the
 * inflate overloads, which inflate R.layout.channel_popup_item with or without a parent, or from
 * bind on an existing view. Variants without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;
import com.drameria.model.entites.ChannelEntity;

public abstract class ChannelPopupItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout popupChannelItemParentView;

  /**
   * Set only through the subclass's setChannel. getChannel may return null before the first set.
   */
  @Bindable
  protected ChannelEntity mChannel;

  /**
   * The single view parameter matches the single view this class exposes. The remaining views of
   * the layout are held privately by the subclass.
   */
  protected ChannelPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout popupChannelItemParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupChannelItemParentView = popupChannelItemParentView;
  }

  /**
   * Implementations store the channel and schedule a rebind that redraws the icon and title.
   */
  public abstract void setChannel(@Nullable ChannelEntity channel);

  @Nullable
  public ChannelEntity getChannel() {
    return mChannel;
  }

  @NonNull
  public static ChannelPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the caller attaches the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelPopupItemBinding>inflateInternal(inflater, R.layout.channel_popup_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout params.
    return ViewDataBinding.<ChannelPopupItemBinding>inflateInternal(inflater, R.layout.channel_popup_item, null, false, component);
  }

  public static ChannelPopupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelPopupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from channel_popup_item.
    return (ChannelPopupItemBinding)bind(component, view, R.layout.channel_popup_item);
  }
}
