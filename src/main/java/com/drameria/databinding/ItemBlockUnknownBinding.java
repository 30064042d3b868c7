/*
 * Declares the binding type for the item_block_unknown layout, which has no variables and no view
 * fields. Every static factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. The overloads without a component pass DataBindingUtil's default one.
 */
package com.drameria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drameria.R;

public abstract class ItemBlockUnknownBinding extends ViewDataBinding {

    /**
     * The local field count is the number of observable fields the binding watches; the subclass
     * passes 0.
     */
    protected ItemBlockUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super( _bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemBlockUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBlockUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the parent, if given, only supplies layout parameters; with
        // true, the inflated view is added to it.
        return (ItemBlockUnknownBinding)ViewDataBinding.<ItemBlockUnknownBinding>inflateInternal(inflater, R.layout.item_block_unknown, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBlockUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBlockUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemBlockUnknownBinding)ViewDataBinding.<ItemBlockUnknownBinding>inflateInternal(inflater, R.layout.item_block_unknown, null, false, bindingComponent);
    }

    public static ItemBlockUnknownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBlockUnknownBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (ItemBlockUnknownBinding)bind(bindingComponent, view, R.layout.item_block_unknown);
    }
}
