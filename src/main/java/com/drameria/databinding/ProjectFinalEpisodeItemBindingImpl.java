/*
 * Fills one episode card from a ProjectEntity: the image view through setEpisodeItemImage, one
 * text view through setEpisodeDuration and another through setEpisodesTitle. setEpisode and
 * invalidateAll raise dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, reads the duration when the episode is not null, and calls all three adapters.
 * The card, the title view and the progress bar are found by id and only passed to the base class.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binds one episode to its card: the image, the duration and the episode's own title.
 */
public class ProjectFinalEpisodeItemBindingImpl extends ProjectFinalEpisodeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 4 to 6, after the root and three bound views in 0 to 3, and
        // the casts in the private constructor use the same indexes.
        sViewsWithIds.put(R.id.episodeParentView, 4);
        sViewsWithIds.put(R.id.watchingProgress, 5);
        sViewsWithIds.put(R.id.textViewTitle, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ProjectFinalEpisodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indexes 0 to 6, and a smaller count would leave the casts below reading
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProjectFinalEpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order of card, title, progress, so slot 6 comes
        // before slot 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a first pass that runs all three adapters even before an episode is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 4 is the id of the episode variable
        if (4 == variableId) {
            // Throws ClassCastException for a value that is not a ProjectEntity.
            setEpisode((com.drameria.model.entites.ProjectEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisode(@Nullable com.drameria.model.entites.ProjectEntity Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            // ORed so a pending 0x2 from invalidateAll survives until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The episode is not observed, so a changed duration appears only after setEpisode or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one lock keeps a concurrent setEpisode from being
            // lost.
            mDirtyFlags = 0;
        }
        com.drameria.model.entites.ProjectEntity episode = mEpisode;
        // Stays null when the episode is null, so setEpisodeDuration then receives null.
        com.drameria.model.entites.DurationEntity episodeDuration = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (episode != null) {
                    // read episode.duration
                    episodeDuration = episode.getDuration();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image and title adapters get the whole episode, possibly null, while the
            // duration adapter gets only its DurationEntity.
            com.drameria.view.adapters.binder.ImageBinderKt.setEpisodeItemImage(this.mboundView1, episode);
            com.drameria.view.adapters.binder.ProjectFinalKt.setEpisodeDuration(this.mboundView2, episodeDuration);
            com.drameria.view.adapters.binder.ProjectFinalKt.setEpisodesTitle(this.mboundView3, episode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): null
    flag mapping end*/
}
