/*
 * Declares the binding for the add-wifi-connection layout. It exposes seven views (a FrameLayout,
 * an image, the title view and four text views) as final fields set once by the subclass
 * constructor. Each inflate and bind factory resolves to the layout
 * i8h_add_wifi_connection_layout. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class I8hAddWifiConnectionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final AppCompatImageView ivAddWifi;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final AppCompatTextView tvAddSure;

    @NonNull
    public final AppCompatTextView tvAddWifiName;

    @NonNull
    public final AppCompatTextView tvAddWifiPassword;

    @NonNull
    public final AppCompatTextView tvToConnect;

    /**
     * Parameters follow the alphabetical order of the fields, and the subclass must pass each
     * located view in that order. The types alone would not catch a swap among the four
     * AppCompatTextViews.
     */
    protected I8hAddWifiConnectionLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout fl, AppCompatImageView ivAddWifi,
        TitleViewForStandard title, AppCompatTextView tvAddSure, AppCompatTextView tvAddWifiName,
        AppCompatTextView tvAddWifiPassword, AppCompatTextView tvToConnect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.ivAddWifi = ivAddWifi;
        this.title = title;
        this.tvAddSure = tvAddSure;
        this.tvAddWifiName = tvAddWifiName;
        this.tvAddWifiPassword = tvAddWifiPassword;
        this.tvToConnect = tvToConnect;
    }

    @NonNull
    public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating with a null parent returns a detached view tree.
        return (I8hAddWifiConnectionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_add_wifi_connection_layout, null, false, component);
    }

    @NonNull
    public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, keeping the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (I8hAddWifiConnectionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_add_wifi_connection_layout, root, attachToRoot, component);
    }

    public static I8hAddWifiConnectionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hAddWifiConnectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout for the cast to the binding type to hold.
        return (I8hAddWifiConnectionLayoutBinding) ViewDataBinding.bind(component, view, R.layout.i8h_add_wifi_connection_layout);
    }
}
