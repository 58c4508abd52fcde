/*
 * Declares the typed view holder for the firmware-upgrade success layout, with an image view and a
 * status text view, and static factories that inflate that layout or attach to an already inflated
 * view. Each overload without a component passes DataBindingUtil's default component on to a
 * deprecated overload. That overload hands the layout id to ViewDataBinding and casts the result
 * to this type. No bindable variables are declared, so the class only exposes views.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentFirmwareUpgradeSuccessLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatImageView im;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView status;
    /**
     * _localFieldCount is the number of observed slots the subclass will use; the success
     * implementation passes 0.
     */
    protected FragmentFirmwareUpgradeSuccessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatImageView im
        , android.support.v7.widget.AppCompatTextView status
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.status = status;
    }
    @NonNull
    public static FragmentFirmwareUpgradeSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirmwareUpgradeSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFirmwareUpgradeSuccessLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_firmware_upgrade_success_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFirmwareUpgradeSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirmwareUpgradeSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFirmwareUpgradeSuccessLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_firmware_upgrade_success_layout, null, false, bindingComponent);
    }
    /**
     * view is expected to have been inflated from fragment_firmware_upgrade_success_layout,
     * because the lookup below is made for that layout id.
     */
    public static FragmentFirmwareUpgradeSuccessLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFirmwareUpgradeSuccessLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFirmwareUpgradeSuccessLayoutBinding)bind(bindingComponent, view, com.ml.yunmonitord.R.layout.fragment_firmware_upgrade_success_layout);
    }
}
