/*
 * Declares the view fields of fragment_without_password_layout and the static entry points that
 * inflate or bind that layout. A concrete subclass passes the located views to the constructor.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). Every path
 * ends in inflateInternal or bind with R.layout.fragment_without_password_layout, and the result
 * is cast to this type.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

public abstract class FragmentWithoutPasswordLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView accountLogin;

    @NonNull
    public final AppCompatTextView automaticLogin;

    @NonNull
    public final AppCompatImageView im;

    /**
     * Receives views that the subclass has already found; _localFieldCount is passed on to the
     * base class as the number of observed fields.
     */
    protected FragmentWithoutPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView accountLogin
        , AppCompatTextView automaticLogin
        , AppCompatImageView im
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLogin = accountLogin;
        this.automaticLogin = automaticLogin;
        this.im = im;
    }

    @NonNull
    public static FragmentWithoutPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplying the default component keeps this call on the same path as callers that pass
        // their own component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWithoutPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to inflateInternal unchanged, together with this layout's id.
        return (FragmentWithoutPasswordLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_without_password_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWithoutPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWithoutPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return (FragmentWithoutPasswordLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_without_password_layout, null, false, component);
    }
    public static FragmentWithoutPasswordLayoutBinding bind(@NonNull View view) {
        // Uses the default component, like the short inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWithoutPasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that was already inflated from this layout instead of inflating a new
        // one.
        return (FragmentWithoutPasswordLayoutBinding)bind(component, view, R.layout.fragment_without_password_layout);
    }
}
