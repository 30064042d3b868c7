/*
 * Gives typed access to the three views of the item_block_nested_recycler_explore layout, a title
 * above a BlocksTVRecycler, and to one bindable String title. Instances come from the inflate
 * overloads or from bind on a view already inflated from that layout. The subclass fills the final
 * view fields in its constructor. The title is read through getTitle and written through the
 * abstract setTitle.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;
import com.drameria.utils.custom_views.BlocksTVRecycler;

public abstract class ItemBlockNestedRecyclerExploreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout nestedItemBlockParentView;

  @NonNull
  public final BlocksTVRecycler nestedItemRecycler;

  @NonNull
  public final TextView nestedItemTitle;

  /**
   * Backs getTitle and stays null until setTitle stores a value.
   */
  @Bindable
  protected String mTitle;

  /**
   * Subclasses pass in views they have already located in the inflated hierarchy; each goes into a
   * final field once.
   */
  protected ItemBlockNestedRecyclerExploreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout nestedItemBlockParentView,
      BlocksTVRecycler nestedItemRecycler, TextView nestedItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedItemBlockParentView = nestedItemBlockParentView;
    this.nestedItemRecycler = nestedItemRecycler;
    this.nestedItemTitle = nestedItemTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default binding component; attachToRoot chooses between adding the view to root and
   * using root only for layout parameters.
   */
  @NonNull
  public static ItemBlockNestedRecyclerExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockNestedRecyclerExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockNestedRecyclerExploreBinding>inflateInternal(inflater, R.layout.item_block_nested_recycler_explore, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ItemBlockNestedRecyclerExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockNestedRecyclerExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockNestedRecyclerExploreBinding>inflateInternal(inflater, R.layout.item_block_nested_recycler_explore, null, false, component);
  }

  /**
   * Wraps an existing view under the item_block_nested_recycler_explore layout id, using the
   * default component.
   */
  public static ItemBlockNestedRecyclerExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockNestedRecyclerExploreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBlockNestedRecyclerExploreBinding)bind(component, view, R.layout.item_block_nested_recycler_explore);
  }
}
