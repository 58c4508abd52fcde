/*
 * Declares the small device-list item binding: the public view references, the observed
 * DeviceInfoBean, and static factories that inflate device_list_item_min_layout or attach to an
 * already inflated view. A subclass supplies setInfo and the rebinding.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;

/**
 * Public final fields expose the layout's views to callers that hold the binding.
 */
public abstract class DeviceListItemMinLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView deivceNickName;
    @NonNull
    public final ImageView deviceType;
    @NonNull
    public final ConstraintLayout itemMinRoot;
    @NonNull
    public final ImageView offlineBg;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView play2;
    @NonNull
    public final TextView viewHelp;
    /**
     * Marked Bindable so the field is known to the binding library as the Info variable; setInfo
     * in the subclass assigns it.
     */
    @Bindable
    protected DeviceInfoBean mInfo;

    /**
     * The local field count says how many observable slots the subclass may register, and the
     * views arrive already located by the subclass.
     */
    protected DeviceListItemMinLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deivceNickName, ImageView deviceType, ConstraintLayout itemMinRoot, ImageView offlineBg, ImageView play, ImageView play2, TextView viewHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deivceNickName = deivceNickName;
        this.deviceType = deviceType;
        this.itemMinRoot = itemMinRoot;
        this.offlineBg = offlineBg;
        this.play = play;
        this.play2 = play2;
        this.viewHelp = viewHelp;
    }

    /**
     * Implementations store the bean and schedule a rebind of the views.
     */
    public abstract void setInfo(@Nullable DeviceInfoBean Info);

    @Nullable
    public DeviceInfoBean getInfo() {
        return mInfo;
    }

    @NonNull
    public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DeviceListItemMinLayoutBinding>inflateInternal(inflater, R.layout.device_list_item_min_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DeviceListItemMinLayoutBinding>inflateInternal(inflater, R.layout.device_list_item_min_layout, null, false, bindingComponent);
    }

    /**
     * Binds to a view already inflated from device_list_item_min_layout instead of inflating a new
     * one.
     */
    public static DeviceListItemMinLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceListItemMinLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DeviceListItemMinLayoutBinding)bind(bindingComponent, view, R.layout.device_list_item_min_layout);
    }
}
