/*
 * Declares the binding for the project_final_episode_item layout. It exposes the card, the title
 * text view and the progress bar to callers and keeps the bound ProjectEntity. Its inflate and
 * bind factories all reach R.layout.project_final_episode_item through inflateInternal or bind. A
 * subclass implements setEpisode.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Handle for one episode card of the project screen. The adapter fills the program title and the
 * watching progress itself.
 */
public abstract class ProjectFinalEpisodeItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView episodeParentView;
    @NonNull
    public final android.widget.TextView textViewTitle;
    @NonNull
    public final android.widget.ProgressBar watchingProgress;
    /**
     * Set only through setEpisode and returned as is by getEpisode, so it may be null.
     */
    @Bindable
    protected com.drameria.model.entites.ProjectEntity mEpisode;

    /**
     * The three views arrive already looked up, and the base class only stores them in the final
     * fields above.
     */
    protected ProjectFinalEpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView episodeParentView
        , android.widget.TextView textViewTitle
        , android.widget.ProgressBar watchingProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeParentView = episodeParentView;
        this.textViewTitle = textViewTitle;
        this.watchingProgress = watchingProgress;
    }

    /**
     * ProjectFinalEpisodeItemBindingImpl stores the entity and defers the view updates to its next
     * binding pass.
     */
    public abstract void setEpisode(@Nullable com.drameria.model.entites.ProjectEntity Episode);

    @Nullable
    public com.drameria.model.entites.ProjectEntity getEpisode() {
        return mEpisode;
    }

    @NonNull
    public static ProjectFinalEpisodeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, null unless the app set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProjectFinalEpisodeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other parent-taking overload ends here. attachToRoot true adds the new view to root,
        // and false uses root only for layout parameters.
        return ViewDataBinding.<ProjectFinalEpisodeItemBinding>inflateInternal(inflater, R.layout.project_final_episode_item, root, attachToRoot, component);
    }
    @NonNull
    public static ProjectFinalEpisodeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProjectFinalEpisodeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<ProjectFinalEpisodeItemBinding>inflateInternal(inflater, R.layout.project_final_episode_item, null, false, component);
    }
    public static ProjectFinalEpisodeItemBinding bind(@NonNull View view) {
        // Goes through the deprecated overload with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProjectFinalEpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated project_final_episode_item layout for the cast to hold.
        return (ProjectFinalEpisodeItemBinding)bind(component, view, R.layout.project_final_episode_item);
    }
}
