/*
 * Holds typed references to the views of the activity_search layout and the SearchViewModel they
 * show, and offers static entry points that either inflate that layout or attach to a view already
 * inflated from it. Every inflate and bind overload ends in ViewDataBinding with the layout id
 * R.layout.activity_search. Overloads without a component pass the library's default component.
 * The view fields are set once in the constructor and stay fixed. The view model can be replaced
 * at any time through the abstract setViewModel, which ActivitySearchBindingImpl implements.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.drameria.R;
import com.drameria.utils.custom_views.BlocksTVRecycler;
import com.drameria.viewmodel.SearchViewModel;

/**
 * Left abstract so the subclass can pair storing the model with marking dirty state and scheduling
 * a rebind; getViewModel only reads the stored field.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final NoConnectionPlaceholderBinding noConnectionPlaceholder;
    @NonNull
    public final AppCompatEditText searchEditText;
    @NonNull
    public final MaterialCardView searchEditTextContainer;
    @NonNull
    public final NestedScrollView searchNestedScrollView;
    @NonNull
    public final ProgressBar searchProgressBar;
    @NonNull
    public final BlocksTVRecycler searchResultsRecyclerView;
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observed objects in ViewDataBinding; the subclass passes
     * 2.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout contentContainer, NoConnectionPlaceholderBinding noConnectionPlaceholder,
                                    AppCompatEditText searchEditText, MaterialCardView searchEditTextContainer,
                                    NestedScrollView searchNestedScrollView, ProgressBar searchProgressBar,
                                    BlocksTVRecycler searchResultsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.noConnectionPlaceholder = noConnectionPlaceholder;
        this.searchEditText = searchEditText;
        this.searchEditTextContainer = searchEditTextContainer;
        this.searchNestedScrollView = searchNestedScrollView;
        this.searchProgressBar = searchProgressBar;
        this.searchResultsRecyclerView = searchResultsRecyclerView;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one; attachToRoot decides whether
        // the inflated tree is added to root or only uses it for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the shorter inflate overloads inflate detached and without parent
        // layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_search layout, since the lookup is
        // keyed by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding returning a binding for R.layout.activity_search.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
