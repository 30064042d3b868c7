/*
 * Declares the binding for the season_number_item layout. It exposes the parent frame and the
 * title text view to callers, keeps the bound SeasonEntity and provides inflate and bind factories
 * for R.layout.season_number_item. setSeason is left to SeasonNumberItemBindingImpl, which stores
 * the season and schedules the title update.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Handle for one season tab of the project screen.
 */
public abstract class SeasonNumberItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout seasonItemParentView;
    @NonNull
    public final android.widget.TextView seasonItemTitleView;
    /**
     * Set only through setSeason, and getSeason returns it unchanged, null included.
     */
    @Bindable
    protected com.drameria.model.entites.SeasonEntity mSeason;

    /**
     * seasonItemTitleView is also the view the subclass writes the title into, so text a caller
     * puts there is replaced at the next binding pass.
     */
    protected SeasonNumberItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout seasonItemParentView
        , android.widget.TextView seasonItemTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seasonItemParentView = seasonItemParentView;
        this.seasonItemTitleView = seasonItemTitleView;
    }

    public abstract void setSeason(@Nullable com.drameria.model.entites.SeasonEntity Season);

    @Nullable
    public com.drameria.model.entites.SeasonEntity getSeason() {
        return mSeason;
    }

    @NonNull
    public static SeasonNumberItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, null unless the app set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeasonNumberItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other parent-taking overload ends here. attachToRoot true adds the new view to root,
        // and false takes only layout parameters from root.
        return ViewDataBinding.<SeasonNumberItemBinding>inflateInternal(inflater, R.layout.season_number_item, root, attachToRoot, component);
    }
    @NonNull
    public static SeasonNumberItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SeasonNumberItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<SeasonNumberItemBinding>inflateInternal(inflater, R.layout.season_number_item, null, false, component);
    }
    public static SeasonNumberItemBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SeasonNumberItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated season_number_item layout for the cast to hold.
        return (SeasonNumberItemBinding)bind(component, view, R.layout.season_number_item);
    }
}
