/*
 * Abstract binding for the latest_episode_item layout: it exposes the card view and a bindable
 * episode of type ProjectEntity, plus static factories. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach the inherited
 * bind with the same id. The short forms pass DataBindingUtil.getDefaultComponent(). The subclass
 * implements setEpisode and stores into mEpisode, which getEpisode returns.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Handle for one card of the latest episodes row.
 */
public abstract class LatestEpisodeItemBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor. The field name says vertical, but it is the card
     * of this episode layout.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView verticalProgramItemParentView;
    /**
     * Protected so the subclass's setEpisode can write it.
     */
    @Bindable
    protected com.drameria.model.entites.ProjectEntity mEpisode;

    /**
     * The card is handed in by the subclass after it maps the inflated views; _localFieldCount is
     * passed on unchanged.
     */
    protected LatestEpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView verticalProgramItemParentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verticalProgramItemParentView = verticalProgramItemParentView;
    }

    /**
     * The views update only after the rebind that the implementation requests.
     */
    public abstract void setEpisode(@Nullable com.drameria.model.entites.ProjectEntity Episode);

    @Nullable
    public com.drameria.model.entites.ProjectEntity getEpisode() {
        // Returns the last value given to setEpisode, or null if it was never set.
        return mEpisode;
    }

    @NonNull
    public static LatestEpisodeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LatestEpisodeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root; either way the returned
        // binding owns the new views.
        return ViewDataBinding.<LatestEpisodeItemBinding>inflateInternal(inflater, R.layout.latest_episode_item, root, attachToRoot, component);
    }
    @NonNull
    public static LatestEpisodeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LatestEpisodeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<LatestEpisodeItemBinding>inflateInternal(inflater, R.layout.latest_episode_item, null, false, component);
    }
    public static LatestEpisodeItemBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LatestEpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated latest_episode_item layout for the cast to hold.
        return (LatestEpisodeItemBinding)bind(component, view, R.layout.latest_episode_item);
    }
}
