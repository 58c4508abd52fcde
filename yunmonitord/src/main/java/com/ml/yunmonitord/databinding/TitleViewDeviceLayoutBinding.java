/*
 * Declares the shape of the device title bar's binding: twelve final view references, four
 * bindable observable fields, and factories that inflate or bind the layout. The views arrive
 * through the constructor in a fixed parameter order that an implementation must follow. The
 * setters are left abstract so a subclass can register each field and schedule a rebind. The
 * static methods turn a LayoutInflater or an existing View into a binding for
 * title_view_device_layout. The overloads that take no component fall back to DataBindingUtil's
 * default component.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class TitleViewDeviceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addDevice;
    @NonNull
    public final TextView cancle;
    @NonNull
    public final ImageView clear;
    @NonNull
    public final ConstraintLayout dropdown;
    @NonNull
    public final TextView ipModel;
    @NonNull
    public final TextView p2pModel;
    @NonNull
    public final ImageView sacnQrCode;
    @NonNull
    public final EditText search;
    @NonNull
    public final ConstraintLayout searchCl;
    @NonNull
    public final ImageView searchDevice;
    @NonNull
    public final ImageView searchIm;
    @NonNull
    public final ConstraintLayout titleTv;
    // variables
    @Bindable
    protected ObservableField<Boolean> mDropDown;
    /**
     * The search text variable. An implementation can both push it into the search EditText and
     * receive typed text back into it.
     */
    @Bindable
    protected ObservableField<String> mSearch;
    @Bindable
    protected ObservableField<Boolean> mIsSearch;
    /**
     * The Boolean variables wrap a Boolean that may be null, so a subclass has to decide how a
     * null value reads.
     */
    @Bindable
    protected ObservableField<Boolean> mType;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass will register.
     * The view arguments are stored unchanged in the public final fields.
     */
    protected TitleViewDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addDevice
        , TextView cancle
        , ImageView clear
        , ConstraintLayout dropdown
        , TextView ipModel
        , TextView p2pModel
        , ImageView sacnQrCode
        , EditText search
        , ConstraintLayout searchCl
        , ImageView searchDevice
        , ImageView searchIm
        , ConstraintLayout titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevice = addDevice;
        this.cancle = cancle;
        this.clear = clear;
        this.dropdown = dropdown;
        this.ipModel = ipModel;
        this.p2pModel = p2pModel;
        this.sacnQrCode = sacnQrCode;
        this.search = search;
        this.searchCl = searchCl;
        this.searchDevice = searchDevice;
        this.searchIm = searchIm;
        this.titleTv = titleTv;
    }
    public abstract void setDropDown(@Nullable ObservableField<Boolean> dropDown);
    /**
     * Getters return the ObservableField object itself, not its value, and return null until a
     * field has been stored.
     */
    @Nullable
    public ObservableField<Boolean> getType() {
        return mType;
    }
    public abstract void setType(@Nullable ObservableField<Boolean> type);
    @Nullable
    public ObservableField<String> getSearch() {
        return mSearch;
    }
    public abstract void setSearch(@Nullable ObservableField<String> search);
    @Nullable
    public ObservableField<Boolean> getDropDown() {
        return mDropDown;
    }
    @Nullable
    public ObservableField<Boolean> getIsSearch() {
        return mIsSearch;
    }
    public abstract void setIsSearch(@Nullable ObservableField<Boolean> isSearch);
    /**
     * Inflates the layout into a new binding. With attachToRoot true the inflated views are added
     * to root, and component is handed to the new instance.
     */
    @Deprecated
    @NonNull
    public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitleViewDeviceLayoutBinding>inflateInternal(inflater, R.layout.title_view_device_layout, root, attachToRoot, component);
    }
    /**
     * Same inflation, using the default component from DataBindingUtil.
     */
    @NonNull
    public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the LayoutInflater applies no parent layout
     * params to the root.
     */
    @Deprecated
    @NonNull
    public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TitleViewDeviceLayoutBinding>inflateInternal(inflater, R.layout.title_view_device_layout, null, false, component);
    }
    @NonNull
    public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from title_view_device_layout instead of inflating a
     * new one; the result is cast to this type.
     */
    @Deprecated
    public static TitleViewDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TitleViewDeviceLayoutBinding)bind(component, view, R.layout.title_view_device_layout);
    }
    /**
     * Uses the default component, like the inflate overloads that take no component.
     */
    public static TitleViewDeviceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
