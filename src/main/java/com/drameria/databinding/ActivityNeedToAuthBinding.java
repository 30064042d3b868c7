/*
 * Holds the two buttons of the sign-in prompt layout and creates the binding either by inflating
 * R.layout.activity_need_to_auth or by wrapping an inflated root, each time through
 * ViewDataBinding. Nothing has to be set before use: the views are ready as soon as a factory
 * returns.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Views of the screen that asks a guest to sign in. It has no variables.
 */
public abstract class ActivityNeedToAuthBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView logInButton;
    @NonNull
    public final android.widget.TextView returnButton;

    /**
     * Stores the two buttons found in the inflated tree; _localFieldCount goes to the base class
     * unchanged.
     */
    protected ActivityNeedToAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView logInButton
        , android.widget.TextView returnButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logInButton = logInButton;
        this.returnButton = returnButton;
    }

    /**
     * Inflates with the default component; root may be null, and attachToRoot then has no parent
     * to attach to.
     */
    @NonNull
    public static ActivityNeedToAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNeedToAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNeedToAuthBinding>inflateInternal(inflater, R.layout.activity_need_to_auth, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNeedToAuthBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNeedToAuthBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<ActivityNeedToAuthBinding>inflateInternal(inflater, R.layout.activity_need_to_auth, null, false, component);
    }
    /**
     * Wraps an existing activity_need_to_auth root with the default component instead of
     * inflating.
     */
    public static ActivityNeedToAuthBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNeedToAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_need_to_auth layout for the cast to hold.
        return (ActivityNeedToAuthBinding)bind(component, view, R.layout.activity_need_to_auth);
    }
}
