/*
 * Holds the home screen's scroll view, recycler, included placeholder binding and HomeViewModel,
 * and creates instances from the fragment_home layout. Each inflate overload ends in
 * inflateInternal with that layout, and each bind overload ends in the base bind. setViewModel is
 * left to a subclass.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Views of the home screen, with the included no-connection placeholder.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView homeNestedScrollView;
    @NonNull
    public final com.drameria.utils.custom_views.BlocksTVRecycler homeRecyclerView;
    /**
     * This is the included layout's binding, not a plain view; the placeholder's views are reached
     * through it.
     */
    @NonNull
    public final com.drameria.databinding.NoConnectionPlaceholderBinding noConnectionPlaceholder;
    /**
     * Returned by getViewModel and written only by a subclass.
     */
    @Bindable
    protected com.drameria.viewmodel.HomeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass uses, passed straight to the
     * base class.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView homeNestedScrollView
        , com.drameria.utils.custom_views.BlocksTVRecycler homeRecyclerView
        , com.drameria.databinding.NoConnectionPlaceholderBinding noConnectionPlaceholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeNestedScrollView = homeNestedScrollView;
        this.homeRecyclerView = homeRecyclerView;
        this.noConnectionPlaceholder = noConnectionPlaceholder;
    }

    /**
     * Declared here so callers can set the model on this type without knowing the concrete
     * binding.
     */
    public abstract void setViewModel(@Nullable com.drameria.viewmodel.HomeViewModel ViewModel);

    @Nullable
    public com.drameria.viewmodel.HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless shorthand that uses the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Wraps an already inflated fragment_home view rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_home layout for the cast to hold.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
