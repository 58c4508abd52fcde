/*
 * Declares the view handles and an observable Integer permission variable for layout
 * fragment_share_new_context_layout, and leaves the binding logic to a subclass that implements
 * setPermission. Each static inflate or bind method routes to ViewDataBinding with that layout id.
 * The overloads that take no component fill in DataBindingUtil's default one. The constructor
 * receives views the subclass has already resolved and keeps them as public final fields.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

public abstract class FragmentShareNewContextLayoutBinding extends android.databinding.ViewDataBinding {
    /**
     * The observable permission value the subclass reads when it rebinds; it is null until
     * setPermission is called.
     */
    @Bindable
    protected ObservableField<Integer> mPermission;
    @NonNull
    public final android.support.constraint.ConstraintLayout cl;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.support.constraint.ConstraintLayout selectAllTime;
    @NonNull
    public final android.widget.TextView shareDeviceForShareLayoutTv;
    @NonNull
    public final com.ml.yunmonitord.view.TitleViewForStandard title;
    @NonNull
    public final android.view.View v1;
    @NonNull
    public final android.view.View v2;

    /**
     * _localFieldCount tells ViewDataBinding how many observables may be registered. The views are
     * stored without checks, so the subclass must pass them in this parameter order.
     */
    protected FragmentShareNewContextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout cl
        , android.support.v7.widget.RecyclerView rv
        , android.support.constraint.ConstraintLayout selectAllTime
        , android.widget.TextView shareDeviceForShareLayoutTv
        , com.ml.yunmonitord.view.TitleViewForStandard title
        , android.view.View v1
        , android.view.View v2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.rv = rv;
        this.selectAllTime = selectAllTime;
        this.shareDeviceForShareLayoutTv = shareDeviceForShareLayoutTv;
        this.title = title;
        this.v1 = v1;
        this.v2 = v2;
    }
    /**
     * The subclass in this package stores the field, registers for its changes and requests a
     * rebind.
     */
    public abstract void setPermission(@Nullable ObservableField<Integer> Permission);
    @Nullable
    public ObservableField<Integer> getPermission() {
        return mPermission;
    }

    @NonNull
    public static FragmentShareNewContextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareNewContextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and casts the resulting binding to this type.
        return android.databinding.ViewDataBinding.<FragmentShareNewContextLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_context_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareNewContextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareNewContextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root view gets no parent layout
        // parameters.
        return android.databinding.ViewDataBinding.<FragmentShareNewContextLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_context_layout, null, false, bindingComponent);
    }
    public static FragmentShareNewContextLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareNewContextLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view that is already inflated; the cast assumes it came from
        // fragment_share_new_context_layout.
        return (FragmentShareNewContextLayoutBinding)bind(bindingComponent, view, R.layout.fragment_share_new_context_layout);
    }
}
