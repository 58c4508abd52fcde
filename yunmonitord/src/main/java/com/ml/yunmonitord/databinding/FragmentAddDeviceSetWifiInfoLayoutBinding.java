/*
 * Exposes the views of the fragment_add_device_set_wifi_info_layout layout as public final fields,
 * and holds two observable string variables, name and password, that a subclass binds into the
 * screen. Callers get an instance through the static inflate or bind methods. All of them pass
 * this layout's resource id into the data binding library, and the overloads without a component
 * argument fill in DataBindingUtil's default component. The setters are abstract so the concrete
 * binding can register each field for change tracking and schedule a rebind. The getters only
 * return what the last setter stored.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentAddDeviceSetWifiInfoLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Last value passed to setName; it may be null, and then the concrete binding neither fills
     * the name field nor stores edits made to it.
     */
    @Bindable
    protected ObservableField<String> mName;
    /**
     * Last value passed to setPassword; null is allowed and is handled the same way as mName.
     */
    @Bindable
    protected ObservableField<String> mPassword;
    @NonNull
    public final android.widget.TextView addDeviceSetWifiLayoutCheckWifi;
    @NonNull
    public final android.widget.ImageView addDeviceSetWifiLayoutIm1;
    @NonNull
    public final android.view.View addDeviceSetWifiLayoutLine2;
    @NonNull
    public final android.view.View addDeviceSetWifiLayoutLine3;
    @NonNull
    public final android.widget.TextView addDeviceSetWifiLayoutNext;
    @NonNull
    public final android.widget.TextView addDeviceSetWifiLayoutNoFind;
    @NonNull
    public final com.ml.yunmonitord.view.TitleViewForStandard addDeviceSetWifiLayoutTitle;
    @NonNull
    public final android.widget.TextView addDeviceSetWifiLayoutTv1;
    @NonNull
    public final android.widget.TextView addDeviceSetWifiLayoutTv2;
    @NonNull
    public final android.widget.EditText addDeviceSetWifiLayoutWifiName;
    @NonNull
    public final android.widget.ImageView addDeviceSetWifiLayoutWifiNameIm;
    @NonNull
    public final android.widget.EditText addDeviceSetWifiLayoutWifiPassword;
    @NonNull
    public final android.widget.ImageView addDeviceSetWifiLayoutWifiPasswordIm;
    /**
     * _localFieldCount tells the base class how many observable variables the subclass will
     * register. The view arguments are positional, so passing two TextViews in swapped order would
     * compile but bind the wrong views.
     */
    protected FragmentAddDeviceSetWifiInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addDeviceSetWifiLayoutCheckWifi, android.widget.ImageView addDeviceSetWifiLayoutIm1
        , android.view.View addDeviceSetWifiLayoutLine2, android.view.View addDeviceSetWifiLayoutLine3
        , android.widget.TextView addDeviceSetWifiLayoutNext, android.widget.TextView addDeviceSetWifiLayoutNoFind
        , com.ml.yunmonitord.view.TitleViewForStandard addDeviceSetWifiLayoutTitle, android.widget.TextView addDeviceSetWifiLayoutTv1
        , android.widget.TextView addDeviceSetWifiLayoutTv2, android.widget.EditText addDeviceSetWifiLayoutWifiName
        , android.widget.ImageView addDeviceSetWifiLayoutWifiNameIm, android.widget.EditText addDeviceSetWifiLayoutWifiPassword
        , android.widget.ImageView addDeviceSetWifiLayoutWifiPasswordIm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeviceSetWifiLayoutCheckWifi = addDeviceSetWifiLayoutCheckWifi;
        this.addDeviceSetWifiLayoutIm1 = addDeviceSetWifiLayoutIm1;
        this.addDeviceSetWifiLayoutLine2 = addDeviceSetWifiLayoutLine2;
        this.addDeviceSetWifiLayoutLine3 = addDeviceSetWifiLayoutLine3;
        this.addDeviceSetWifiLayoutNext = addDeviceSetWifiLayoutNext;
        this.addDeviceSetWifiLayoutNoFind = addDeviceSetWifiLayoutNoFind;
        this.addDeviceSetWifiLayoutTitle = addDeviceSetWifiLayoutTitle;
        this.addDeviceSetWifiLayoutTv1 = addDeviceSetWifiLayoutTv1;
        this.addDeviceSetWifiLayoutTv2 = addDeviceSetWifiLayoutTv2;
        this.addDeviceSetWifiLayoutWifiName = addDeviceSetWifiLayoutWifiName;
        this.addDeviceSetWifiLayoutWifiNameIm = addDeviceSetWifiLayoutWifiNameIm;
        this.addDeviceSetWifiLayoutWifiPassword = addDeviceSetWifiLayoutWifiPassword;
        this.addDeviceSetWifiLayoutWifiPasswordIm = addDeviceSetWifiLayoutWifiPasswordIm;
    }
    /**
     * Implementations must store the field in mName, register it for change events and request a
     * rebind; getName only reads the stored reference.
     */
    public abstract void setName(@Nullable ObservableField<String> Name);
    @Nullable
    public ObservableField<String> getName() {
        return mName;
    }
    public abstract void setPassword(@Nullable ObservableField<String> Password);
    @Nullable
    public ObservableField<String> getPassword() {
        return mPassword;
    }
    /**
     * Inflates the layout into root, attaching it only when attachToRoot is true, and uses the
     * default binding component.
     */
    @NonNull
    public static FragmentAddDeviceSetWifiInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the layout resource id to inflateInternal, which inflates the view tree and returns
     * the binding created for it.
     */
    @Deprecated
    @NonNull
    public static FragmentAddDeviceSetWifiInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentAddDeviceSetWifiInfoLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_add_device_set_wifi_info_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, the same as passing a null root and attachToRoot false.
     */
    @NonNull
    public static FragmentAddDeviceSetWifiInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddDeviceSetWifiInfoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<FragmentAddDeviceSetWifiInfoLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_add_device_set_wifi_info_layout, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one, again with the default
     * component.
     */
    public static FragmentAddDeviceSetWifiInfoLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the view having come from fragment_add_device_set_wifi_info_layout, whose
     * id picks the binding class.
     */
    @Deprecated
    public static FragmentAddDeviceSetWifiInfoLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentAddDeviceSetWifiInfoLayoutBinding)bind(bindingComponent, view, com.ml.yunmonitord.R.layout.fragment_add_device_set_wifi_info_layout);
    }
}
