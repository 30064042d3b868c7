/*
 * Gives typed access to the fragment_explore layout: its channel logo, cover image, nested scroll
 * view, progress bar, BlocksTVRecycler and a nested placeholder binding are exposed as final
 * fields. It declares no bindable variables and no setters, so callers drive these views directly.
 * Instances come from the inflate overloads, which inflate R.layout.fragment_explore into an
 * optional parent, or from bind on an already inflated view. Overloads without a component
 * delegate with DataBindingUtil.getDefaultComponent().
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;
import com.drameria.utils.custom_views.BlocksTVRecycler;

public abstract class FragmentExploreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final NestedScrollView exploreNestedScrollView;

  @NonNull
  public final ProgressBar exploreProgressBar;

  @NonNull
  public final BlocksTVRecycler exploreRecyclerView;

  /**
   * This field is a binding object rather than a view, so the placeholder's own views are reached
   * through it.
   */
  @NonNull
  public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

  /**
   * Receives the views and the nested binding already resolved by a subclass. _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView channelLogo, AppCompatImageView cover, NestedScrollView exploreNestedScrollView,
      ProgressBar exploreProgressBar, BlocksTVRecycler exploreRecyclerView,
      NoConnectionPlaceholderBinding noConnectionPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLogo = channelLogo;
    this.cover = cover;
    this.exploreNestedScrollView = exploreNestedScrollView;
    this.exploreProgressBar = exploreProgressBar;
    this.exploreRecyclerView = exploreRecyclerView;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params, and attachToRoot controls whether LayoutInflater adds the result
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root, for example as a
    // fragment's view.
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
  }

  public static FragmentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_explore.
    return (FragmentExploreBinding)bind(component, view, R.layout.fragment_explore);
  }
}
