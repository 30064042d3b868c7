/*
 * Gives typed access to a genre row's parent frame and title text, and holds the bindable
 * GenreBlockModel that the subclass writes. The static inflate and bind factories pass
 * R.layout.genres_item to ViewDataBinding.inflateInternal or bind, adding DataBindingUtil's
 * default component when the caller gives none.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Handle for one genre row of the genres list.
 */
public abstract class GenresItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout genreItemParentView;
    @NonNull
    public final android.widget.TextView genreItemTitleView;
    /**
     * Null until setGenre runs; getGenre returns it unchanged.
     */
    @Bindable
    protected com.drameria.model.entites.GenreBlockModel mGenre;

    /**
     * _localFieldCount sizes the base class's table of observed slots; GenresItemBindingImpl
     * passes 0 since it observes no LiveData.
     */
    protected GenresItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout genreItemParentView
        , android.widget.TextView genreItemTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genreItemParentView = genreItemParentView;
        this.genreItemTitleView = genreItemTitleView;
    }

    /**
     * The implementing class stores the genre, sets a dirty bit and requests a rebind.
     */
    public abstract void setGenre(@Nullable com.drameria.model.entites.GenreBlockModel Genre);

    @Nullable
    public com.drameria.model.entites.GenreBlockModel getGenre() {
        return mGenre;
    }

    @NonNull
    public static GenresItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; with attachToRoot true the row is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GenresItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated, yet the non-deprecated overloads call it.
        return ViewDataBinding.<GenresItemBinding>inflateInternal(inflater, R.layout.genres_item, root, attachToRoot, component);
    }
    @NonNull
    public static GenresItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GenresItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<GenresItemBinding>inflateInternal(inflater, R.layout.genres_item, null, false, component);
    }
    public static GenresItemBinding bind(@NonNull View view) {
        // Binds a row view that is already inflated, adding the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GenresItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated genres_item layout for the cast to hold.
        return (GenresItemBinding)bind(component, view, R.layout.genres_item);
    }
}
