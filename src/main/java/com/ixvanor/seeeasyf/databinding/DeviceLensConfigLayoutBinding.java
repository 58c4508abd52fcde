/*
 * Declares the binding for the device_lens_config_layout resource. It holds typed references to
 * that layout's views: the five setting rows with their icon and text views, the speed label, the
 * title, the video area, the save button and a frame. It also declares six observable variables
 * (speed, mirror, wide dynamic mode and level, backlight and IRCUT trigger). Getters return the
 * stored fields directly, while the setters that fill those fields and refresh the views are left
 * abstract for a subclass. The static inflate and bind factories all pass
 * R.layout.device_lens_config_layout to ViewDataBinding and cast the result back to this type.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Abstract because the subclass must find the views in the inflated tree, store the variables and
 * turn their values into text.
 */
public abstract class DeviceLensConfigLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBacklightMode;
    @NonNull
    public final ConstraintLayout clIRCUTTrigger;
    @NonNull
    public final ConstraintLayout clMirrorMode;
    @NonNull
    public final ConstraintLayout clWideDynamicLevel;
    @NonNull
    public final ConstraintLayout clWideDynamicMode;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView ivBacklightMode;
    @NonNull
    public final ImageView ivIRCUTTrigger;
    @NonNull
    public final ImageView ivMirrorMode;
    @NonNull
    public final ImageView ivWideDynamicLevel;
    @NonNull
    public final ImageView ivWideDynamicMode;
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView speed;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final TextView tvBacklightMode;
    @NonNull
    public final TextView tvIRCUTTrigger;
    @NonNull
    public final TextView tvMirrorMode;
    @NonNull
    public final TextView tvWideDynamicLevel;
    @NonNull
    public final TextView tvWideDynamicMode;
    @NonNull
    public final NewMediaPlayLayout video;
    /**
     * Raw ObservableField types, so the typed getters below return them unchecked. Each field
     * stays null until the subclass setter stores the object passed in, and the getter returns
     * that same object rather than a copy.
     */
    protected ObservableField speedValue;
    protected ObservableField mirrorValue;
    protected ObservableField dynamicModeValue;
    protected ObservableField dynamicLevelValue;
    protected ObservableField backlightValue;
    protected ObservableField triggerValue;
    /**
     * The views arrive already resolved from the inflated tree, so the constructor only stores
     * them. _localFieldCount tells ViewDataBinding how many observable slots to reserve for
     * updateRegistration calls.
     */
    protected DeviceLensConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clBacklightMode
        , ConstraintLayout clIRCUTTrigger
        , ConstraintLayout clMirrorMode
        , ConstraintLayout clWideDynamicLevel
        , ConstraintLayout clWideDynamicMode
        , FrameLayout fl
        , ImageView ivBacklightMode
        , ImageView ivIRCUTTrigger
        , ImageView ivMirrorMode
        , ImageView ivWideDynamicLevel
        , ImageView ivWideDynamicMode
        , TextView save
        , TextView speed
        , TitleViewForStandard title
        , TextView tvBacklightMode
        , TextView tvIRCUTTrigger
        , TextView tvMirrorMode
        , TextView tvWideDynamicLevel
        , TextView tvWideDynamicMode
        , NewMediaPlayLayout video
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBacklightMode = clBacklightMode;
        this.clIRCUTTrigger = clIRCUTTrigger;
        this.clMirrorMode = clMirrorMode;
        this.clWideDynamicLevel = clWideDynamicLevel;
        this.clWideDynamicMode = clWideDynamicMode;
        this.fl = fl;
        this.ivBacklightMode = ivBacklightMode;
        this.ivIRCUTTrigger = ivIRCUTTrigger;
        this.ivMirrorMode = ivMirrorMode;
        this.ivWideDynamicLevel = ivWideDynamicLevel;
        this.ivWideDynamicMode = ivWideDynamicMode;
        this.save = save;
        this.speed = speed;
        this.title = title;
        this.tvBacklightMode = tvBacklightMode;
        this.tvIRCUTTrigger = tvIRCUTTrigger;
        this.tvMirrorMode = tvMirrorMode;
        this.tvWideDynamicLevel = tvWideDynamicLevel;
        this.tvWideDynamicMode = tvWideDynamicMode;
        this.video = video;
    }

    /**
     * The subclass implementation stores the argument in speedValue, so getSpeed() returns null
     * until this has been called with a non-null value.
     */
    public abstract void setSpeed( @Nullable ObservableField<Integer> speed);

    @Nullable
    public ObservableField<Integer> getSpeed() {
        return speedValue;
    }

    public abstract void setMirror( @Nullable ObservableField<String> mirror);

    @Nullable
    public ObservableField<String> getMirror() {
        return mirrorValue;
    }

    public abstract void setDynamicMode( @Nullable ObservableField<String> dynamicMode);

    @Nullable
    public ObservableField<String> getDynamicMode() {
        return dynamicModeValue;
    }

    public abstract void setDynamicLevel( @Nullable ObservableField<String> dynamicLevel);

    @Nullable
    public ObservableField<String> getDynamicLevel() {
        return dynamicLevelValue;
    }

    public abstract void setBacklight( @Nullable ObservableField<String> backlight);

    @Nullable
    public ObservableField<String> getBacklight() {
        return backlightValue;
    }

    public abstract void setTrigger( @Nullable ObservableField<String> trigger);

    @Nullable
    public ObservableField<String> getTrigger() {
        return triggerValue;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() so callers need not supply a binding component;
     * every non-deprecated factory here delegates the same way.
     */
    @NonNull
    public static DeviceLensConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeviceLensConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from device_lens_config_layout instead of inflating a
     * new one.
     */
    public static DeviceLensConfigLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceLensConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while this layout resource maps to a subclass of this binding.
        return (DeviceLensConfigLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_lens_config_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DeviceLensConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root is detached and no
        // parent layout params are applied to it.
        return (DeviceLensConfigLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_lens_config_layout, null, false, component);
    }
    @Deprecated
    public static DeviceLensConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceLensConfigLayoutBinding) ViewDataBinding.bind(component, view, R.layout.device_lens_config_layout);
    }
}
