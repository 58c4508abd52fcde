/*
 * Declares the views of the firmware update info layout as public fields and two String
 * observables, mNewVersion and mNowVersion, that a subclass fills through the abstract
 * setNewVersion and setNowVersion. The getters only return those protected fields, so they stay
 * null until a subclass stores a value. Every inflate and bind overload ends in the base class's
 * inflateInternal or bind with R.layout.update_firmware_info_layout, and the result is cast to
 * this class.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public abstract class UpdateFirmwareInfoLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView newVersion;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nowVersion;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * The view in this slot is of the app's own TitleViewForStandard type, so a subclass must pass
     * that type here.
     */
    @NonNull
    public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView updateLog;
    /**
     * Raw ObservableField fields; getNewVersion and getNowVersion return them as
     * ObservableField<String> unchecked, so a subclass should store only String fields here.
     */
    protected androidx.databinding.ObservableField mNewVersion;
    protected androidx.databinding.ObservableField mNowVersion;

    protected UpdateFirmwareInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fl
        , androidx.appcompat.widget.AppCompatTextView newVersion
        , androidx.appcompat.widget.AppCompatTextView nowVersion
        , androidx.recyclerview.widget.RecyclerView rv
        , com.ixvanor.seeeasyf.view.TitleViewForStandard title
        , androidx.appcompat.widget.AppCompatTextView tv
        , androidx.appcompat.widget.AppCompatTextView updateLog
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.newVersion = newVersion;
        this.nowVersion = nowVersion;
        this.rv = rv;
        this.title = title;
        this.tv = tv;
        this.updateLog = updateLog;
    }
    /**
     * The newVersion parameter is an observable, unrelated to the newVersion view field of the
     * same name.
     */
    public abstract void setNewVersion(@Nullable androidx.databinding.ObservableField<java.lang.String> newVersion);
    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getNewVersion() {
        return mNewVersion;
    }
    public abstract void setNowVersion(@Nullable androidx.databinding.ObservableField<java.lang.String> nowVersion);
    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getNowVersion() {
        return mNowVersion;
    }
    @NonNull
    public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set there.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<UpdateFirmwareInfoLayoutBinding>inflateInternal(inflater, R.layout.update_firmware_info_layout, root, attachToRoot, component);
    }
    @NonNull
    public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UpdateFirmwareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the layout is inflated detached, and its root's layout params from
        // the XML are not applied by a parent.
        return androidx.databinding.ViewDataBinding.<UpdateFirmwareInfoLayoutBinding>inflateInternal(inflater, R.layout.update_firmware_info_layout, null, false, component);
    }
    public static UpdateFirmwareInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UpdateFirmwareInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view belongs to a layout bound to a different class.
        return (UpdateFirmwareInfoLayoutBinding)bind(component, view, R.layout.update_firmware_info_layout);
    }
}
