/*
 * Holds the root card reference of the actor_item layout and the ActorEntity shown in it, with
 * static methods to inflate actor_item or attach to an existing view of it. All inflate and bind
 * overloads reach ViewDataBinding with R.layout.actor_item, using the default component when none
 * is given. ActorItemBindingImpl implements setActor.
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

import com.google.android.material.card.MaterialCardView;
import com.drameria.R;
import com.drameria.model.entites.ActorEntity;

/**
 * getActor returns the last entity given to setActor, or null before that.
 */
public abstract class ActorItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView actorItemParentView;
    @Bindable
    protected ActorEntity mActor;

    /**
     * The subclass passes 0 as the local field count because nothing is observed.
     */
    protected ActorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MaterialCardView actorItemParentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actorItemParentView = actorItemParentView;
    }

    public abstract void setActor(@Nullable ActorEntity actor);

    @Nullable
    public ActorEntity getActor() {
        return mActor;
    }

    @NonNull
    public static ActorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the item view is added to root immediately.
        return ViewDataBinding.<ActorItemBinding>inflateInternal(inflater, R.layout.actor_item, root, attachToRoot, component);
    }

    @NonNull
    public static ActorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActorItemBinding>inflateInternal(inflater, R.layout.actor_item, null, false, component);
    }

    public static ActorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActorItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated actor_item layout for the cast to hold.
        return (ActorItemBinding)bind(component, view, R.layout.actor_item);
    }
}
