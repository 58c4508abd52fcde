/*
 * Declares the binding type for the update-firmware result layout. It holds two views, im and
 * status, and has no bindable variables. Its static inflate and bind methods all resolve to
 * R.layout.update_firmware_result_layout, using DataBindingUtil's default component when none is
 * given.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UpdateFirmwareResultLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView im;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView status;
    protected UpdateFirmwareResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView im
        , androidx.appcompat.widget.AppCompatTextView status
    ) {
        // _localFieldCount is the number of observable fields the subclass can track; the
        // implementation in this document passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.status = status;
    }
    @NonNull
    public static UpdateFirmwareResultLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UpdateFirmwareResultLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding cast to this type.
        return androidx.databinding.ViewDataBinding.<UpdateFirmwareResultLayoutBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.update_firmware_result_layout, root, attachToRoot, component);
    }
    @NonNull
    public static UpdateFirmwareResultLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UpdateFirmwareResultLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This is called with a null parent and attachToRoot false, so the view is returned
        // detached.
        return androidx.databinding.ViewDataBinding.<UpdateFirmwareResultLayoutBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.update_firmware_result_layout, null, false, component);
    }
    public static UpdateFirmwareResultLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UpdateFirmwareResultLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view came from update_firmware_result_layout, because bind
        // looks up the binding by that id.
        return (UpdateFirmwareResultLayoutBinding)bind(component, view, com.ixvanor.seeeasyf.R.layout.update_firmware_result_layout);
    }
}
