/*
 * Binds the activity_project_final layout to typed view references and two data-binding variables,
 * a ProjectFinalViewModel and a SharedPreferencesManager. Callers get an instance from one of the
 * static inflate or bind overloads. Each overload passes the layout resource id to the
 * ViewDataBinding base, which creates a concrete subclass and fills every view field through the
 * constructor. The abstract setters are implemented by that subclass. The protected fields they
 * write are read back by the getters here, so the two variables are shared state between the base
 * and its subclass.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.drameria.R;
import com.drameria.managers.SharedPreferencesManager;
import com.drameria.utils.custom_views.BlocksTVRecycler;
import com.drameria.viewmodel.ProjectFinalViewModel;

/**
 * Abstract because the variable setters and the expression evaluation live in the concrete
 * subclass that the binding library creates for this layout.
 */
public abstract class ActivityProjectFinalBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final TextView episodesAmount;

    @NonNull
    public final TextView episodesTitle;

    @NonNull
    public final ProgressBar exoPlayerProgressBar;

    @NonNull
    public final PlayerView exoPlayerView;

    @NonNull
    public final NestedScrollView finalNestedScrollView;

    @NonNull
    public final ProgressBar finalProgressBar;

    @NonNull
    public final View gradientBottom;

    @NonNull
    public final View gradientEnd;

    @NonNull
    public final LinearLayout headerMainContentTemproraryIdentifier;

    /**
     * Not a View but a nested binding for an included layout, so its own views are reached through
     * this object rather than directly.
     */
    @NonNull
    public final NoConnectionPlaceholderBinding noConnectionPlaceholder;

    /**
     * The episodes, promos and trailers lists use the custom BlocksTVRecycler, while the seasons
     * list below is a plain RecyclerView.
     */
    @NonNull
    public final BlocksTVRecycler projectFinalEpisodesRecyclerView;

    @NonNull
    public final ImageView projectFinalFavImage;

    @NonNull
    public final FrameLayout projectFinalFavourite;

    @NonNull
    public final TextView projectFinalHeaderActors;

    @NonNull
    public final TextView projectFinalHeaderDescription;

    @NonNull
    public final ImageView projectFinalHeaderImg;

    @NonNull
    public final FrameLayout projectFinalPlay;

    @NonNull
    public final ImageView projectFinalPlayImage;

    @NonNull
    public final BlocksTVRecycler projectFinalPromosRecyclerView;

    @NonNull
    public final RecyclerView projectFinalSeasonsRecycler;

    @NonNull
    public final BlocksTVRecycler projectFinalTrailersRecyclerView;

    @NonNull
    public final FrameLayout projectFinalVideoPlayerLayout;

    @NonNull
    public final ImageView projectLogo;

    @NonNull
    public final TextView promosTitle;

    @NonNull
    public final LinearLayout trailerMediaBtnLayout;

    @NonNull
    public final ImageView trailerReplayBtn;

    @NonNull
    public final ImageView trailerVolumeBtn;

    @NonNull
    public final TextView trailersTitle;

    /**
     * Written by the subclass's setViewModel; stays null until a view model is set, so
     * getViewModel can return null.
     */
    @Bindable
    protected ProjectFinalViewModel mViewModel;

    /**
     * Same arrangement as mViewModel: filled by setSharedPref in the subclass and null until then.
     */
    @Bindable
    protected SharedPreferencesManager mSharedPref;

    /**
     * Every view argument is stored in a final field, so the references cannot be swapped after
     * construction.
     */
    protected ActivityProjectFinalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentContainer, TextView episodesAmount, TextView episodesTitle,
        ProgressBar exoPlayerProgressBar, PlayerView exoPlayerView, NestedScrollView finalNestedScrollView,
        ProgressBar finalProgressBar, View gradientBottom, View gradientEnd,
        LinearLayout headerMainContentTemproraryIdentifier, NoConnectionPlaceholderBinding noConnectionPlaceholder,
        BlocksTVRecycler projectFinalEpisodesRecyclerView, ImageView projectFinalFavImage,
        FrameLayout projectFinalFavourite, TextView projectFinalHeaderActors, TextView projectFinalHeaderDescription,
        ImageView projectFinalHeaderImg, FrameLayout projectFinalPlay, ImageView projectFinalPlayImage,
        BlocksTVRecycler projectFinalPromosRecyclerView, RecyclerView projectFinalSeasonsRecycler,
        BlocksTVRecycler projectFinalTrailersRecyclerView, FrameLayout projectFinalVideoPlayerLayout,
        ImageView projectLogo, TextView promosTitle, LinearLayout trailerMediaBtnLayout, ImageView trailerReplayBtn,
        ImageView trailerVolumeBtn, TextView trailersTitle) {
        // The base keeps the root view and uses _localFieldCount to size its tracking of
        // observable fields used by the layout's expressions.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.episodesAmount = episodesAmount;
        this.episodesTitle = episodesTitle;
        this.exoPlayerProgressBar = exoPlayerProgressBar;
        this.exoPlayerView = exoPlayerView;
        this.finalNestedScrollView = finalNestedScrollView;
        this.finalProgressBar = finalProgressBar;
        this.gradientBottom = gradientBottom;
        this.gradientEnd = gradientEnd;
        this.headerMainContentTemproraryIdentifier = headerMainContentTemproraryIdentifier;
        this.noConnectionPlaceholder = noConnectionPlaceholder;
        this.projectFinalEpisodesRecyclerView = projectFinalEpisodesRecyclerView;
        this.projectFinalFavImage = projectFinalFavImage;
        this.projectFinalFavourite = projectFinalFavourite;
        this.projectFinalHeaderActors = projectFinalHeaderActors;
        this.projectFinalHeaderDescription = projectFinalHeaderDescription;
        this.projectFinalHeaderImg = projectFinalHeaderImg;
        this.projectFinalPlay = projectFinalPlay;
        this.projectFinalPlayImage = projectFinalPlayImage;
        this.projectFinalPromosRecyclerView = projectFinalPromosRecyclerView;
        this.projectFinalSeasonsRecycler = projectFinalSeasonsRecycler;
        this.projectFinalTrailersRecyclerView = projectFinalTrailersRecyclerView;
        this.projectFinalVideoPlayerLayout = projectFinalVideoPlayerLayout;
        this.projectLogo = projectLogo;
        this.promosTitle = promosTitle;
        this.trailerMediaBtnLayout = trailerMediaBtnLayout;
        this.trailerReplayBtn = trailerReplayBtn;
        this.trailerVolumeBtn = trailerVolumeBtn;
        this.trailersTitle = trailersTitle;
    }

    /**
     * Implemented by the subclass, which stores the value in mViewModel and schedules rebinding so
     * the layout expressions pick it up.
     */
    public abstract void setViewModel(@Nullable ProjectFinalViewModel viewModel);

    @Nullable
    public ProjectFinalViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setSharedPref(@Nullable SharedPreferencesManager sharedPref);

    @Nullable
    public SharedPreferencesManager getSharedPref() {
        return mSharedPref;
    }

    /**
     * Inflates the layout into or against root. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityProjectFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default binding component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProjectFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this call to activity_project_final. inflateInternal returns the
        // binding created for that layout, already cast by the type argument.
        return ViewDataBinding.<ActivityProjectFinalBinding>inflateInternal(inflater, R.layout.activity_project_final, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProjectFinalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProjectFinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root view, for example one later
        // passed to setContentView.
        return ViewDataBinding.<ActivityProjectFinalBinding>inflateInternal(inflater, R.layout.activity_project_final, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from activity_project_final instead of inflating a new
     * one.
     */
    public static ActivityProjectFinalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProjectFinalBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the binding up by layout id; the cast assumes the view really was
        // inflated from this layout.
        return (ActivityProjectFinalBinding)bind(component, view, R.layout.activity_project_final);
    }
}
