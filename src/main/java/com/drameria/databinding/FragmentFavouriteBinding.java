/*
 * Holds the favourites screen's scroll view, recycler, empty-list text, included placeholder
 * binding and FavouritesViewModel, and creates instances from the fragment_favourite layout. The
 * inflate overloads all end in inflateInternal and the bind overloads in the base bind, both with
 * that layout. setViewModel is left to a subclass, which does the value binding.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Views of the favourites screen, with the included no-connection placeholder.
 */
public abstract class FragmentFavouriteBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView favNestedScrollView;
    @NonNull
    public final com.drameria.utils.custom_views.BlocksTVRecycler favRecyclerView;
    @NonNull
    public final android.widget.TextView favoriteEmptyPlaceholder;
    /**
     * This is the included layout's binding object, not a view; the subclass forwards
     * invalidation, the lifecycle owner and pending state to it.
     */
    @NonNull
    public final com.drameria.databinding.NoConnectionPlaceholderBinding noConnectionPlaceholder;
    /**
     * Read through getViewModel and written only by the subclass's setViewModel.
     */
    @Bindable
    protected com.drameria.viewmodel.FavouritesViewModel mViewModel;

    /**
     * The arguments come from the subclass's slot array, and _localFieldCount is the number of
     * observed slots it uses.
     */
    protected FragmentFavouriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView favNestedScrollView
        , com.drameria.utils.custom_views.BlocksTVRecycler favRecyclerView
        , android.widget.TextView favoriteEmptyPlaceholder
        , com.drameria.databinding.NoConnectionPlaceholderBinding noConnectionPlaceholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favNestedScrollView = favNestedScrollView;
        this.favRecyclerView = favRecyclerView;
        this.favoriteEmptyPlaceholder = favoriteEmptyPlaceholder;
        this.noConnectionPlaceholder = noConnectionPlaceholder;
    }

    /**
     * The subclass stores the model and schedules a rebind, so the progress bar follows the new
     * model.
     */
    public abstract void setViewModel(@Nullable com.drameria.viewmodel.FavouritesViewModel ViewModel);

    @Nullable
    public com.drameria.viewmodel.FavouritesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument overload with the default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFavouriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<FragmentFavouriteBinding>inflateInternal(inflater, R.layout.fragment_favourite, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFavouriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parentless shorthand that uses the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFavouriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<FragmentFavouriteBinding>inflateInternal(inflater, R.layout.fragment_favourite, null, false, component);
    }
    public static FragmentFavouriteBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_favourite instead of creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFavouriteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_favourite layout for the cast to hold.
        return (FragmentFavouriteBinding)bind(component, view, R.layout.fragment_favourite);
    }
}
