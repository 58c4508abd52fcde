/*
 * Declares the binding for the push config layout. It exposes the layout's RecyclerView and title
 * view as public fields, and offers static inflate and bind factories that all resolve to
 * R.layout.fragment_push_config_layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which do the work
 * through ViewDataBinding.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentPushConfigLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TitleViewForStandard title;
    /**
     * Receives views that a subclass has already looked up; _localFieldCount is the number of
     * observable slots that subclass uses.
     */
    protected FragmentPushConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rv, TitleViewForStandard title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.title = title;
    }
    @NonNull
    public static FragmentPushConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses whatever default component is set on DataBindingUtil, which is null if none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentPushConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding created for the inflated view.
        return ViewDataBinding.<FragmentPushConfigLayoutBinding>inflateInternal(inflater, R.layout.fragment_push_config_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPushConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentPushConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a parent itself.
        return ViewDataBinding.<FragmentPushConfigLayoutBinding>inflateInternal(inflater, R.layout.fragment_push_config_layout, null, false, component);
    }
    public static FragmentPushConfigLayoutBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentPushConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this same layout.
        return (FragmentPushConfigLayoutBinding)bind(component, view, R.layout.fragment_push_config_layout);
    }
}
