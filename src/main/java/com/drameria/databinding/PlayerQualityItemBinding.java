/*
 * Abstract binding for the player_quality_item layout: it exposes the row's RelativeLayout and a
 * bindable QualityEntity, along with static factories. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload reaches the
 * inherited bind with the same id. The short forms pass DataBindingUtil.getDefaultComponent(). A
 * subclass implements setQuality and stores into mQuality, which getQuality reads.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Handle for one row of the player's quality list.
 */
public abstract class PlayerQualityItemBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, so it stays the same row view for the binding's
     * lifetime.
     */
    @NonNull
    public final android.widget.RelativeLayout qualityItemParentView;
    /**
     * Protected so the subclass's setQuality can store into it.
     */
    @Bindable
    protected com.drameria.model.QualityEntity mQuality;

    /**
     * The subclass passes the row view it found in the inflated layout; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected PlayerQualityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout qualityItemParentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qualityItemParentView = qualityItemParentView;
    }

    /**
     * The row changes only when the rebind that follows this call has run.
     */
    public abstract void setQuality(@Nullable com.drameria.model.QualityEntity Quality);

    @Nullable
    public com.drameria.model.QualityEntity getQuality() {
        // Null until setQuality stores a value.
        return mQuality;
    }

    @NonNull
    public static PlayerQualityItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the row is not added to root; root only shapes its layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerQualityItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns a binding that already holds the inflated row view.
        return ViewDataBinding.<PlayerQualityItemBinding>inflateInternal(inflater, R.layout.player_quality_item, root, attachToRoot, component);
    }
    @NonNull
    public static PlayerQualityItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerQualityItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<PlayerQualityItemBinding>inflateInternal(inflater, R.layout.player_quality_item, null, false, component);
    }
    public static PlayerQualityItemBinding bind(@NonNull View view) {
        // Passes the default component on.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayerQualityItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated player_quality_item layout for the cast to hold.
        return (PlayerQualityItemBinding)bind(component, view, R.layout.player_quality_item);
    }
}
