/*
 * Abstract binding type for the item_explore_vertical_3x4 layout: the image, logo, overlay, title
 * and card root are public final fields, and one bindable ProjectEntity is held in mItem. The
 * constructor only stores views its subclass has already located, and setItem is left to that
 * subclass. The static factories inflate the layout or bind an already inflated view through
 * ViewDataBinding with this layout id.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public abstract class ItemExploreVertical3x4Binding extends ViewDataBinding {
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
    // variables
    @Bindable
    protected com.drameria.model.entites.ProjectEntity mItem;

    /**
     * The int is the count of observable fields the binding watches. The views follow in
     * alphabetical name order, not in binding slot order.
     */
    protected ItemExploreVertical3x4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.ImageView logo
        , android.view.View semiblackOverlay
        , android.widget.TextView title
        , com.google.android.material.card.MaterialCardView verticalProgramItemParentView
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.logo = logo;
        this.semiblackOverlay = semiblackOverlay;
        this.title = title;
        this.verticalProgramItemParentView = verticalProgramItemParentView;
    }
    /**
     * getItem reads mItem directly, so it returns whatever the implementation of this method last
     * stored.
     */
    public abstract void setItem(@Nullable com.drameria.model.entites.ProjectEntity Item);
    @Nullable
    public com.drameria.model.entites.ProjectEntity getItem() {
        return mItem;
    }

    @NonNull
    public static ItemExploreVertical3x4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is filled in here, and the four-argument overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemExploreVertical3x4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A true attachToRoot adds the new view to root; false uses root, when not null, only to
        // build layout parameters.
        return (ItemExploreVertical3x4Binding)ViewDataBinding.<ItemExploreVertical3x4Binding>inflateInternal(inflater, R.layout.item_explore_vertical_3x4, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemExploreVertical3x4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemExploreVertical3x4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout's root receives no layout parameters from one.
        return (ItemExploreVertical3x4Binding)ViewDataBinding.<ItemExploreVertical3x4Binding>inflateInternal(inflater, R.layout.item_explore_vertical_3x4, null, false, bindingComponent);
    }

    public static ItemExploreVertical3x4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemExploreVertical3x4Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view of this layout instead of inflating one; the id tells the runtime
        // which binding class to build.
        return (ItemExploreVertical3x4Binding)bind(bindingComponent, view, R.layout.item_explore_vertical_3x4);
    }
}
