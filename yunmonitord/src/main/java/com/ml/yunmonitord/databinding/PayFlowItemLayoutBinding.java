/*
 * Declares the typed handle for pay_flow_item_layout: four public text views and a bindable
 * TrafficPackageBean with a getter, plus an abstract setBean for a concrete binding class. Its
 * static inflate and bind helpers all go through the data binding framework with this layout id,
 * and the shorter overloads pass DataBindingUtil.getDefaultComponent().
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.TrafficPackageBean;

public abstract class PayFlowItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView tv;
  @NonNull
  public final TextView tv2;
  @NonNull
  public final TextView tv3;
  @NonNull
  public final TextView tv4;
  /**
   * Protected so an implementing class can assign it in setBean; getBean returns whatever was last
   * stored there, and is null before any set.
   */
  @Bindable
    protected TrafficPackageBean mBean;

    protected PayFlowItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv
        , TextView tv2
        , TextView tv3
        , TextView tv4
    ) {
        // _localFieldCount tells the framework how many observable slots the implementing class
        // will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }
    /**
     * Implementations decide how the bean's values reach the four text views; this class only
     * keeps the field and its getter.
     */
    public abstract void setBean(@Nullable TrafficPackageBean Bean);

    @Nullable
    public TrafficPackageBean getBean() {
        return mBean;
    }

    @NonNull
    public static PayFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal is given this layout's id.
        return (PayFlowItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_flow_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static PayFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root view.
        return (PayFlowItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pay_flow_item_layout, null, false, component);
    }
    public static PayFlowItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayFlowItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout rather than inflating a new one.
        return (PayFlowItemLayoutBinding)bind(component, view, R.layout.pay_flow_item_layout);
    }
}
