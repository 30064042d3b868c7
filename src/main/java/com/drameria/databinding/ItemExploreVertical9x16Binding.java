/*
 * Declares typed view handles and a bindable item for the item_explore_vertical_9x16 layout.
 * Static factories either inflate that layout or attach to a view already inflated from it. Every
 * factory delegates to the Data Binding library, which builds the concrete binding. Subclasses
 * implement setItem to store the item and schedule a rebind.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public abstract class ItemExploreVertical9x16Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.view.View semiblackOverlay;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.google.android.material.card.MaterialCardView verticalProgramItemParentView;
    @Bindable
    protected com.drameria.model.entites.ProjectEntity mItem;

    protected ItemExploreVertical9x16Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.ImageView logo
        , android.view.View semiblackOverlay
        , android.widget.TextView title
        , com.google.android.material.card.MaterialCardView verticalProgramItemParentView
    ) {
        // The local field count tells the base class how many observable fields it must watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.logo = logo;
        this.semiblackOverlay = semiblackOverlay;
        this.title = title;
        this.verticalProgramItemParentView = verticalProgramItemParentView;
    }
    /**
     * Implementations must store the item in mItem and request a rebind, because getItem only
     * returns that field.
     */
    public abstract void setItem(@Nullable com.drameria.model.entites.ProjectEntity item);

    @Nullable
    public com.drameria.model.entites.ProjectEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemExploreVertical9x16Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true the inflated view is added to
        // root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExploreVertical9x16Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemExploreVertical9x16Binding>inflateInternal(inflater, R.layout.item_explore_vertical_9x16, root, attachToRoot, component);
    }
    @NonNull
    public static ItemExploreVertical9x16Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExploreVertical9x16Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attach false returns a detached root view.
        return androidx.databinding.ViewDataBinding.<ItemExploreVertical9x16Binding>inflateInternal(inflater, R.layout.item_explore_vertical_9x16, null, false, component);
    }
    public static ItemExploreVertical9x16Binding bind(@NonNull android.view.View view) {
        // Expects a root view inflated from item_explore_vertical_9x16 and wraps it with the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemExploreVertical9x16Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemExploreVertical9x16Binding)bind(component, view, R.layout.item_explore_vertical_9x16);
    }
}
