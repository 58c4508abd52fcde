/*
 * Declares the views and the bean variable for a virtual-device list item, and offers static ways
 * to inflate the item layout or bind an existing view. Every inflate and bind overload passes
 * through ViewDataBinding with the item layout resource, and the forms without a component supply
 * the default DataBindingComponent. The concrete subclass fills the view fields through the
 * constructor and implements setBean to push the bean's data into the text views.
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

public abstract class VirtuaDeviceItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView im;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView im2;
    // variables
    protected com.ixvanor.seeeasyf.bean.VirtuaDeviceBean mBean;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView set;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv2;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; each view
     * argument is stored as-is in a public field.
     */
    protected VirtuaDeviceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView im, androidx.appcompat.widget.AppCompatImageView im2, androidx.constraintlayout.widget.ConstraintLayout root, androidx.appcompat.widget.AppCompatImageView set, androidx.appcompat.widget.AppCompatTextView tv1, androidx.appcompat.widget.AppCompatTextView tv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.im2 = im2;
        this.root = root;
        this.set = set;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }
    /**
     * Implemented by the subclass, which stores the bean and schedules a rebind.
     */
    public abstract void setBean(@Nullable com.ixvanor.seeeasyf.bean.VirtuaDeviceBean Bean);
    @Nullable
    public com.ixvanor.seeeasyf.bean.VirtuaDeviceBean getBean() {
        return mBean;
    }

    @NonNull
    public static VirtuaDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, passing the default one; attachToRoot
        // decides whether the item is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VirtuaDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VirtuaDeviceItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VirtuaDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the item layout and returns the binding created for it, cast to
        // this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.virtua_device_item_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static VirtuaDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.virtua_device_item_layout, null, false, component);
    }
    @Deprecated
    public static VirtuaDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view, which is expected to be the root of the item layout.
        return (VirtuaDeviceItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.virtua_device_item_layout);
    }
}
