/*
 * Declares the view holder for the firmware upgrade progress layout: final fields expose a
 * circular progress view and two text views, and two observable String fields hold the progress
 * and status text. Setters are left abstract for the implementing subclass, while the static
 * inflate and bind methods create or attach an instance for the
 * fragment_firmware_upgrade_progerss_layout resource.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.view.CircleProgressView;

public abstract class FragmentFirmwareUpgradeProgerssLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressView circle;
    @NonNull
    public final AppCompatTextView progress;
    @NonNull
    public final AppCompatTextView status;
    /**
     * Null until the subclass setter stores a field; the getters return whatever is held.
     */
    @Bindable
    protected ObservableField<String> mProgress;
    @Bindable
    protected ObservableField<String> mStatus;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields the
     * subclass may register.
     */
    protected FragmentFirmwareUpgradeProgerssLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleProgressView circle, AppCompatTextView progress, AppCompatTextView status
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circle = circle;
        this.progress = progress;
        this.status = status;
    }
    /**
     * Going through the abstract setter lets the subclass register the field and request a rebind.
     */
    public abstract void setProgress(@Nullable android.databinding.ObservableField<java.lang.String> progress);
    @Nullable
    public android.databinding.ObservableField<java.lang.String> getProgress() {
        return mProgress;
    }
    public abstract void setStatus(@Nullable android.databinding.ObservableField<java.lang.String> status);
    @Nullable
    public android.databinding.ObservableField<java.lang.String> getStatus() {
        return mStatus;
    }

    /**
     * Uses DataBindingUtil's default component; attachToRoot has the LayoutInflater meaning.
     */
    @NonNull
    public static FragmentFirmwareUpgradeProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirmwareUpgradeProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFirmwareUpgradeProgerssLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_firmware_upgrade_progerss_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFirmwareUpgradeProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirmwareUpgradeProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the caller must add the root view itself.
        return (FragmentFirmwareUpgradeProgerssLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_firmware_upgrade_progerss_layout, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentFirmwareUpgradeProgerssLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFirmwareUpgradeProgerssLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFirmwareUpgradeProgerssLayoutBinding)bind(bindingComponent, view, com.ml.yunmonitord.R.layout.fragment_firmware_upgrade_progerss_layout);
    }
}
