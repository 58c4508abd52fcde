/*
 * Declares the binding type for permission_request_layout, with final references to its five views
 * and a protected context observable that implementations assign through setContext. The static
 * inflate and bind helpers either supply DataBindingUtil's default component or take one
 * explicitly. They then call ViewDataBinding.inflateInternal or bind with this layout's id and
 * return the result as this type.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class PermissionRequestLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancle;

    @NonNull
    public final ConstraintLayout dialogCl;

    @NonNull
    public final ConstraintLayout dialogClRoot;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView toOpen;

    /**
     * Starts null; getContext returns whatever setContext last stored, which may be null.
     */
    protected ObservableField<String> mContext;

    /**
     * _localFieldCount tells ViewDataBinding how many observable registration slots the
     * implementation uses. The view arguments must arrive in this exact order.
     */
    protected PermissionRequestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView cancle
        , ConstraintLayout dialogCl
        , ConstraintLayout dialogClRoot
        , AppCompatTextView title
        , AppCompatTextView toOpen
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancle = cancle;
        this.dialogCl = dialogCl;
        this.dialogClRoot = dialogClRoot;
        this.title = title;
        this.toOpen = toOpen;
    }
    /**
     * An implementation is expected to register the observable, store it in mContext, mark it
     * dirty and request a rebind, as the Impl class does.
     */
    public abstract void setContext(@Nullable ObservableField<String> Context);

    @Nullable
    public ObservableField<String> getContext() {
        return mContext;
    }

    @NonNull
    public static PermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overloads only add the default component and then defer to the
        // component-taking versions below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PermissionRequestLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.permission_request_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static PermissionRequestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the inflated root is returned detached, and the
        // caller must add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.permission_request_layout, null, false, component);
    }
    @Deprecated
    public static PermissionRequestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding found for view belongs to
        // permission_request_layout.
        return (PermissionRequestLayoutBinding)ViewDataBinding.bind(component, view, R.layout.permission_request_layout);
    }
}
