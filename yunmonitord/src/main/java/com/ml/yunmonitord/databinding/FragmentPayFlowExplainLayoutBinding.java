/*
 * Declares the public view fields for the pay-flow explain layout and static factories that either
 * inflate that layout or bind an existing view of it. Each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload that takes one. Every path
 * therefore ends in ViewDataBinding with R.layout.fragment_pay_flow_explain_layout.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public abstract class FragmentPayFlowExplainLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ccid1;
    @NonNull
    public final android.widget.ImageView ccid2;
    @NonNull
    public final android.widget.ImageView ccid3;
    @NonNull
    public final android.support.constraint.Guideline gl;
    @NonNull
    public final android.widget.TextView iSee;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tv2;
    /**
     * The subclass resolves the seven views from the inflated hierarchy and passes them here;
     * _localFieldCount is the number of observable fields it watches.
     */
    protected FragmentPayFlowExplainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ccid1
        , android.widget.ImageView ccid2
        , android.widget.ImageView ccid3
        , android.support.constraint.Guideline gl
        , android.widget.TextView iSee
        , android.widget.TextView tv
        , android.widget.TextView tv2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ccid1 = ccid1;
        this.ccid2 = ccid2;
        this.ccid3 = ccid3;
        this.gl = gl;
        this.iSee = iSee;
        this.tv = tv;
        this.tv2 = tv2;
    }
    @NonNull
    public static FragmentPayFlowExplainLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayFlowExplainLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root supplies layout parameters, and the inflated view is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentPayFlowExplainLayoutBinding>inflateInternal(inflater, R.layout.fragment_pay_flow_explain_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPayFlowExplainLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayFlowExplainLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attach, so the caller must add the returned root view to a
        // hierarchy.
        return ViewDataBinding.<FragmentPayFlowExplainLayoutBinding>inflateInternal(inflater, R.layout.fragment_pay_flow_explain_layout, null, false, component);
    }
    public static FragmentPayFlowExplainLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPayFlowExplainLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentPayFlowExplainLayoutBinding)bind(component, view, R.layout.fragment_pay_flow_explain_layout);
    }
}
