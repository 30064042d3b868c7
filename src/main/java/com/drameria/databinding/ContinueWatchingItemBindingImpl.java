/*
 * Fills a continue-watching card from a ProjectEntity and its ContinueEntity: cover image, title,
 * progress percentage, episode-number subtitle and a duration badge. mDirtyFlags is locked on
 * this: setEpisode sets 0x1, invalidateAll sets 2, and the constructor calls invalidateAll.
 * executeBindings copies and clears the flags, reads every value null-safely into locals, and
 * works out the badge visibility. It then writes all six views in one batch whenever 0x3 matches.
 * Missing episode or continue data leaves the locals at null or 0 and does not throw.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public class ContinueWatchingItemBindingImpl extends ContinueWatchingItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the parent card (slot 7) and the text container (slot 8) are found by id. The other
    // slots hold the root frame (0), image (1), duration card (2), duration text (3), progress bar
    // (4), title (5) and subtitle (6).
    sViewsWithIds.put(R.id.continueWatchingItemParentView, 7);
    sViewsWithIds.put(R.id.continueWatchingItemTextContainer, 8);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ContinueWatchingItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
      // 9 matches the nine slots listed above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ContinueWatchingItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0
                  , (android.widget.ImageView) bindings[1]
                  , (com.google.android.material.card.MaterialCardView) bindings[7]
                  , (android.widget.ProgressBar) bindings[4]
                  , (android.widget.TextView) bindings[6]
                  , (android.widget.LinearLayout) bindings[8]
                  , (android.widget.TextView) bindings[5]
                  , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                  , (com.google.android.material.card.MaterialCardView) bindings[2]
                  );
    this.continueWatchingItemImage.setTag(null);
    this.continueWatchingItemProgressBar.setTag(null);
    this.continueWatchingItemSubtitle.setTag(null);
    this.continueWatchingItemTitle.setTag(null);
    this.duration.setTag(null);
    this.layoutDuration.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    
    setRootTag(root);
    // Forces the first pass to run, so the views get their null or 0 defaults before any episode
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2, separate from setEpisode's 0x1. Both fall inside the 0x3 mask that
      // executeBindings checks.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the episode variable id. Any other id returns false.
    if (4 == variableId) {
      setEpisode((com.drameria.model.entites.ProjectEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEpisode(@Nullable com.drameria.model.entites.ProjectEntity Episode) {
    this.mEpisode = Episode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners for property 4 before scheduling the rebind.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together means a setEpisode made during this pass sets fresh
      // bits and triggers a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.drameria.model.entites.ProjectEntity episode = mEpisode;
    java.lang.String episodeContinueEntityEpisodeNumber = null;
    java.lang.Integer episodeContinueEntityDuration = null;
    java.lang.String episodeContinueEntityDurationFormatted = null;

    // Filled each pass with the episode_number template from the subtitle's resources. The
    // formatted result then overwrites episodeContinueEntityEpisodeNumber, and formatting runs
    // even without a continue entity, using a null argument.
    java.lang.String continueWatchingItemSubtitleAndroidStringEpisodeNumber = null;
    boolean episodeContinueEntityDurationJavaLangObjectNull = false;
    com.drameria.model.entites.ContinueEntity episodeContinueEntity = null;
    java.lang.Integer episodeContinueEntityPercent = null;
    java.lang.String episodeTitle = null;
    // safeUnbox turns a null percent into 0. Example: a percent of 42 gives setProgress(42), and a
    // missing entity gives setProgress(0).
    int safeUnboxEpisodeContinueEntityPercent = 0;
    // Example: a duration of 1500 leaves the badge VISIBLE, while a null duration, or no continue
    // entity at all, makes it GONE.
    int episodeContinueEntityDurationJavaLangObjectNullViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null episode skips both reads, so the title and the continue entity stay null.
            if (episode != null) {
                // read episode.continueEntity
                episodeContinueEntity = episode.getContinueEntity();
                // read episode.title
                episodeTitle = episode.getTitle();
            }
        if((dirtyFlags & 0x3L) != 0) {
            // Every continue-entity value, durationFormatted() included, stays null when the
            // episode has no continue entity.
            if(episodeContinueEntity != null) {
                // read episode.continueEntity.episodeNumber
                episodeContinueEntityEpisodeNumber = episodeContinueEntity.getEpisodeNumber();
                // read episode.continueEntity.duration
                episodeContinueEntityDuration = episodeContinueEntity.getDuration();
                // read episode.continueEntity.percent
                episodeContinueEntityPercent = episodeContinueEntity.getPercent();
                // read episode.continueEntity.durationFormatted()
                episodeContinueEntityDurationFormatted = episodeContinueEntity.durationFormatted();
            }
        }


                // read @string/episode_number
                continueWatchingItemSubtitleAndroidStringEpisodeNumber = continueWatchingItemSubtitle.getResources().getString(R.string.episode_number);


                // read String.format(@string/episode_number, episode.continueEntity.episodeNumber)
                episodeContinueEntityEpisodeNumber = java.lang.String.format(continueWatchingItemSubtitleAndroidStringEpisodeNumber, episodeContinueEntityEpisodeNumber);


                // read episode.continueEntity.duration == null
                episodeContinueEntityDurationJavaLangObjectNull = (episodeContinueEntityDuration) == (null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(episode.continueEntity.percent)
                safeUnboxEpisodeContinueEntityPercent = androidx.databinding.ViewDataBinding.safeUnbox(episodeContinueEntityPercent);
        if((dirtyFlags & 0x3L) != 0) {
            // Records the chosen visibility branch in the local copy of the flags only.
            if(episodeContinueEntityDurationJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read episode.continueEntity.duration == null ? View.GONE : View.VISIBLE
            episodeContinueEntityDurationJavaLangObjectNullViewGONEViewVISIBLE = ((episodeContinueEntityDurationJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // The episode is passed even when null, and the image binder deals with that case.
        com.drameria.view.adapters.binder.ImageBinderKt.setEpisodeItemImage(this.continueWatchingItemImage, episode);
        this.continueWatchingItemProgressBar.setProgress(safeUnboxEpisodeContinueEntityPercent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueWatchingItemSubtitle, episodeContinueEntityEpisodeNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueWatchingItemTitle, episodeTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, episodeContinueEntityDurationFormatted);
        // Hides the whole duration card, not just the text, whenever the duration is null.
        this.layoutDuration.setVisibility(episodeContinueEntityDurationJavaLangObjectNullViewGONEViewVISIBLE);
    }
  }
}
