/*
 * Declares the view holder for the firmware upgrade info layout: public final fields give direct
 * access to its two version text views, recycler list, title bar and other views, and two
 * observable String fields hold the current and latest version text. Subclasses implement the two
 * setters, while the static inflate and bind methods create or attach an instance for the
 * fragment_firmware_upgrade_info_layout resource through ViewDataBinding.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentFirmwareUpgradeInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final AppCompatTextView newVersion;
    @NonNull
    public final AppCompatTextView nowVersion;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final AppCompatTextView tv;
    @NonNull
    public final AppCompatTextView updateLog;
    /**
     * Protected so the implementing subclass can store what its setter receives; the getters
     * return it as is, null until a setter runs.
     */
    @Bindable
    protected ObservableField<String> mNewVersion;
    @Bindable
    protected ObservableField<String> mNowVersion;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields may be registered; the
     * view arguments must be the matching instances from the inflated layout.
     */
    protected FragmentFirmwareUpgradeInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fl, AppCompatTextView newVersion, AppCompatTextView nowVersion, RecyclerView rv
        , TitleViewForStandard title, AppCompatTextView tv, AppCompatTextView updateLog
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
     * Implemented by the subclass, which also registers the field and schedules a rebind;
     * assigning mNewVersion directly would skip both.
     */
    public abstract void setNewVersion(@Nullable android.databinding.ObservableField<java.lang.String> newVersion);
    @Nullable
    public android.databinding.ObservableField<java.lang.String> getNewVersion() {
        return mNewVersion;
    }
    public abstract void setNowVersion(@Nullable android.databinding.ObservableField<java.lang.String> nowVersion);
    @Nullable
    public android.databinding.ObservableField<java.lang.String> getNowVersion() {
        return mNowVersion;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil; attachToRoot has the usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static FragmentFirmwareUpgradeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirmwareUpgradeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by its resource id and returns its binding, cast
        // here to this type.
        return (FragmentFirmwareUpgradeInfoLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_firmware_upgrade_info_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFirmwareUpgradeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirmwareUpgradeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the returned root view is left unattached for the
        // caller to add.
        return (FragmentFirmwareUpgradeInfoLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_firmware_upgrade_info_layout, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout rather than inflating a new one.
     */
    public static FragmentFirmwareUpgradeInfoLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFirmwareUpgradeInfoLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFirmwareUpgradeInfoLayoutBinding)bind(bindingComponent, view, com.ml.yunmonitord.R.layout.fragment_firmware_upgrade_info_layout);
    }
}
