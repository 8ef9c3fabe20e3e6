/*
 * Declares the data-binding type for the dialog_send_error layout, holding its delete and
 * try-again text views for a concrete subclass to supply. Each inflate or bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 * That overload hands the layout id to ViewDataBinding.inflateInternal or to ViewDataBinding's
 * bind. The library builds the concrete binding for that layout id, and it is returned cast to
 * this type.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixsaren.event.R;

/**
 * Databinding for R.layout.dialog_send_error.
 */
public abstract class DialogSendErrorBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvTryAgain;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the two views
     * arrive already resolved by the subclass.
     */
    protected DialogSendErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDelete, TextView tvTryAgain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDelete = tvDelete;
        this.tvTryAgain = tvTryAgain;
    }

    @NonNull
    public static DialogSendErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSendErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation, the optional attach to root and construction of the binding for
        // dialog_send_error are all left to inflateInternal.
        return ViewDataBinding.<DialogSendErrorBinding>inflateInternal(inflater, R.layout.dialog_send_error, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSendErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSendErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no root and no attach, so the returned view tree is detached.
        return ViewDataBinding.<DialogSendErrorBinding>inflateInternal(inflater, R.layout.dialog_send_error, null, false, component);
    }

    public static DialogSendErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSendErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by the dialog_send_error layout id; the cast holds only if that
        // view was inflated from this layout.
        return (DialogSendErrorBinding)bind(component, view, R.layout.dialog_send_error);
    }
}
