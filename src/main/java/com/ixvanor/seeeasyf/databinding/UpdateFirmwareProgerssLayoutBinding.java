/*
 * Declares the binding type for the update_firmware_progerss layout. It holds the circle, progress
 * and status views handed in by a subclass constructor, along with two observable string fields
 * that subclasses fill through the abstract setters. Static inflate and bind methods are the entry
 * points. Overloads without a component pass DataBindingUtil's default component to the overload
 * that inflates or binds R.layout.update_firmware_progerss_layout.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UpdateFirmwareProgerssLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixvanor.seeeasyf.view.CircleProgressView circle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView progress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView status;
    /**
     * These are raw ObservableField references, written by the subclass setters and returned by
     * the getters below. They stay null until a setter runs.
     */
    protected androidx.databinding.ObservableField mProgress;
    protected androidx.databinding.ObservableField mStatus;
    protected UpdateFirmwareProgerssLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixvanor.seeeasyf.view.CircleProgressView circle
        , androidx.appcompat.widget.AppCompatTextView progress
        , androidx.appcompat.widget.AppCompatTextView status
    ) {
        // _localFieldCount is how many observable fields the subclass may register for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.circle = circle;
        this.progress = progress;
        this.status = status;
    }
    /**
     * The implementation in this document stores the field, registers it for change callbacks,
     * marks it dirty and requests a rebind.
     */
    public abstract void setProgress(@Nullable androidx.databinding.ObservableField<java.lang.String> progress);
    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getProgress() {
        return mProgress;
    }
    public abstract void setStatus(@Nullable androidx.databinding.ObservableField<java.lang.String> status);
    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getStatus() {
        return mStatus;
    }
    @NonNull
    public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root, and root also provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns the binding created for it, cast to
        // this type.
        return androidx.databinding.ViewDataBinding.<UpdateFirmwareProgerssLayoutBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.update_firmware_progerss_layout, root, attachToRoot, component);
    }
    @NonNull
    public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // This overload has no parent, so the layout is never attached to anything here.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<UpdateFirmwareProgerssLayoutBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.update_firmware_progerss_layout, null, false, component);
    }
    public static UpdateFirmwareProgerssLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UpdateFirmwareProgerssLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from update_firmware_progerss_layout,
        // because bind resolves the binding by that layout id.
        return (UpdateFirmwareProgerssLayoutBinding)bind(component, view, com.ixvanor.seeeasyf.R.layout.update_firmware_progerss_layout);
    }
}
