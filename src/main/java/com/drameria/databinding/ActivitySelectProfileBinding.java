/*
 * Holds typed references to the views of the activity_select_profile layout and the
 * ProfilesViewModel bound to them, with static methods that inflate that layout or attach to an
 * existing tree. The inflate and bind overloads all reach ViewDataBinding with
 * R.layout.activity_select_profile. Those without a component use the library's default one. The
 * view fields are final and set in the constructor. The model is stored in mViewModel through the
 * abstract setViewModel implemented by ActivitySelectProfileBindingImpl.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;
import com.drameria.utils.custom_views.BlocksTVRecycler;
import com.drameria.viewmodel.ProfilesViewModel;

/**
 * getViewModel returns whatever the last setViewModel call stored, or null before any call.
 */
public abstract class ActivitySelectProfileBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final NoConnectionPlaceholderBinding noConnectionPlaceholder;
    @NonNull
    public final BlocksTVRecycler profilesRecyclerView;
    @NonNull
    public final ProgressBar selectProfileProgressBar;
    @Bindable
    protected ProfilesViewModel mViewModel;

    /**
     * The subclass passes a local field count of 2 for the objects it observes.
     */
    protected ActivitySelectProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RelativeLayout contentContainer, ImageView cover,
                                           NoConnectionPlaceholderBinding noConnectionPlaceholder,
                                           BlocksTVRecycler profilesRecyclerView, ProgressBar selectProfileProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.cover = cover;
        this.noConnectionPlaceholder = noConnectionPlaceholder;
        this.profilesRecyclerView = profilesRecyclerView;
        this.selectProfileProgressBar = selectProfileProgressBar;
    }

    public abstract void setViewModel(@Nullable ProfilesViewModel viewModel);

    @Nullable
    public ProfilesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySelectProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the inflated tree is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectProfileBinding>inflateInternal(inflater, R.layout.activity_select_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so no parent layout parameters apply.
        return ViewDataBinding.<ActivitySelectProfileBinding>inflateInternal(inflater, R.layout.activity_select_profile, null, false, component);
    }

    public static ActivitySelectProfileBinding bind(@NonNull View view) {
        // Expects the root view of an inflated activity_select_profile layout, since the lookup
        // uses that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding found for R.layout.activity_select_profile being of this
        // type.
        return (ActivitySelectProfileBinding)bind(component, view, R.layout.activity_select_profile);
    }
}
