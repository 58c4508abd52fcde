/*
 * Exposes the six views of fragment_add_device_wifi_process_layout, a CircleProgressView, a title
 * view and four TextViews, as public final fields for the fragment code to drive directly.
 * Instances come from the static inflate and bind factories. These pass this layout's resource id
 * into the data binding library and use DataBindingUtil's default component when none is given.
 * There are no bindable variables or getters, so any content must be set through the view fields.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentAddDeviceWifiProcessLayoutBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.ml.yunmonitord.view.CircleProgressView addDeviceProcessLayoutCircleprogressview;
    @NonNull
    public final com.ml.yunmonitord.view.TitleViewForStandard addDeviceProcessLayoutTitle;
    @NonNull
    public final android.widget.TextView addDeviceProcessLayoutTv;
    @NonNull
    public final android.widget.TextView addDeviceProcessLayoutTv2;
    @NonNull
    public final android.widget.TextView addDeviceProcessLayoutTv3;
    @NonNull
    public final android.widget.TextView addDeviceProcessLayoutTv4;
    /**
     * Assigns each view the concrete subclass passes in. The four TextView parameters share a
     * type, so swapping two of them would compile but leave the fields pointing at the wrong
     * views.
     */
    protected FragmentAddDeviceWifiProcessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ml.yunmonitord.view.CircleProgressView addDeviceProcessLayoutCircleprogressview
        , com.ml.yunmonitord.view.TitleViewForStandard addDeviceProcessLayoutTitle
        , android.widget.TextView addDeviceProcessLayoutTv, android.widget.TextView addDeviceProcessLayoutTv2
        , android.widget.TextView addDeviceProcessLayoutTv3, android.widget.TextView addDeviceProcessLayoutTv4
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeviceProcessLayoutCircleprogressview = addDeviceProcessLayoutCircleprogressview;
        this.addDeviceProcessLayoutTitle = addDeviceProcessLayoutTitle;
        this.addDeviceProcessLayoutTv = addDeviceProcessLayoutTv;
        this.addDeviceProcessLayoutTv2 = addDeviceProcessLayoutTv2;
        this.addDeviceProcessLayoutTv3 = addDeviceProcessLayoutTv3;
        this.addDeviceProcessLayoutTv4 = addDeviceProcessLayoutTv4;
    }
    @NonNull
    public static FragmentAddDeviceWifiProcessLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddDeviceWifiProcessLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentAddDeviceWifiProcessLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_add_device_wifi_process_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddDeviceWifiProcessLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddDeviceWifiProcessLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentAddDeviceWifiProcessLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_add_device_wifi_process_layout, null, false, bindingComponent);
    }
    public static FragmentAddDeviceWifiProcessLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAddDeviceWifiProcessLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentAddDeviceWifiProcessLayoutBinding)bind(bindingComponent, view, com.ml.yunmonitord.R.layout.fragment_add_device_wifi_process_layout);
    }
}
