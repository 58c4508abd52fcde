/*
 * Declares the typed views and observable inputs of a device-list filter layout: a Guideline and
 * eight TextViews, plus mode, total and sort values held in ObservableField. The setters are
 * abstract, so a concrete subclass decides how each value reaches the views. Static inflate and
 * bind methods create the binding from R.layout.device_list_filter_layout, either by inflating it
 * or by wrapping a view that already exists.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class DeviceListFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl;

  @NonNull
  public final TextView modeBig;

  @NonNull
  public final TextView modeSmall;

  @NonNull
  public final TextView sortDefault;

  @NonNull
  public final TextView sortOnline;

  @NonNull
  public final TextView sortUser;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * The three observed inputs stay null until their setters run, so each getter below may return
   * null.
   */
  @Bindable
  protected ObservableField<Integer> mMode;

  @Bindable
  protected ObservableField<String> mTotal;

  @Bindable
  protected ObservableField<Integer> mSort;

  /**
   * Stores views already found in the layout; _localFieldCount tells the superclass how many
   * observed values it must track.
   */
  protected DeviceListFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gl, TextView modeBig, TextView modeSmall, TextView sortDefault,
      TextView sortOnline, TextView sortUser, TextView total, TextView tv, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl = gl;
    this.modeBig = modeBig;
    this.modeSmall = modeSmall;
    this.sortDefault = sortDefault;
    this.sortOnline = sortOnline;
    this.sortUser = sortUser;
    this.total = total;
    this.tv = tv;
    this.tv2 = tv2;
  }

  @Nullable
  public ObservableField<Integer> getMode() {
    return mMode;
  }

  @Nullable
  public ObservableField<String> getTotal() {
    return mTotal;
  }

  @Nullable
  public ObservableField<Integer> getSort() {
    return mSort;
  }

  public abstract void setMode(@Nullable ObservableField<Integer> mode);

  public abstract void setTotal(@Nullable ObservableField<String> total);

  public abstract void setSort(@Nullable ObservableField<Integer> sort);

  /**
   * Uses the default binding component; as with LayoutInflater, attachToRoot true adds the
   * inflated layout to root.
   */
  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeviceListFilterLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_list_filter_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the root view itself.
   */
  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DeviceListFilterLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_list_filter_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DeviceListFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding is built for the view before the cast.
    return (DeviceListFilterLayoutBinding)bind(component, view, R.layout.device_list_filter_layout);
  }
}
