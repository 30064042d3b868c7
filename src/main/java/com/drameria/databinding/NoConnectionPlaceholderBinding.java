package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Binding for the no-connection placeholder that eight screens include. It has no views of its own
 * to expose and no variables; screens toggle its root.
 */
public abstract class NoConnectionPlaceholderBinding extends ViewDataBinding {

    protected NoConnectionPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NoConnectionPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoConnectionPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NoConnectionPlaceholderBinding>inflateInternal(inflater, R.layout.no_connection_placeholder, root, attachToRoot, component);
    }
    @NonNull
    public static NoConnectionPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoConnectionPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<NoConnectionPlaceholderBinding>inflateInternal(inflater, R.layout.no_connection_placeholder, null, false, component);
    }
    public static NoConnectionPlaceholderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoConnectionPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated no_connection_placeholder layout for the cast to hold.
        return (NoConnectionPlaceholderBinding)bind(component, view, R.layout.no_connection_placeholder);
    }
}
