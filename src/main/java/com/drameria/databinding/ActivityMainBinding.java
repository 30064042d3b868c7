/*
 * Declares typed handles for the main layout's views, from the drawer's search button, logo and
 * item rows to the content area, plus a slot for a SharedPreferencesManager. Static factories
 * inflate R.layout.activity_main or wrap an already inflated root, and each hands the work to
 * ViewDataBinding, which returns the concrete subclass for that layout id. The view fields are
 * final and set only by the constructor, while the manager slot changes through setSharedPref in
 * the subclass.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Views of the main screen: the fragment container, its shade and the side drawer with its items.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView drawerBottomLogo;
    @NonNull
    public final android.widget.ImageView drawerButtonSearch;
    @NonNull
    public final android.widget.ImageView drawerItemFavouriteImg;
    @NonNull
    public final android.widget.LinearLayout drawerItemFavouriteLayout;
    @NonNull
    public final android.widget.TextView drawerItemFavouriteTxt;
    @NonNull
    public final android.widget.ImageView drawerItemHomeImg;
    @NonNull
    public final android.widget.LinearLayout drawerItemHomeLayout;
    @NonNull
    public final android.widget.TextView drawerItemHomeLayoutTxt;
    @NonNull
    public final android.widget.ImageView drawerItemLiveImg;
    @NonNull
    public final android.widget.LinearLayout drawerItemLiveLayout;
    @NonNull
    public final android.widget.TextView drawerItemLiveTxt;
    @NonNull
    public final android.widget.ImageView drawerItemProgramsImg;
    @NonNull
    public final android.widget.LinearLayout drawerItemProgramsLayout;
    @NonNull
    public final android.widget.TextView drawerItemProgramsTxt;
    @NonNull
    public final android.widget.ImageView drawerItemSeriesImg;
    @NonNull
    public final android.widget.LinearLayout drawerItemSeriesLayout;
    @NonNull
    public final android.widget.TextView drawerItemSeriesTxt;
    @NonNull
    public final android.widget.ImageView drawerItemSettingsImg;
    @NonNull
    public final android.widget.LinearLayout drawerItemSettingsLayout;
    @NonNull
    public final android.widget.TextView drawerItemSettingsTxt;
    @NonNull
    public final android.widget.LinearLayout mainDrawerLayout;
    @NonNull
    public final android.widget.FrameLayout mainFragmentContainer;
    @NonNull
    public final android.view.View mainShadowLayout;
    @Bindable
    protected com.drameria.managers.SharedPreferencesManager mSharedPref;

    /**
     * The shown subclass passes 0 as _localFieldCount because it observes no LiveData or fields;
     * its one expression is recomputed only when the manager is set or everything is invalidated.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView drawerBottomLogo
        , android.widget.ImageView drawerButtonSearch
        , android.widget.ImageView drawerItemFavouriteImg
        , android.widget.LinearLayout drawerItemFavouriteLayout
        , android.widget.TextView drawerItemFavouriteTxt
        , android.widget.ImageView drawerItemHomeImg
        , android.widget.LinearLayout drawerItemHomeLayout
        , android.widget.TextView drawerItemHomeLayoutTxt
        , android.widget.ImageView drawerItemLiveImg
        , android.widget.LinearLayout drawerItemLiveLayout
        , android.widget.TextView drawerItemLiveTxt
        , android.widget.ImageView drawerItemProgramsImg
        , android.widget.LinearLayout drawerItemProgramsLayout
        , android.widget.TextView drawerItemProgramsTxt
        , android.widget.ImageView drawerItemSeriesImg
        , android.widget.LinearLayout drawerItemSeriesLayout
        , android.widget.TextView drawerItemSeriesTxt
        , android.widget.ImageView drawerItemSettingsImg
        , android.widget.LinearLayout drawerItemSettingsLayout
        , android.widget.TextView drawerItemSettingsTxt
        , android.widget.LinearLayout mainDrawerLayout
        , android.widget.FrameLayout mainFragmentContainer
        , android.view.View mainShadowLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Argument order must match the subclass's casts of the bindings array; two arguments of
        // the same type swapped would still compile but bind the wrong views.
        this.drawerBottomLogo = drawerBottomLogo;
        this.drawerButtonSearch = drawerButtonSearch;
        this.drawerItemFavouriteImg = drawerItemFavouriteImg;
        this.drawerItemFavouriteLayout = drawerItemFavouriteLayout;
        this.drawerItemFavouriteTxt = drawerItemFavouriteTxt;
        this.drawerItemHomeImg = drawerItemHomeImg;
        this.drawerItemHomeLayout = drawerItemHomeLayout;
        this.drawerItemHomeLayoutTxt = drawerItemHomeLayoutTxt;
        this.drawerItemLiveImg = drawerItemLiveImg;
        this.drawerItemLiveLayout = drawerItemLiveLayout;
        this.drawerItemLiveTxt = drawerItemLiveTxt;
        this.drawerItemProgramsImg = drawerItemProgramsImg;
        this.drawerItemProgramsLayout = drawerItemProgramsLayout;
        this.drawerItemProgramsTxt = drawerItemProgramsTxt;
        this.drawerItemSeriesImg = drawerItemSeriesImg;
        this.drawerItemSeriesLayout = drawerItemSeriesLayout;
        this.drawerItemSeriesTxt = drawerItemSeriesTxt;
        this.drawerItemSettingsImg = drawerItemSettingsImg;
        this.drawerItemSettingsLayout = drawerItemSettingsLayout;
        this.drawerItemSettingsTxt = drawerItemSettingsTxt;
        this.mainDrawerLayout = mainDrawerLayout;
        this.mainFragmentContainer = mainFragmentContainer;
        this.mainShadowLayout = mainShadowLayout;
    }

    /**
     * Implemented by the subclass, which stores the manager, marks it dirty and schedules a
     * rebind; with null, the next pass hides the favourites row.
     */
    public abstract void setSharedPref(@Nullable com.drameria.managers.SharedPreferencesManager SharedPref);

    /**
     * Returns the last manager set, or null if none has been set.
     */
    @Nullable
    public com.drameria.managers.SharedPreferencesManager getSharedPref() {
        return mSharedPref;
    }

    /**
     * Fills in the default component; a container passed with attachToRoot false gives the root
     * its layout parameters without adding it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates through the data binding layer, so the result comes back as the
        // binding for activity_main rather than as a plain view.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    /**
     * Neither parent nor attaching, by way of the overload below.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from activity_main instead of inflating a new one.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated, like the other overloads that take an explicit component.
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_main layout for the cast to hold.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
