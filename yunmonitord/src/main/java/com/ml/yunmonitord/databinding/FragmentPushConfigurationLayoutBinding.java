/*
 * Declares the binding for the push configuration layout. It exposes the layout's RecyclerView and
 * title view, and offers static inflate and bind factories, all tied to
 * R.layout.fragment_push_configuration_layout. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call into
 * ViewDataBinding.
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

public abstract class FragmentPushConfigurationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TitleViewForStandard title;
    /**
     * Stores views that a subclass has already looked up; _localFieldCount tells the base class
     * how many observable slots that subclass uses.
     */
    protected FragmentPushConfigurationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rv, TitleViewForStandard title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.title = title;
    }
    @NonNull
    public static FragmentPushConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentPushConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // its binding.
        return ViewDataBinding.<FragmentPushConfigurationLayoutBinding>inflateInternal(inflater, R.layout.fragment_push_configuration_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPushConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentPushConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller adds the returned root view to the hierarchy itself.
        return ViewDataBinding.<FragmentPushConfigurationLayoutBinding>inflateInternal(inflater, R.layout.fragment_push_configuration_layout, null, false, component);
    }
    public static FragmentPushConfigurationLayoutBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentPushConfigurationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of this same layout.
        return (FragmentPushConfigurationLayoutBinding)bind(component, view, R.layout.fragment_push_configuration_layout);
    }
}
