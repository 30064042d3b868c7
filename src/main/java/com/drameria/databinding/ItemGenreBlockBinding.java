/*
 * Declares handles for a genre block's cover, shadow, card and title, plus a bindable
 * GenreBlockModel. Static factories inflate item_genre_block or bind to an existing view of it
 * through the Data Binding library. The concrete subclass implements setItem and performs the view
 * updates.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public abstract class ItemGenreBlockBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.ImageView coverShadow;
    @NonNull
    public final com.google.android.material.card.MaterialCardView genreCard;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected com.drameria.model.entites.GenreBlockModel mItem;

    protected ItemGenreBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cover
        , android.widget.ImageView coverShadow
        , com.google.android.material.card.MaterialCardView genreCard
        , android.widget.TextView title
    ) {
        // The local field count controls how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.coverShadow = coverShadow;
        this.genreCard = genreCard;
        this.title = title;
    }
    /**
     * Implementations must write mItem and request a rebind, because getItem reads only that
     * field.
     */
    public abstract void setItem(@Nullable com.drameria.model.entites.GenreBlockModel item);

    @Nullable
    public com.drameria.model.entites.GenreBlockModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemGenreBlockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The view joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGenreBlockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemGenreBlockBinding>inflateInternal(inflater, R.layout.item_genre_block, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGenreBlockBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGenreBlockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned root is detached.
        return androidx.databinding.ViewDataBinding.<ItemGenreBlockBinding>inflateInternal(inflater, R.layout.item_genre_block, null, false, component);
    }
    public static ItemGenreBlockBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from item_genre_block, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemGenreBlockBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemGenreBlockBinding)bind(component, view, R.layout.item_genre_block);
    }
}
