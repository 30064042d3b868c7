/*
 * Declares the typed view references and the SeriesViewModel slot for the series fragment layout,
 * leaving setViewModel and the binding logic to a subclass. The static factories either inflate
 * R.layout.fragment_series or bind an already inflated view. In both cases the data binding
 * library builds the concrete binding for that layout and returns it as this type.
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
import com.drameria.viewmodel.SeriesViewModel;

public abstract class FragmentSeriesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView genresRecyclerView;

  /**
   * Bindable view model; getViewModel returns it as last set, and it may be null.
   */
  @Bindable
  protected SeriesViewModel mViewModel;

  @NonNull
  public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

  @NonNull
  public final ImageView seriesChannelImg;

  @NonNull
  public final TextView seriesChannelText;

  @NonNull
  public final MaterialCardView seriesChannelsButton;

  @NonNull
  public final MaterialCardView seriesMoreGenresButton;

  @NonNull
  public final TextView seriesMoreGenresText;

  @NonNull
  public final NestedScrollView seriesNestedScrollView;

  @NonNull
  public final ProgressBar seriesProgressBar;

  @NonNull
  public final BlocksTVRecycler seriesRecyclerView;

  /**
   * The local field count goes to the base class to size its observer table; each view argument is
   * stored once in a final field.
   */
  protected FragmentSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer, RecyclerView genresRecyclerView,
      NoConnectionPlaceholderBinding noConnectionPlaceholder, ImageView seriesChannelImg,
      TextView seriesChannelText, MaterialCardView seriesChannelsButton,
      MaterialCardView seriesMoreGenresButton, TextView seriesMoreGenresText,
      NestedScrollView seriesNestedScrollView, ProgressBar seriesProgressBar,
      BlocksTVRecycler seriesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.genresRecyclerView = genresRecyclerView;
    this.noConnectionPlaceholder = noConnectionPlaceholder;
    this.seriesChannelImg = seriesChannelImg;
    this.seriesChannelText = seriesChannelText;
    this.seriesChannelsButton = seriesChannelsButton;
    this.seriesMoreGenresButton = seriesMoreGenresButton;
    this.seriesMoreGenresText = seriesMoreGenresText;
    this.seriesNestedScrollView = seriesNestedScrollView;
    this.seriesProgressBar = seriesProgressBar;
    this.seriesRecyclerView = seriesRecyclerView;
  }

  /**
   * FragmentSeriesBindingImpl stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SeriesViewModel viewModel);

  @Nullable
  public SeriesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only when attachToRoot is true, and returns the
    // binding the library creates for R.layout.fragment_series.
    return ViewDataBinding.<FragmentSeriesBinding>inflateInternal(inflater, R.layout.fragment_series, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout params from a parent are not applied.
    return ViewDataBinding.<FragmentSeriesBinding>inflateInternal(inflater, R.layout.fragment_series, null, false, component);
  }

  public static FragmentSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must come from fragment_series; the result is cast to this type.
    return (FragmentSeriesBinding)bind(component, view, R.layout.fragment_series);
  }
}
