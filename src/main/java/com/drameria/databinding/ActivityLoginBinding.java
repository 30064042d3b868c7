/*
 * Declares typed handles for the sign-in layout's views and a slot for its SignInViewModel, plus
 * static factories that either inflate R.layout.activity_login or wrap an already inflated root.
 * Every factory hands the work to ViewDataBinding, which returns the concrete binding for that
 * layout id. The view fields are final and set once by the constructor, while the model slot is
 * written by the subclass's setViewModel.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Views of the sign-in screen; the e-mail and password fields are bound two-way to the view model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emailErrorText;
    @NonNull
    public final android.widget.EditText loginEmailText;
    @NonNull
    public final android.widget.EditText loginPasswordText;
    @NonNull
    public final android.widget.ProgressBar loginProgressBar;
    @NonNull
    public final android.widget.TextView passwordErrorText;
    @NonNull
    public final android.widget.TextView returnBtn;
    @NonNull
    public final android.widget.TextView signInBtn;
    @Bindable
    protected com.drameria.viewmodel.SignInViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable values the subclass tracks; each
     * view argument arrives already found in the inflated tree.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emailErrorText
        , android.widget.EditText loginEmailText
        , android.widget.EditText loginPasswordText
        , android.widget.ProgressBar loginProgressBar
        , android.widget.TextView passwordErrorText
        , android.widget.TextView returnBtn
        , android.widget.TextView signInBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailErrorText = emailErrorText;
        this.loginEmailText = loginEmailText;
        this.loginPasswordText = loginPasswordText;
        this.loginProgressBar = loginProgressBar;
        this.passwordErrorText = passwordErrorText;
        this.returnBtn = returnBtn;
        this.signInBtn = signInBtn;
    }

    /**
     * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind;
     * null is accepted, and the next pass then binds null text to both fields.
     */
    public abstract void setViewModel(@Nullable com.drameria.viewmodel.SignInViewModel ViewModel);

    @Nullable
    public com.drameria.viewmodel.SignInViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the process-wide default component; with attachToRoot true the new view is added to
     * root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    /**
     * Wraps a view tree that is already inflated instead of inflating a new one, again with the
     * default component.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_login layout for the cast to hold.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
