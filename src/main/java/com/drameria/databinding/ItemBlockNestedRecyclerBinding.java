/*
 * Gives typed access to the views of the item_block_nested_recycler layout, a titled block holding
 * a BlocksTVRecycler, and to one bindable String title. Callers get an instance from the inflate
 * overloads or from bind on a view already inflated from that layout. The subclass fills the six
 * final view fields in its constructor. The title is read through getTitle and written through the
 * abstract setTitle, and the subclass decides how it reaches the views.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;
import com.drameria.utils.custom_views.BlocksTVRecycler;

public abstract class ItemBlockNestedRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView iconLive;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final ConstraintLayout nestedItemBlockParentView;

  @NonNull
  public final BlocksTVRecycler nestedItemRecycler;

  @NonNull
  public final TextView nestedItemTitle;

  /**
   * Backs getTitle and stays null until setTitle runs; the subclass treats null and empty alike
   * when it sets the title's visibility.
   */
  @Bindable
  protected String mTitle;

  /**
   * Protected, so subclasses pass in views they have already located in the inflated hierarchy;
   * each is assigned once to a final field.
   */
  protected ItemBlockNestedRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ImageView iconLive, LinearLayoutCompat layoutTitle,
      ConstraintLayout nestedItemBlockParentView, BlocksTVRecycler nestedItemRecycler,
      TextView nestedItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.iconLive = iconLive;
    this.layoutTitle = layoutTitle;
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
   * Default-component overload; attachToRoot decides whether the new view is added to root or root
   * only supplies layout parameters.
   */
  @NonNull
  public static ItemBlockNestedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockNestedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockNestedRecyclerBinding>inflateInternal(inflater, R.layout.item_block_nested_recycler, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ItemBlockNestedRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockNestedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockNestedRecyclerBinding>inflateInternal(inflater, R.layout.item_block_nested_recycler, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_block_nested_recycler, looking it up under that layout
   * id with the default component.
   */
  public static ItemBlockNestedRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockNestedRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockNestedRecyclerBinding)bind(component, view, R.layout.item_block_nested_recycler);
  }
}
