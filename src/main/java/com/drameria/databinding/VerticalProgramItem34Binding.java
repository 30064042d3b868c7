/*
 * Declares the binding for the vertical_program_item_34 layout. Callers get the card view and the
 * bound ProjectEntity, and inflate or bind it through factories that all use
 * R.layout.vertical_program_item_34. setProgram is abstract, and VerticalProgramItem34BindingImpl
 * implements it by storing the program and queuing the card's update.
 */
package com.drameria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

/**
 * Handle for one 3:4 program card.
 */
public abstract class VerticalProgramItem34Binding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView verticalProgramItemParentView;
    /**
     * Holds the program from setProgram, possibly null, and getProgram returns it unchanged.
     */
    @Bindable
    protected com.drameria.model.entites.ProjectEntity mProgram;

    /**
     * VerticalProgramItem34BindingImpl passes 0 for _localFieldCount, since it observes no fields.
     */
    protected VerticalProgramItem34Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView verticalProgramItemParentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verticalProgramItemParentView = verticalProgramItemParentView;
    }

    /**
     * The implementation stores the program and requests a rebind, and it does not touch the views
     * at once.
     */
    public abstract void setProgram(@Nullable com.drameria.model.entites.ProjectEntity Program);

    @Nullable
    public com.drameria.model.entites.ProjectEntity getProgram() {
        return mProgram;
    }

    @NonNull
    public static VerticalProgramItem34Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, null unless the app set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VerticalProgramItem34Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other parent-taking overload ends here. attachToRoot true adds the card to root, and
        // false uses root only for layout parameters.
        return ViewDataBinding.<VerticalProgramItem34Binding>inflateInternal(inflater, R.layout.vertical_program_item_34, root, attachToRoot, component);
    }
    @NonNull
    public static VerticalProgramItem34Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VerticalProgramItem34Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller adds the root view to a container itself.
        return ViewDataBinding.<VerticalProgramItem34Binding>inflateInternal(inflater, R.layout.vertical_program_item_34, null, false, component);
    }
    public static VerticalProgramItem34Binding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VerticalProgramItem34Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated vertical_program_item_34 layout for the cast to hold.
        return (VerticalProgramItem34Binding)bind(component, view, R.layout.vertical_program_item_34);
    }
}
