/*
 * Gives typed access to the continue_watching_item layout and exposes all eight of its named
 * views, including the cover image, progress bar, title and subtitle, and the duration card and
 * text. It holds one bindable ProjectEntity episode, which the concrete subclass spreads across
 * those views. Instances are created by the inflate overloads, which inflate
 * R.layout.continue_watching_item, or attached to an existing view by bind. Overloads that omit
 * the component pass DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.drameria.R;
import com.drameria.model.entites.ProjectEntity;

public abstract class ContinueWatchingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView continueWatchingItemImage;

  /**
   * Located by id only. The subclass never writes a value to it.
   */
  @NonNull
  public final MaterialCardView continueWatchingItemParentView;

  /**
   * The subclass sets its progress to the continue entity's percent, or 0 when that percent is
   * missing.
   */
  @NonNull
  public final ProgressBar continueWatchingItemProgressBar;

  /**
   * Shows the episode number put into the episode_number string resource by the subclass.
   */
  @NonNull
  public final TextView continueWatchingItemSubtitle;

  /**
   * Like the parent card, this is found by id but receives no bound data.
   */
  @NonNull
  public final LinearLayout continueWatchingItemTextContainer;

  @NonNull
  public final TextView continueWatchingItemTitle;

  /**
   * Holds the formatted duration. Its enclosing card, layoutDuration, is hidden when the duration
   * is null.
   */
  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final MaterialCardView layoutDuration;

  /**
   * Episode read by the subclass's executeBindings. It is null before the first setEpisode.
   */
  @Bindable
  protected ProjectEntity mEpisode;

  /**
   * The views arrive in the order the subclass pulls them from its bindings array. The subclass
   * passes 0 as _localFieldCount.
   */
  protected ContinueWatchingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView continueWatchingItemImage, MaterialCardView continueWatchingItemParentView,
      ProgressBar continueWatchingItemProgressBar, TextView continueWatchingItemSubtitle,
      LinearLayout continueWatchingItemTextContainer, TextView continueWatchingItemTitle,
      AppCompatTextView duration, MaterialCardView layoutDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueWatchingItemImage = continueWatchingItemImage;
    this.continueWatchingItemParentView = continueWatchingItemParentView;
    this.continueWatchingItemProgressBar = continueWatchingItemProgressBar;
    this.continueWatchingItemSubtitle = continueWatchingItemSubtitle;
    this.continueWatchingItemTextContainer = continueWatchingItemTextContainer;
    this.continueWatchingItemTitle = continueWatchingItemTitle;
    this.duration = duration;
    this.layoutDuration = layoutDuration;
  }

  /**
   * Implementations store the episode, mark it dirty and request a rebind so that all six
   * data-driven views refresh together.
   */
  public abstract void setEpisode(@Nullable ProjectEntity episode);

  @Nullable
  public ProjectEntity getEpisode() {
    return mEpisode;
  }

  @NonNull
  public static ContinueWatchingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether LayoutInflater also adds the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContinueWatchingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContinueWatchingItemBinding>inflateInternal(inflater, R.layout.continue_watching_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContinueWatchingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContinueWatchingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view hierarchy, which the caller must attach.
    return ViewDataBinding.<ContinueWatchingItemBinding>inflateInternal(inflater, R.layout.continue_watching_item, null, false, component);
  }

  public static ContinueWatchingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContinueWatchingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from continue_watching_item.
    return (ContinueWatchingItemBinding)bind(component, view, R.layout.continue_watching_item);
  }
}
