/*
 * Exposes typed references to eight views of R.layout.fragment_device_set_drive_set_layout,
 * together with one bindable DriveSetBean variable. The protected constructor receives the views
 * from FragmentDeviceSetDriveSetLayoutBindingImpl, which also implements setBean; getBean returns
 * whatever that stored. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing view. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DriveSetBean;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentDeviceSetDriveSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alarmTimeCl;

  @NonNull
  public final ConstraintLayout lightAlarmCl;

  @NonNull
  public final TextView micTv;

  @NonNull
  public final TextView micTv2;

  /**
   * This is the layout's outermost ConstraintLayout (slot 0 in the Impl), not the parent ViewGroup
   * that inflate takes.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar seekbarMic;

  @NonNull
  public final ConstraintLayout soundAlarmCl;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Set only through setBean, which also registers the bean for change tracking. It may be null,
   * in which case the bound values fall back to their defaults in executeBindings.
   */
  @Bindable
  protected DriveSetBean mBean;

  /**
   * The Impl passes 1 for _localFieldCount, because the bean is the only object it observes.
   */
  protected FragmentDeviceSetDriveSetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout alarmTimeCl, ConstraintLayout lightAlarmCl,
      TextView micTv, TextView micTv2, ConstraintLayout root, SeekBar seekbarMic,
      ConstraintLayout soundAlarmCl, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTimeCl = alarmTimeCl;
    this.lightAlarmCl = lightAlarmCl;
    this.micTv = micTv;
    this.micTv2 = micTv2;
    this.root = root;
    this.seekbarMic = seekbarMic;
    this.soundAlarmCl = soundAlarmCl;
    this.title = title;
  }

  /**
   * Implementations must store the bean in mBean, observe it and schedule a rebind. The Impl does
   * this in that order.
   */
  public abstract void setBean(@Nullable DriveSetBean bean);

  @Nullable
  public DriveSetBean getBean() {
    // Returns null until setBean has been called.
    return mBean;
  }

  @NonNull
  public static FragmentDeviceSetDriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSetDriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSetDriveSetLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_set_drive_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSetDriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSetDriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached, and any layout params from a parent
    // are not applied.
    return ViewDataBinding.<FragmentDeviceSetDriveSetLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_set_drive_set_layout, null, false, component);
  }

  public static FragmentDeviceSetDriveSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSetDriveSetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (FragmentDeviceSetDriveSetLayoutBinding)bind(component, view, R.layout.fragment_device_set_drive_set_layout);
  }
}
