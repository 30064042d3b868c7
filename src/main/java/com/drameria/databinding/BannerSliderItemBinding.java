/*
 * Gives typed access to the banner_slider_item layout: its image and parent views are exposed as
 * final fields, and one bindable BannerEntity is held for the subclass to render. Callers get an
 * instance from the inflate overloads, which inflate R.layout.banner_slider_item, or from bind on
 * a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. setBanner is abstract, so
 * the concrete subclass decides how the entity is stored and redrawn.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;
import com.drameria.model.entites.BannerEntity;

public abstract class BannerSliderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerItemImageView;

  @NonNull
  public final RelativeLayout bannerItemParentView;

  /**
   * Written only through the subclass's setBanner, and returned unchanged by getBanner. It is null
   * until the first set, and after any set with null.
   */
  @Bindable
  protected BannerEntity mBanner;

  /**
   * The subclass looks the views up and passes them in. _localFieldCount goes straight to
   * ViewDataBinding, and the Impl passes 0 because it observes no fields.
   */
  protected BannerSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerItemImageView, RelativeLayout bannerItemParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerItemImageView = bannerItemImageView;
    this.bannerItemParentView = bannerItemParentView;
  }

  /**
   * Implementations store the entity in mBanner and mark the binding dirty, so the image is
   * redrawn on the next rebind.
   */
  public abstract void setBanner(@Nullable BannerEntity banner);

  @Nullable
  public BannerEntity getBanner() {
    return mBanner;
  }

  @NonNull
  public static BannerSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root. With false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerSliderItemBinding>inflateInternal(inflater, R.layout.banner_slider_item, root, attachToRoot, component);
  }

  @NonNull
  public static BannerSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment here, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<BannerSliderItemBinding>inflateInternal(inflater, R.layout.banner_slider_item, null, false, component);
  }

  public static BannerSliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from banner_slider_item.
    return (BannerSliderItemBinding)bind(component, view, R.layout.banner_slider_item);
  }
}
