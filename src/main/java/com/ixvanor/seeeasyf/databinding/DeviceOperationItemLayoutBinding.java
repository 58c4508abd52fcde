/*
 * Gives typed access to the device_operation_item_layout layout, whose only exposed view is an
 * IconTextView, and carries no bound variables. The static inflate and bind methods supply
 * DataBindingUtil's default component when none is given. They end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id, and a
 * subclass constructor passes the located IconTextView in.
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
import com.ixvanor.seeeasyf.view.IconTextView;

public abstract class DeviceOperationItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView iconTextView;

  /**
   * The subclass passes the view it located; _localFieldCount is 0 in the implementation because
   * nothing is observed.
   */
  protected DeviceOperationItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconTextView iconTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconTextView = iconTextView;
  }

  @NonNull
  public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the default component is filled
    // in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DeviceOperationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the layout id fixed here; the two-argument
    // form below passes no parent and attachToRoot false.
    return ViewDataBinding.<DeviceOperationItemLayoutBinding>inflateInternal(inflater, R.layout.device_operation_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceOperationItemLayoutBinding>inflateInternal(inflater, R.layout.device_operation_item_layout, null, false, component);
  }

  @Deprecated
  public static DeviceOperationItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of bind for this layout id; the default-component bind above delegates
    // here.
    return (DeviceOperationItemLayoutBinding)bind(component, view, R.layout.device_operation_item_layout);
  }
}
