/*
 * Declares the view fields and two Boolean observable variables of the trajectory layout, plus
 * static ways to obtain a binding for it. Every inflate and bind overload ends in the base class's
 * inflateInternal or bind with R.layout.trajectory_layout, and the cast on the result depends on
 * that layout being bound to this class. setSw and setClickEnble are abstract, so storing a value
 * and rebinding is left to a subclass, while the getters only return the protected fields.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public abstract class TrajectoryLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.GridView gv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView personNvrSw1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rename;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv1;
    /**
     * Kept as raw ObservableField; the typed getters hand them out as ObservableField<Boolean>
     * unchecked, so a subclass should store only Boolean fields here.
     */
    protected androidx.databinding.ObservableField sw;
    protected androidx.databinding.ObservableField clickEnble;

    protected TrajectoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.GridView gv
        , androidx.appcompat.widget.AppCompatImageView personNvrSw1
        , androidx.appcompat.widget.AppCompatTextView rename
        , androidx.appcompat.widget.AppCompatTextView tv1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gv = gv;
        this.personNvrSw1 = personNvrSw1;
        this.rename = rename;
        this.tv1 = tv1;
    }
    public abstract void setSw(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> sw);
    @Nullable
    public androidx.databinding.ObservableField<java.lang.Boolean> getSw() {
        return sw;
    }
    public abstract void setClickEnble(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> clickEnble);
    @Nullable
    public androidx.databinding.ObservableField<java.lang.Boolean> getClickEnble() {
        return clickEnble;
    }
    @NonNull
    public static TrajectoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set there.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrajectoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<TrajectoryLayoutBinding>inflateInternal(inflater, R.layout.trajectory_layout, root, attachToRoot, component);
    }
    @NonNull
    public static TrajectoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TrajectoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the layout is inflated detached, and its root's layout params from
        // the XML are not applied by a parent.
        return androidx.databinding.ViewDataBinding.<TrajectoryLayoutBinding>inflateInternal(inflater, R.layout.trajectory_layout, null, false, component);
    }
    public static TrajectoryLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrajectoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view belongs to a layout bound to a different class.
        return (TrajectoryLayoutBinding)bind(component, view, R.layout.trajectory_layout);
    }
}
