/*
 * Typed holder for the firmware update display layout. It holds a constraint layout, two divider
 * views, a list view and nine text views, plus one bindable ObservableField<String> named version
 * whose setter is abstract. The implementation stores the field in mVersion and pushes its value
 * into a text view; getVersion returns whatever was last set. All the inflate and bind overloads
 * use the same layout id, and those without a component substitute DataBindingUtil's default one.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

public abstract class FragmentFirwareUpdateShowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout cl;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final ListView rv;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    @Bindable
    protected android.databinding.ObservableField<java.lang.String> mVersion;
    protected FragmentFirwareUpdateShowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout cl
        , View line2
        , View line3
        , ListView rv
        , TextView textLeft
        , TextView textRight
        , TextView title
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , TextView tv4
        , TextView tv5
        , TextView tv6
        ) {
        // _localFieldCount sizes the table of observed fields; the implementation passes 1, for
        // version.
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.line2 = line2;
        this.line3 = line3;
        this.rv = rv;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.title = title;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
    }
    /**
     * The implementation stores the field in mVersion, moves its change listener to the new field
     * and schedules a rebind.
     */
    public abstract void setVersion(@Nullable android.databinding.ObservableField<java.lang.String> Version);
    @Nullable
    public android.databinding.ObservableField<java.lang.String> getVersion() {
        return mVersion;
    }
    @NonNull
    public static FragmentFirwareUpdateShowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirwareUpdateShowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFirwareUpdateShowLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_firware_update_show_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFirwareUpdateShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentFirwareUpdateShowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFirwareUpdateShowLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_firware_update_show_layout, null, false, bindingComponent);
    }
    public static FragmentFirwareUpdateShowLayoutBinding bind(@NonNull View view) {
        // view must come from fragment_firware_update_show_layout, because the lookup below uses
        // that layout id.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFirwareUpdateShowLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFirwareUpdateShowLayoutBinding)bind(bindingComponent, view, com.ml.yunmonitord.R.layout.fragment_firware_update_show_layout);
    }
}
