/*
 * Shows one ProjectEntity on an episode card. setEpisode stores the value, sets dirty bit 0x1,
 * sends property id 4 and requests a rebind. executeBindings then copies the flags and clears them
 * under the lock. If bit 0x1 or 0x2 is set, it reads the title and episode number and writes the
 * image, the title text and the formatted number line. invalidateAll sets 0x2 to force a full
 * pass. mDirtyFlags starts with every bit set, so hasPendingBindings is true before the first
 * pass.
 */
package com.drameria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binds one episode to its card: the image, the title and the episode number line.
 */
public class LatestEpisodeItemBindingImpl extends LatestEpisodeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card has an id but no expression, so it goes into slot 4 after the root and the
        // three bound views.
        sViewsWithIds.put(R.id.verticalProgramItemParentView, 4);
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

    public LatestEpisodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0, the image in 1, the title in 2, the number line in 3 and the
        // card in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LatestEpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[4]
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
        // Queues the first pass; until it runs, the views show whatever the layout gives them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 is replaced. That loses nothing, because 0x2
                // alone passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value.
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
            setEpisode((com.drameria.model.entites.ProjectEntity) variable);
        }
        else {
            // Any other id leaves the episode untouched, and the caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisode(@Nullable com.drameria.model.entites.ProjectEntity Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags, so a
            // change is not lost during a running pass.
            mDirtyFlags |= 0x1L;
        }
        // 4 must stay equal to the id checked in setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared together with the read, so a setEpisode made after this point schedules a
            // new pass.
            mDirtyFlags = 0;
        }
        com.drameria.model.entites.ProjectEntity episode = mEpisode;
        java.lang.String episodeTitle = null;
        java.lang.String episodeEpisodeNumber = null;
        java.lang.String mboundView3AndroidStringEpisodeNumberEpisodeEpisodeNumber = null;

        // Bit 0x1 comes from setEpisode and 0x2 from invalidateAll. For example, flags 0x1 give
        // 0x1 & 0x3 = 1, so the pass runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null episode, the title and number stay null, but the number line is
                // still formatted from the string resource with a null argument.
                if (episode != null) {
                    // read episode.title
                    episodeTitle = episode.getTitle();
                    // read episode.episodeNumber
                    episodeEpisodeNumber = episode.getEpisodeNumber();
                }


                // read @string/episode_number(episode.episodeNumber)
                mboundView3AndroidStringEpisodeNumberEpisodeEpisodeNumber = mboundView3.getResources().getString(R.string.episode_number, episodeEpisodeNumber);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Gets the episode even when it is null, so the image adapter must handle that case.
            com.drameria.view.adapters.binder.ImageBinderKt.setEpisodeItemImage(this.mboundView1, episode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, episodeTitle);
            // The text comes from resources resolved through the number line's own view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringEpisodeNumberEpisodeEpisodeNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): null
    flag mapping end*/
}
