/*
 * Gives typed access to the views of the item_block_banner_slider layout and to one bindable
 * value, the focused BannerEntity. A caller gets an instance from one of the inflate overloads,
 * which inflate that layout, or from bind, which wraps a view already inflated from it. The
 * concrete subclass fills the ten final view fields once, in its constructor. The focused banner
 * is read through getFocusedBanner and written through the abstract setFocusedBanner, whose effect
 * on the views depends on the subclass.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.drameria.R;
import com.drameria.model.entites.BannerEntity;
import com.drameria.utils.custom_views.BlocksTVRecycler;

public abstract class ItemBlockBannerSliderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerSliderLayout;

  @NonNull
  public final ProgressBar exoPlayerProgressBar;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final AppCompatImageView headerImg;

  @NonNull
  public final RelativeLayout itemBlockBannerSliderParentView;

  @NonNull
  public final BlocksTVRecycler itemBlockBannerSliderRecyclerView;

  @NonNull
  public final RelativeLayout mediaLayout;

  @NonNull
  public final LinearLayout trailerMediaBtnLayout;

  @NonNull
  public final ImageView trailerReplayBtn;

  @NonNull
  public final ImageView trailerVolumeBtn;

  @Bindable
  protected BannerEntity mFocusedBanner;

  /**
   * Protected, so subclasses pass in views they have already located in the inflated hierarchy;
   * each view is assigned once to a final field and never replaced.
   */
  protected ItemBlockBannerSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerSliderLayout, ProgressBar exoPlayerProgressBar, PlayerView exoPlayerView,
      AppCompatImageView headerImg, RelativeLayout itemBlockBannerSliderParentView,
      BlocksTVRecycler itemBlockBannerSliderRecyclerView, RelativeLayout mediaLayout,
      LinearLayout trailerMediaBtnLayout, ImageView trailerReplayBtn, ImageView trailerVolumeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerSliderLayout = bannerSliderLayout;
    this.exoPlayerProgressBar = exoPlayerProgressBar;
    this.exoPlayerView = exoPlayerView;
    this.headerImg = headerImg;
    this.itemBlockBannerSliderParentView = itemBlockBannerSliderParentView;
    this.itemBlockBannerSliderRecyclerView = itemBlockBannerSliderRecyclerView;
    this.mediaLayout = mediaLayout;
    this.trailerMediaBtnLayout = trailerMediaBtnLayout;
    this.trailerReplayBtn = trailerReplayBtn;
    this.trailerVolumeBtn = trailerVolumeBtn;
  }

  public abstract void setFocusedBanner(@Nullable BannerEntity FocusedBanner);

  @Nullable
  public BannerEntity getFocusedBanner() {
    return mFocusedBanner;
  }

  /**
   * Uses the default binding component from DataBindingUtil; with attachToRoot true the inflated
   * view is added to root, with false root only supplies layout parameters.
   */
  @NonNull
  public static ItemBlockBannerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockBannerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockBannerSliderBinding>inflateInternal(inflater, R.layout.item_block_banner_slider, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a hierarchy itself.
   */
  @NonNull
  public static ItemBlockBannerSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlockBannerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockBannerSliderBinding>inflateInternal(inflater, R.layout.item_block_banner_slider, null, false, component);
  }

  /**
   * Wraps a view that already exists, looking it up under the item_block_banner_slider layout id
   * with the default component.
   */
  public static ItemBlockBannerSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockBannerSliderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockBannerSliderBinding)bind(component, view, R.layout.item_block_banner_slider);
  }
}
