/*
 * Declares the views and two variables for a sortable virtual-device row: a device info bean and
 * an observable integer sort state. Callers supply both through the abstract setters setBean and
 * setS, which a concrete subclass implements, and the getters return the stored values. Static
 * inflate and bind overloads reach the sort item layout through ViewDataBinding, with the short
 * forms supplying the default component.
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

public abstract class VirtuaDeviceSortItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    // variables
    protected com.ixvanor.seeeasyf.bean.DeviceInfoBean mBean;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deviceName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deviceNo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSort;
    /**
     * Observable sort state, returned by getS; as an ObservableField it can notify registered
     * listeners when its value is set.
     */
    protected androidx.databinding.ObservableField<java.lang.Integer> mSortState;

    /**
     * Stores each view as-is; _localFieldCount tells the base class how many observable slots the
     * subclass uses.
     */
    protected VirtuaDeviceSortItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cl, androidx.appcompat.widget.AppCompatTextView deviceName, androidx.appcompat.widget.AppCompatTextView deviceNo, androidx.appcompat.widget.AppCompatImageView ivSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.deviceName = deviceName;
        this.deviceNo = deviceNo;
        this.ivSort = ivSort;
    }
    public abstract void setBean(@Nullable com.ixvanor.seeeasyf.bean.DeviceInfoBean Bean);
    @Nullable
    public com.ixvanor.seeeasyf.bean.DeviceInfoBean getBean() {
        return mBean;
    }
    /**
     * Paired with getS, which reads mSortState.
     */
    public abstract void setS(@Nullable androidx.databinding.ObservableField<java.lang.Integer> S);
    @Nullable
    public androidx.databinding.ObservableField<java.lang.Integer> getS() {
        return mSortState;
    }

    @NonNull
    public static VirtuaDeviceSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VirtuaDeviceSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VirtuaDeviceSortItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VirtuaDeviceSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates virtua_device_sort_item_layout, attaching it to root only when attachToRoot is
        // true, and returns its binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.virtua_device_sort_item_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static VirtuaDeviceSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.virtua_device_sort_item_layout, null, false, component);
    }
    @Deprecated
    public static VirtuaDeviceSortItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which should be this layout's root, and casts the result to this
        // type.
        return (VirtuaDeviceSortItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.virtua_device_sort_item_layout);
    }
}
