/*
 * Exposes a channel card's MaterialCardView as a public field and holds the bindable ChannelEntity
 * that the subclass sets; getChannel reads it back. The static factories pass
 * R.layout.horizontal_channel_item to ViewDataBinding.inflateInternal or bind, adding
 * DataBindingUtil's default component when the caller passes none.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Handle for one channel card; the adapter draws the card's stroke itself.
 */
public abstract class HorizontalChannelItemBinding extends ViewDataBinding {
    /**
     * The only public view; the two logo images stay private in HorizontalChannelItemBindingImpl.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView horizontalChannelItemParentView;
    /**
     * Null until setChannel runs; getChannel returns the same instance.
     */
    @Bindable
    protected com.drameria.model.entites.ChannelEntity mChannel;

    /**
     * HorizontalChannelItemBindingImpl passes 0 here, as the card observes no LiveData.
     */
    protected HorizontalChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView horizontalChannelItemParentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalChannelItemParentView = horizontalChannelItemParentView;
    }

    /**
     * The implementing class stores the channel, sets a dirty bit and requests a rebind.
     */
    public abstract void setChannel(@Nullable com.drameria.model.entites.ChannelEntity Channel);

    @Nullable
    public com.drameria.model.entites.ChannelEntity getChannel() {
        return mChannel;
    }

    @NonNull
    public static HorizontalChannelItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; with attachToRoot true the card is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HorizontalChannelItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated, yet the non-deprecated overloads call it.
        return ViewDataBinding.<HorizontalChannelItemBinding>inflateInternal(inflater, R.layout.horizontal_channel_item, root, attachToRoot, component);
    }
    @NonNull
    public static HorizontalChannelItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HorizontalChannelItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<HorizontalChannelItemBinding>inflateInternal(inflater, R.layout.horizontal_channel_item, null, false, component);
    }
    public static HorizontalChannelItemBinding bind(@NonNull View view) {
        // Binds a card view that is already inflated, adding the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HorizontalChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated horizontal_channel_item layout for the cast to hold.
        return (HorizontalChannelItemBinding)bind(component, view, R.layout.horizontal_channel_item);
    }
}
