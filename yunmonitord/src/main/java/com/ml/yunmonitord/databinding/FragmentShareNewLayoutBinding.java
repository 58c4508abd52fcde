/*
 * Declares the views and an observable String variable for layout fragment_share_new_layout, with
 * a subclass supplying setStr and the rebind logic. All the static inflate and bind methods
 * resolve to that layout id. The overloads without a component pass DataBindingUtil's default one.
 * The constructor only stores the views it is handed as public final fields.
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

public abstract class FragmentShareNewLayoutBinding extends android.databinding.ViewDataBinding {
    /**
     * Observable text the subclass reads when it rebinds; it is null until setStr is called.
     */
    @Bindable
    protected ObservableField<String> mStr;
    @NonNull
    public final android.widget.TextView addShare;
    @NonNull
    public final android.widget.TextView deleteAll;
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final com.ml.yunmonitord.view.TitleViewForStandard title;
    @NonNull
    public final android.widget.TextView tv;

    /**
     * Views are stored in the order given, so a subclass must pass them to match this parameter
     * list.
     */
    protected FragmentShareNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addShare
        , android.widget.TextView deleteAll
        , android.widget.FrameLayout fl
        , android.support.v7.widget.RecyclerView rv
        , com.ml.yunmonitord.view.TitleViewForStandard title
        , android.widget.TextView tv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addShare = addShare;
        this.deleteAll = deleteAll;
        this.fl = fl;
        this.rv = rv;
        this.title = title;
        this.tv = tv;
    }
    /**
     * The subclass in this package registers the field, stores it and requests a rebind.
     */
    public abstract void setStr(@Nullable ObservableField<String> Str);
    @Nullable
    public ObservableField<String> getStr() {
        return mStr;
    }

    @NonNull
    public static FragmentShareNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root according to attachToRoot and casts the
        // binding.
        return android.databinding.ViewDataBinding.<FragmentShareNewLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached with no parent, so the root view has no parent layout parameters.
        return android.databinding.ViewDataBinding.<FragmentShareNewLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_layout, null, false, bindingComponent);
    }
    public static FragmentShareNewLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareNewLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view was inflated from fragment_share_new_layout.
        return (FragmentShareNewLayoutBinding)bind(bindingComponent, view, R.layout.fragment_share_new_layout);
    }
}
