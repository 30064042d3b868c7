/*
 * Gives typed access to the item_block_search_result_empty layout, which keeps no view fields, and
 * to one bindable String message. Instances come from the inflate overloads, which inflate that
 * layout, or from bind on a view already inflated from it. The message is read through getMessage
 * and written through the abstract setMessage, and the subclass decides how it reaches the views.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public abstract class ItemBlockSearchResultEmptyBinding extends ViewDataBinding {
  /**
   * Backs getMessage and stays null until setMessage stores a value.
   */
  @Bindable
  protected String mMessage;

  /**
   * Passes only the binding component, the root and the local field count, because this class
   * keeps no view references.
   */
  protected ItemBlockSearchResultEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable String Message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  /**
   * Default-component overload; attachToRoot decides whether root receives the view or only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemBlockSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSearchResultEmptyBinding>inflateInternal(inflater, R.layout.item_block_search_result_empty, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ItemBlockSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockSearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockSearchResultEmptyBinding>inflateInternal(inflater, R.layout.item_block_search_result_empty, null, false, component);
  }

  /**
   * Wraps an existing view, looking it up under the item_block_search_result_empty layout id with
   * the default component.
   */
  public static ItemBlockSearchResultEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockSearchResultEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBlockSearchResultEmptyBinding)bind(component, view, R.layout.item_block_search_result_empty);
  }
}
