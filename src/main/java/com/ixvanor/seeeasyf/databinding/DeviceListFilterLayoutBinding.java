/*
 * Declares the views and three observable variables of the device list filter layout: integer mode
 * and sort selections and a total string. Subclasses implement the setters, and the getters only
 * return the stored fields. Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.device_list_filter_layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class DeviceListFilterLayoutBinding extends ViewDataBinding {
  /**
   * The views are public, final and non-null, and each is assigned once in the constructor from
   * the subclass's mapped array.
   */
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
   * These fields are protected so the subclass's setters can assign them; the getters return null
   * until a setter has run.
   */
  protected ObservableField<Integer> mode;

  protected ObservableField<Integer> sort;

  /**
   * Because total already names the TextView, the field for the total variable is totalValue, and
   * getTotal and setTotal use it.
   */
  protected ObservableField<String> totalValue;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and it is passed
   * straight to ViewDataBinding.
   */
  protected DeviceListFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gl, TextView modeBig, TextView modeSmall, TextView sortDefault, TextView sortOnline,
      TextView sortUser, TextView total, TextView tv, TextView tv2) {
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

  public abstract void setMode(@Nullable ObservableField<Integer> mode);

  @Nullable
  public ObservableField<Integer> getMode() {
    return mode;
  }

  public abstract void setSort(@Nullable ObservableField<Integer> sort);

  @Nullable
  public ObservableField<Integer> getSort() {
    return sort;
  }

  public abstract void setTotal(@Nullable ObservableField<String> total);

  @Nullable
  public ObservableField<String> getTotal() {
    return totalValue;
  }

  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is not attached to
    // any view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_list_filter_layout, null, false, component);
  }

  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed through unchanged, so the inflated layout is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_list_filter_layout, root, attachToRoot, component);
  }

  public static DeviceListFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated view of this layout instead of inflating a new one.
    return (DeviceListFilterLayoutBinding)bind(component, view, R.layout.device_list_filter_layout);
  }
}
