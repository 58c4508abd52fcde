/*
 * Declares the binding for the image settings layout. It exposes final references to each of its
 * views, including four seekbar rows for luminance, contrast, saturation and chroma, a speed
 * label, a title and a video layout. It also holds five observable Integer fields that drive the
 * displayed texts. Subclasses supply the setters, which register the field, mark it dirty and
 * request a rebind. The static inflate and bind methods either create the layout or attach to an
 * existing view, and return the binding instance that the data binding library builds for this
 * layout.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Holds references to the layout's views. Each view is resolved once, when the binding is created,
 * so callers reach them without findViewById.
 */
public abstract class FragmentDeviceSetImageSetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout chromaCl;
    @NonNull
    public final android.widget.TextView chromaTv;
    @NonNull
    public final android.widget.TextView chromaTv2;
    @NonNull
    public final android.support.constraint.ConstraintLayout contrastCl;
    @NonNull
    public final android.widget.TextView contrastTv;
    @NonNull
    public final android.widget.TextView contrastTv2;
    @NonNull
    public final android.support.constraint.ConstraintLayout luminanceCl;
    @NonNull
    public final android.widget.TextView luminanceTv;
    @NonNull
    public final android.widget.TextView luminanceTv2;
    /**
     * Text view that the subclass stores but never writes to. It is exposed for callers to attach
     * their own handling.
     */
    @NonNull
    public final android.widget.TextView restoreDefault;
    /**
     * The layout's outer container, which the subclass passes in from binding slot 0.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout root;
    @NonNull
    public final android.support.constraint.ConstraintLayout root2;
    @NonNull
    public final android.support.constraint.ConstraintLayout saturabilityCl;
    @NonNull
    public final android.widget.TextView saturabilityTv;
    @NonNull
    public final android.widget.TextView saturabilityTv2;
    @NonNull
    public final android.widget.SeekBar seekbarChroma;
    @NonNull
    public final android.widget.SeekBar seekbarContrast;
    @NonNull
    public final android.widget.SeekBar seekbarLuminance;
    @NonNull
    public final android.widget.SeekBar seekbarSaturability;
    @NonNull
    public final android.widget.TextView speed;
    @NonNull
    public final com.ml.yunmonitord.view.TitleViewForStandard title;
    /**
     * Video view from the project's own view package. The binding only holds the reference and
     * never pushes data into it.
     */
    @NonNull
    public final com.ml.yunmonitord.view.NewMediaPlayLayout video;
    /**
     * Observable model fields. They are protected so that the subclass's executeBindings can read
     * them directly, and they are only assigned through the matching setters.
     */
    @Bindable
    protected android.databinding.ObservableField<java.lang.Integer> mChroma;
    @Bindable
    protected android.databinding.ObservableField<java.lang.Integer> mContrast;
    @Bindable
    protected android.databinding.ObservableField<java.lang.Integer> mLuminance;
    @Bindable
    protected android.databinding.ObservableField<java.lang.Integer> mSaturability;
    @Bindable
    protected android.databinding.ObservableField<java.lang.Integer> mSpeed;

    /**
     * Parameters arrive in a fixed order, which each subclass must follow when it casts entries of
     * its bindings array. _localFieldCount is the number of observable slots the subclass
     * registers.
     */
    protected FragmentDeviceSetImageSetLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout chromaCl
        , android.widget.TextView chromaTv
        , android.widget.TextView chromaTv2
        , android.support.constraint.ConstraintLayout contrastCl
        , android.widget.TextView contrastTv
        , android.widget.TextView contrastTv2
        , android.support.constraint.ConstraintLayout luminanceCl
        , android.widget.TextView luminanceTv
        , android.widget.TextView luminanceTv2
        , android.widget.TextView restoreDefault
        , android.support.constraint.ConstraintLayout root
        , android.support.constraint.ConstraintLayout root2
        , android.support.constraint.ConstraintLayout saturabilityCl
        , android.widget.TextView saturabilityTv
        , android.widget.TextView saturabilityTv2
        , android.widget.SeekBar seekbarChroma
        , android.widget.SeekBar seekbarContrast
        , android.widget.SeekBar seekbarLuminance
        , android.widget.SeekBar seekbarSaturability
        , android.widget.TextView speed
        , com.ml.yunmonitord.view.TitleViewForStandard title
        , com.ml.yunmonitord.view.NewMediaPlayLayout video
    ) {
        // The base class is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.chromaCl = chromaCl;
        this.chromaTv = chromaTv;
        this.chromaTv2 = chromaTv2;
        this.contrastCl = contrastCl;
        this.contrastTv = contrastTv;
        this.contrastTv2 = contrastTv2;
        this.luminanceCl = luminanceCl;
        this.luminanceTv = luminanceTv;
        this.luminanceTv2 = luminanceTv2;
        this.restoreDefault = restoreDefault;
        this.root = root;
        this.root2 = root2;
        this.saturabilityCl = saturabilityCl;
        this.saturabilityTv = saturabilityTv;
        this.saturabilityTv2 = saturabilityTv2;
        this.seekbarChroma = seekbarChroma;
        this.seekbarContrast = seekbarContrast;
        this.seekbarLuminance = seekbarLuminance;
        this.seekbarSaturability = seekbarSaturability;
        this.speed = speed;
        this.title = title;
        this.video = video;
    }
    /**
     * Implementations replace the observed field, flag it dirty and schedule a rebind. Passing
     * null is allowed and detaches the current field.
     */
    public abstract void setChroma(@Nullable android.databinding.ObservableField<java.lang.Integer> Chroma);
    /**
     * Returns the field reference that was last set, or null if none has been set.
     */
    @Nullable
    public android.databinding.ObservableField<java.lang.Integer> getChroma() {
        return mChroma;
    }
    public abstract void setContrast(@Nullable android.databinding.ObservableField<java.lang.Integer> Contrast);
    @Nullable
    public android.databinding.ObservableField<java.lang.Integer> getContrast() {
        return mContrast;
    }
    public abstract void setLuminance(@Nullable android.databinding.ObservableField<java.lang.Integer> Luminance);
    @Nullable
    public android.databinding.ObservableField<java.lang.Integer> getLuminance() {
        return mLuminance;
    }
    public abstract void setSaturability(@Nullable android.databinding.ObservableField<java.lang.Integer> Saturability);
    @Nullable
    public android.databinding.ObservableField<java.lang.Integer> getSaturability() {
        return mSaturability;
    }
    public abstract void setSpeed(@Nullable android.databinding.ObservableField<java.lang.Integer> Speed);
    @Nullable
    public android.databinding.ObservableField<java.lang.Integer> getSpeed() {
        return mSpeed;
    }
    /**
     * Uses the library's default binding component, then defers to the four-argument overload.
     */
    @NonNull
    public static FragmentDeviceSetImageSetLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDeviceSetImageSetLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fragment's layout and builds the binding for it. attachToRoot decides
        // whether the new view is added to root.
        return android.databinding.ViewDataBinding.<FragmentDeviceSetImageSetLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_device_set_image_set_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so layout params from a container are not applied and the caller
     * must add the view itself.
     */
    @NonNull
    public static FragmentDeviceSetImageSetLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDeviceSetImageSetLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachToRoot, so the inflated view is returned
        // detached.
        return android.databinding.ViewDataBinding.<FragmentDeviceSetImageSetLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_device_set_image_set_layout, null, false, component);
    }
    /**
     * For a view that is already inflated from this layout, for example one inflated earlier by
     * other code. It creates or looks up the binding for that view.
     */
    public static FragmentDeviceSetImageSetLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceSetImageSetLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id is passed to the base bind method, and the result is cast back to this
        // class.
        return (FragmentDeviceSetImageSetLayoutBinding)bind(component, view, com.ml.yunmonitord.R.layout.fragment_device_set_image_set_layout);
    }
}
