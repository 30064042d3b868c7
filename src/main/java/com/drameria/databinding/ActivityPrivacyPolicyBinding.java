/*
 * Holds the privacy policy screen's back button and its PrivacyPolicyViewModel, and creates
 * instances by inflating activity_privacy_policy or by binding an existing view. Every inflate
 * overload ends in inflateInternal with that layout, and both bind overloads pass it to the base
 * bind. setViewModel is left to a subclass, which does the value binding.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Views of the privacy policy screen. The policy text itself is bound, so only the back button is
 * exposed.
 */
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView privacyBackButton;
    /**
     * Written only through the subclass's setViewModel and read back by getViewModel; null means
     * no model is set.
     */
    @Bindable
    protected com.drameria.viewmodel.PrivacyPolicyViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass watches, and it goes to the
     * base class unchanged.
     */
    protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView privacyBackButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyBackButton = privacyBackButton;
    }

    /**
     * The subclass stores the model and flags a rebind, so the screen takes its data from the new
     * model.
     */
    public abstract void setViewModel(@Nullable com.drameria.viewmodel.PrivacyPolicyViewModel ViewModel);

    @Nullable
    public com.drameria.viewmodel.PrivacyPolicyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shorthand for the parentless overload below, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
    }
    public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating one, and passes the default
        // component along.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_privacy_policy layout for the cast to hold.
        return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
    }
}
