/*
 * Declares the pay-flow layout's public view fields and two bindable model variables, a
 * DeviceInfoBean and a TrafficPackageBean, plus static factories that inflate or bind the layout.
 * The setters are abstract so the concrete binding can mark its dirty bits and request a rebind
 * when a model is replaced. The getters just return the stored fields. Inflate and bind overloads
 * without a component supply DataBindingUtil's default component, and all of them end in
 * R.layout.fragment_pay_flow_layout.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.TrafficPackageBean;

public abstract class FragmentPayFlowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout cl;
    @NonNull
    public final android.support.constraint.ConstraintLayout cl1;
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    public final android.widget.ImageView im;
    @NonNull
    public final android.widget.TextView pay;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout sl;
    @NonNull
    public final com.ml.yunmonitord.view.TitleViewForStandard title;
    @NonNull
    public final android.widget.TextView tt;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tv6;
    @NonNull
    public final android.widget.TextView tv7;
    /**
     * Set only through setInfo in the concrete binding, which also observes it for property
     * changes.
     */
    @Bindable
    protected DeviceInfoBean mInfo;
    /**
     * Set through setTraffic, which stores it without observing it, so only replacing it triggers
     * a rebind.
     */
    @Bindable
    protected TrafficPackageBean mTraffic;

    /**
     * The subclass passes the seventeen views in declaration order; _localFieldCount is how many
     * observable fields it watches.
     */
    protected FragmentPayFlowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout cl
        , android.support.constraint.ConstraintLayout cl1
        , android.widget.FrameLayout fl
        , android.widget.ImageView im
        , android.widget.TextView pay
        , android.support.v7.widget.RecyclerView rv
        , android.support.v4.widget.SwipeRefreshLayout sl
        , com.ml.yunmonitord.view.TitleViewForStandard title
        , android.widget.TextView tt
        , android.widget.TextView tv
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
        , android.widget.TextView tv5
        , android.widget.TextView tv6
        , android.widget.TextView tv7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.cl1 = cl1;
        this.fl = fl;
        this.im = im;
        this.pay = pay;
        this.rv = rv;
        this.sl = sl;
        this.title = title;
        this.tt = tt;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind; null is allowed.
     */
    public abstract void setInfo(@Nullable com.ml.yunmonitord.model.DeviceInfoBean Info);
    @Nullable
    public DeviceInfoBean getInfo() {
        return mInfo;
    }
    /**
     * Same contract as setInfo, applied to the traffic package.
     */
    public abstract void setTraffic(@Nullable com.ml.yunmonitord.model.TrafficPackageBean Traffic);
    @Nullable
    public TrafficPackageBean getTraffic() {
        return mTraffic;
    }
    @NonNull
    public static FragmentPayFlowLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayFlowLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root supplies layout parameters, and the result is added to root only when attachToRoot
        // is true.
        return ViewDataBinding.<FragmentPayFlowLayoutBinding>inflateInternal(inflater, R.layout.fragment_pay_flow_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPayFlowLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPayFlowLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return ViewDataBinding.<FragmentPayFlowLayoutBinding>inflateInternal(inflater, R.layout.fragment_pay_flow_layout, null, false, component);
    }
    public static FragmentPayFlowLayoutBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPayFlowLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentPayFlowLayoutBinding)bind(component, view, R.layout.fragment_pay_flow_layout);
    }
}
