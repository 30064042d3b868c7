/*
 * Declares the binding for the profile_item layout. It exposes the card view to callers, keeps the
 * bound ProfileEntity and provides inflate and bind factories, each of which ends in
 * inflateInternal or bind with R.layout.profile_item. The setter is left to a subclass, which
 * stores the entity and schedules the view update.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Handle for one profile card of the profile picker.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView profileItemCardView;
    /**
     * Written only by the subclass's setProfile. getProfile hands it back unchanged and may return
     * null.
     */
    @Bindable
    protected com.drameria.model.entites.ProfileEntity mProfile;

    /**
     * _localFieldCount is how many observable fields the subclass watches, and
     * ProfileItemBindingImpl passes 0.
     */
    protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView profileItemCardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileItemCardView = profileItemCardView;
    }

    public abstract void setProfile(@Nullable com.drameria.model.entites.ProfileEntity Profile);

    @Nullable
    public com.drameria.model.entites.ProfileEntity getProfile() {
        return mProfile;
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which stays null unless the app sets
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other parent-taking overload delegates here. With attachToRoot true the new view is
        // added to root, and with false root only supplies layout parameters.
        return ViewDataBinding.<ProfileItemBinding>inflateInternal(inflater, R.layout.profile_item, root, attachToRoot, component);
    }
    @NonNull
    public static ProfileItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<ProfileItemBinding>inflateInternal(inflater, R.layout.profile_item, null, false, component);
    }
    public static ProfileItemBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated profile_item layout for the cast to hold.
        return (ProfileItemBinding)bind(component, view, R.layout.profile_item);
    }
}
