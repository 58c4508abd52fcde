/*
 * Declares the binding for the add-device-type layout, exposing its title view and three
 * ConstraintLayouts as final fields filled by the subclass constructor. Every inflate and bind
 * factory delegates to ViewDataBinding with the layout i8h_add_device_type_layout. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class I8hAddDeviceTypeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clHotspotDirect;

    @NonNull
    public final ConstraintLayout lanCl;

    @NonNull
    public final ConstraintLayout manullyCl;

    @NonNull
    public final TitleViewForStandard title;

    /**
     * The views arrive already located by the subclass, and _localFieldCount tells the base class
     * how many observable slots to reserve.
     */
    protected I8hAddDeviceTypeLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clHotspotDirect, ConstraintLayout lanCl,
        ConstraintLayout manullyCl, TitleViewForStandard title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHotspotDirect = clHotspotDirect;
        this.lanCl = lanCl;
        this.manullyCl = manullyCl;
        this.title = title;
    }

    @NonNull
    public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned view is not attached to any container.
        return (I8hAddDeviceTypeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_add_device_type_layout, null, false, component);
    }

    @NonNull
    public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated tree.
        return (I8hAddDeviceTypeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_add_device_type_layout, root, attachToRoot, component);
    }

    public static I8hAddDeviceTypeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hAddDeviceTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; it must be the root of this layout for the cast
        // to hold.
        return (I8hAddDeviceTypeLayoutBinding) ViewDataBinding.bind(component, view, R.layout.i8h_add_device_type_layout);
    }
}
