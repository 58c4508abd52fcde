/*
 * Exposes the two views of fragment_add_device_type_layout, a RecyclerView and a title view, as
 * public final fields. Static inflate and bind factories hand this layout's resource id to the
 * data binding library. Overloads without a component argument use DataBindingUtil's default
 * component. This class holds no bindable variables.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentAddDeviceTypeLayoutBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final com.ml.yunmonitord.view.TitleViewForStandard title;
    /**
     * Stores the views the concrete subclass located; the recycler and title arguments must arrive
     * in this order, or the fields receive the wrong views.
     */
    protected FragmentAddDeviceTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView recycler, com.ml.yunmonitord.view.TitleViewForStandard title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.title = title;
    }
    @NonNull
    public static FragmentAddDeviceTypeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddDeviceTypeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentAddDeviceTypeLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_add_device_type_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddDeviceTypeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddDeviceTypeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentAddDeviceTypeLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_add_device_type_layout, null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated; the cast in the overload below assumes the view came
     * from this layout.
     */
    public static FragmentAddDeviceTypeLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddDeviceTypeLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentAddDeviceTypeLayoutBinding)bind(bindingComponent, view, com.ml.yunmonitord.R.layout.fragment_add_device_type_layout);
    }
}
