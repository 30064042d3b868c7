/*
 * Declares a bindable ProjectEntity named program and a handle for the card in the
 * item_inner_explore_horizontal layout. Static factories either inflate that layout or bind to an
 * existing view through the Data Binding library. A subclass must implement setProgram to store
 * the value and schedule the view updates.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public abstract class ItemInnerExploreHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView horizontalProgramItemParentView;
    @Bindable
    protected com.drameria.model.entites.ProjectEntity mProgram;

    protected ItemInnerExploreHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView horizontalProgramItemParentView
    ) {
        // The local field count tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalProgramItemParentView = horizontalProgramItemParentView;
    }
    /**
     * Implementations must write mProgram and request a rebind, because getProgram reads only that
     * field.
     */
    public abstract void setProgram(@Nullable com.drameria.model.entites.ProjectEntity Program);

    @Nullable
    public com.drameria.model.entites.ProjectEntity getProgram() {
        return mProgram;
    }

    @NonNull
    public static ItemInnerExploreHorizontalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInnerExploreHorizontalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemInnerExploreHorizontalBinding>inflateInternal(inflater, R.layout.item_inner_explore_horizontal, root, attachToRoot, component);
    }
    @NonNull
    public static ItemInnerExploreHorizontalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInnerExploreHorizontalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is detached.
        return androidx.databinding.ViewDataBinding.<ItemInnerExploreHorizontalBinding>inflateInternal(inflater, R.layout.item_inner_explore_horizontal, null, false, component);
    }
    public static ItemInnerExploreHorizontalBinding bind(@NonNull android.view.View view) {
        // Expects a root view inflated from item_inner_explore_horizontal and wraps it with the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInnerExploreHorizontalBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemInnerExploreHorizontalBinding)bind(component, view, R.layout.item_inner_explore_horizontal);
    }
}
