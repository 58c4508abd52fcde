/*
 * Declares the binding type for the email-or-phone binding layout and the static factories that
 * create it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_bind_email_phone_layout, and overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

public abstract class FragmentBindEmailPhoneLayoutBinding extends ViewDataBinding {
    @NonNull
    public static FragmentBindEmailPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form so inflation with and without a component shares one
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindEmailPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBindEmailPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return android.databinding.ViewDataBinding.<FragmentBindEmailPhoneLayoutBinding>inflateInternal(inflater, R.layout.fragment_bind_email_phone_layout, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentBindEmailPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<FragmentBindEmailPhoneLayoutBinding>inflateInternal(inflater, R.layout.fragment_bind_email_phone_layout, root, attachToRoot, component);
    }
    public static FragmentBindEmailPhoneLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBindEmailPhoneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can build the binding for this already inflated
        // view; the result is cast to this type.
        return (FragmentBindEmailPhoneLayoutBinding)bind(component, view, R.layout.fragment_bind_email_phone_layout);
    }

    protected FragmentBindEmailPhoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count is passed through to ViewDataBinding, which sizes its observable
        // registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
