/*
 * Declares the view references and three observable inputs for the device-name editing layout,
 * with static factories that inflate or bind it. GropShow and TitleShow hold Boolean flags, and
 * Context holds a String. A subclass implements the setters and stores the values the getters
 * return. Every view field is final, so the views are assigned once in the constructor and never
 * replaced.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class FragmentEditDeviceNameLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clear;
    /**
     * This is the EditText view. The String observable with the same name is held in mContext and
     * returned by getContext.
     */
    @NonNull
    public final EditText context;
    @NonNull
    public final ConstraintLayout dialogCl;
    @NonNull
    public final ConstraintLayout dialogClRoot;
    @NonNull
    public final Guideline gline1;
    @NonNull
    public final Guideline line2;
    @Bindable
    protected ObservableField<Boolean> mGropShow;
    @Bindable
    protected ObservableField<String> mContext;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;
    @Bindable
    protected ObservableField<Boolean> mTitleShow;
    @NonNull
    public final TextView title;

    /**
     * Each view argument goes to the final field of the same name. _localFieldCount is passed on
     * to ViewDataBinding as the number of observable slots.
     */
    protected FragmentEditDeviceNameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView clear
        , EditText context
        , ConstraintLayout dialogCl
        , ConstraintLayout dialogClRoot
        , Guideline gline1
        , Guideline line2
        , TextView textLeft
        , TextView textRight
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.context = context;
        this.dialogCl = dialogCl;
        this.dialogClRoot = dialogClRoot;
        this.gline1 = gline1;
        this.line2 = line2;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.title = title;
    }
    public abstract void setContext(@Nullable ObservableField<String> Context);
    @Nullable
    public ObservableField<Boolean> getGropShow() {
        return mGropShow;
    }
    @Nullable
    public ObservableField<String> getContext() {
        // Returns whatever setContext last stored, or null if nothing was stored.
        return mContext;
    }

    @Nullable
    public ObservableField<Boolean> getTitleShow() {
        return mTitleShow;
    }

    public abstract void setGropShow(@Nullable ObservableField<Boolean> GropShow);
    public abstract void setTitleShow(@Nullable ObservableField<Boolean> TitleShow);
    @NonNull
    public static FragmentEditDeviceNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditDeviceNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_edit_device_name_layout with root as the parent for layout params,
        // attaching the view only when attachToRoot is true.
        return ViewDataBinding.<FragmentEditDeviceNameLayoutBinding>inflateInternal(inflater, R.layout.fragment_edit_device_name_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEditDeviceNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditDeviceNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflated view gets no parent layout params and stays detached.
        return ViewDataBinding.<FragmentEditDeviceNameLayoutBinding>inflateInternal(inflater, R.layout.fragment_edit_device_name_layout, null, false, component);
    }
    public static FragmentEditDeviceNameLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEditDeviceNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_edit_device_name_layout; the cast yields the
        // binding for that layout.
        return (FragmentEditDeviceNameLayoutBinding)bind(component, view, R.layout.fragment_edit_device_name_layout);
    }
}
