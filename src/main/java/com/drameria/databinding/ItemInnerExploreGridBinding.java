/*
 * Declares a bindable ProjectEntity named program and a handle for the horizontal item card in the
 * item_inner_explore_grid layout. Static factories inflate that layout or attach to an existing
 * instance through the Data Binding library. The concrete subclass implements setProgram and
 * updates the layout's unnamed views.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public abstract class ItemInnerExploreGridBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView horizontalProgramItemParentView;
    /**
     * Holds the bound program, which is null until setProgram runs.
     */
    @Bindable
    protected com.drameria.model.entites.ProjectEntity mProgram;

    protected ItemInnerExploreGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView horizontalProgramItemParentView
    ) {
        // The local field count sets how many observable fields the base class watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalProgramItemParentView = horizontalProgramItemParentView;
    }
    /**
     * Implementations must store the value in mProgram and request a rebind, since getProgram
     * reads only that field.
     */
    public abstract void setProgram(@Nullable com.drameria.model.entites.ProjectEntity Program);

    @Nullable
    public com.drameria.model.entites.ProjectEntity getProgram() {
        return mProgram;
    }

    @NonNull
    public static ItemInnerExploreGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The view is attached to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInnerExploreGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemInnerExploreGridBinding>inflateInternal(inflater, R.layout.item_inner_explore_grid, root, attachToRoot, component);
    }
    @NonNull
    public static ItemInnerExploreGridBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemInnerExploreGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root is detached.
        return androidx.databinding.ViewDataBinding.<ItemInnerExploreGridBinding>inflateInternal(inflater, R.layout.item_inner_explore_grid, null, false, component);
    }
    public static ItemInnerExploreGridBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from item_inner_explore_grid.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemInnerExploreGridBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemInnerExploreGridBinding)bind(component, view, R.layout.item_inner_explore_grid);
    }
}
