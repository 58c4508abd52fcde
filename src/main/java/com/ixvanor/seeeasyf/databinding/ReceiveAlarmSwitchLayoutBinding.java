/*
 * Exposes the views of the receive_alarm_switch_layout layout as final fields, and holds one
 * integer observable, bean, that a concrete subclass turns into an on/off switch image. Instances
 * come only from the static inflate and bind methods, which pass the layout id to ViewDataBinding
 * so that it can build the subclass. Callers then hand bean to setBean, and the view updates on
 * the next binding pass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class ReceiveAlarmSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView goto1;

  @NonNull
  public final ConstraintLayout soundAlarmCl;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  /**
   * Stays null until setBean is called; the subclass assigns it there, so getBean returns exactly
   * the field that was last set, or null.
   */
  protected ObservableField<Integer> bean;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1, the single slot used for bean.
   */
  protected ReceiveAlarmSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, AppCompatTextView goto1, ConstraintLayout soundAlarmCl,
      TitleViewForStandard title, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.goto1 = goto1;
    this.soundAlarmCl = soundAlarmCl;
    this.title = title;
    this.tv = tv;
  }

  public abstract void setBean(@Nullable ObservableField<Integer> bean);

  @Nullable
  public ObservableField<Integer> getBean() {
    return bean;
  }

  @NonNull
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the layout is built with no parent and is not
    // attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ReceiveAlarmSwitchLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.receive_alarm_switch_layout, null, false, component);
  }

  @NonNull
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, inflation adds the root to parent; when it is false, parent
    // still supplies the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ReceiveAlarmSwitchLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.receive_alarm_switch_layout, parent, attachToParent, component);
  }

  public static ReceiveAlarmSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiveAlarmSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated, rather than inflating a new one.
    return (ReceiveAlarmSwitchLayoutBinding) ViewDataBinding.bind(component, view, R.layout.receive_alarm_switch_layout);
  }
}
