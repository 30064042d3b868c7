/*
 * Holds the programs screen's views as final fields that the constructor fills once, plus the
 * bindable view model. It also offers static factories that inflate that layout or bind an
 * existing view of it. Each non-deprecated factory adds DataBindingUtil's default component and
 * calls its deprecated counterpart. That counterpart passes R.layout.fragment_programs to
 * ViewDataBinding.inflateInternal or bind, and the library then builds the concrete binding.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.drameria.R;
import com.drameria.utils.custom_views.BlocksTVRecycler;
import com.drameria.viewmodel.ProgramsViewModel;

/**
 * Typed access to the views of fragment_programs. The concrete subclass supplies setViewModel and
 * the binding logic.
 */
public abstract class FragmentProgramsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView genresRecyclerView;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; null until set.
   */
  @Bindable
  protected ProgramsViewModel mViewModel;

  /**
   * A binding for an included layout rather than a view, so its views are reached through its own
   * fields.
   */
  @NonNull
  public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

  @NonNull
  public final ImageView programsChannelImg;

  @NonNull
  public final TextView programsChannelText;

  @NonNull
  public final MaterialCardView programsChannelsButton;

  @NonNull
  public final MaterialCardView programsMoreGenresButton;

  @NonNull
  public final TextView programsMoreGenresText;

  @NonNull
  public final NestedScrollView programsNestedScrollView;

  @NonNull
  public final ProgressBar programsProgressBar;

  /**
   * The app's own recycler type; the concrete constructor must cast its slot to it.
   */
  @NonNull
  public final BlocksTVRecycler programsRecyclerView;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks.
   * FragmentProgramsBindingImpl passes 3.
   */
  protected FragmentProgramsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, RecyclerView genresRecyclerView,
      NoConnectionPlaceholderBinding noConnectionPlaceholder, ImageView programsChannelImg,
      TextView programsChannelText, MaterialCardView programsChannelsButton,
      MaterialCardView programsMoreGenresButton, TextView programsMoreGenresText,
      NestedScrollView programsNestedScrollView, ProgressBar programsProgressBar,
      BlocksTVRecycler programsRecyclerView) {
    // The base class sizes its table of observed slots from _localFieldCount, so every slot id the
    // subclass registers must stay below it.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.genresRecyclerView = genresRecyclerView;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
    this.programsChannelImg = programsChannelImg;
    this.programsChannelText = programsChannelText;
    this.programsChannelsButton = programsChannelsButton;
    this.programsMoreGenresButton = programsMoreGenresButton;
    this.programsMoreGenresText = programsMoreGenresText;
    this.programsNestedScrollView = programsNestedScrollView;
    this.programsProgressBar = programsProgressBar;
    this.programsRecyclerView = programsRecyclerView;
  }

  /**
   * Each concrete binding must store the model and mark itself dirty.
   */
  public abstract void setViewModel(@Nullable ProgramsViewModel viewModel);

  @Nullable
  public ProgramsViewModel getViewModel() {
    // No copy is made; callers get the same instance that was set, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component set through DataBindingUtil, which may be null when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentProgramsBinding>inflateInternal(inflater, R.layout.fragment_programs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parented form with no root and no attaching, plus the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the root view to a container itself.
    return ViewDataBinding.<FragmentProgramsBinding>inflateInternal(inflater, R.layout.fragment_programs, null, false, component);
  }

  public static FragmentProgramsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, adding the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the non-deprecated bind overload still calls it.
   */
  @Deprecated
  public static FragmentProgramsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_programs layout for the cast to hold.
    return (FragmentProgramsBinding)bind(component, view, R.layout.fragment_programs);
  }
}
