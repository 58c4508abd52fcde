/*
 * Holds the four named views of the virtual-device list screen (an add icon, its container, a
 * RecyclerView and a text view) and provides static inflate and bind entry points for that layout.
 * It declares no data variables, so it serves only as typed access to views. Every overload routes
 * through ViewDataBinding with the layout resource.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class VirtuaDeviceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView add;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addLy;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv1;

    /**
     * Stores each view passed by the subclass; _localFieldCount is the observable slot count,
     * which is zero for this layout's subclass.
     */
    protected VirtuaDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView add, androidx.constraintlayout.widget.ConstraintLayout addLy, androidx.recyclerview.widget.RecyclerView rv, androidx.appcompat.widget.AppCompatTextView tv1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.addLy = addLy;
        this.rv = rv;
        this.tv1 = tv1;
    }
    @NonNull
    public static VirtuaDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short forms pass the default DataBindingComponent to the overloads that take a
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VirtuaDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VirtuaDeviceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VirtuaDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates virtua_device_layout and returns its binding; with attachToRoot false, root
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.virtua_device_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static VirtuaDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.virtua_device_layout, null, false, component);
    }
    @Deprecated
    public static VirtuaDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view, expected to be the root of this layout, in its binding.
        return (VirtuaDeviceLayoutBinding)ViewDataBinding.bind(component, view, R.layout.virtua_device_layout);
    }
}
