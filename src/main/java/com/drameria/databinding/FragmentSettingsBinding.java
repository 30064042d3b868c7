/*
 * Holds the view references and two bindable variables, a SharedPreferencesManager and a
 * ProfilesViewModel, for the settings fragment layout. Subclasses implement the two setters. The
 * static factories inflate R.layout.fragment_settings or bind an existing view, and return the
 * binding the data binding library makes for it.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;
import com.drameria.managers.SharedPreferencesManager;
import com.drameria.viewmodel.ProfilesViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView favNestedScrollView;

  @NonNull
  public final TextView settingsAccountManagmentButton;

  @NonNull
  public final TextView settingsLangButton;

  @NonNull
  public final TextView settingsLoginButton;

  @NonNull
  public final TextView settingsLogoutButton;

  @NonNull
  public final LinearLayout settingsOptionsContainer;

  @NonNull
  public final TextView settingsPrivacyButton;

  /**
   * Both variables are bindable and may be null; their getters return whatever was last stored.
   */
  @Bindable
  protected SharedPreferencesManager mSharedPref;

  @Bindable
  protected ProfilesViewModel mViewModel;

  /**
   * Takes seven views from the subclass and stores each in a final field after the base class is
   * set up with the local field count.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView favNestedScrollView, TextView settingsAccountManagmentButton,
      TextView settingsLangButton, TextView settingsLoginButton, TextView settingsLogoutButton,
      LinearLayout settingsOptionsContainer, TextView settingsPrivacyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favNestedScrollView = favNestedScrollView;
    this.settingsAccountManagmentButton = settingsAccountManagmentButton;
    this.settingsLangButton = settingsLangButton;
    this.settingsLoginButton = settingsLoginButton;
    this.settingsLogoutButton = settingsLogoutButton;
    this.settingsOptionsContainer = settingsOptionsContainer;
    this.settingsPrivacyButton = settingsPrivacyButton;
  }

  /**
   * Abstract, so the binding logic for the preferences object lives in the concrete subclass.
   */
  public abstract void setSharedPref(@Nullable SharedPreferencesManager sharedPref);

  @Nullable
  public SharedPreferencesManager getSharedPref() {
    return mSharedPref;
  }

  /**
   * Abstract like setSharedPref; getViewModel below only reads the stored field.
   */
  public abstract void setViewModel(@Nullable ProfilesViewModel viewModel);

  @Nullable
  public ProfilesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_settings into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is never attached here and the caller places it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_settings layout; the library's binding for
    // it is cast to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
