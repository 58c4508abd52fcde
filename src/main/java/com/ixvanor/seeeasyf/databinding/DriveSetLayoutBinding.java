/*
 * Abstract binding for drive_set_layout. It exposes four ConstraintLayout containers, two text
 * views, a SeekBar and a title view, plus one bindable DriveSetBean. Setting the bean is left to a
 * subclass. This class stores the views, returns the bean and provides inflate and bind factories
 * for the layout.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DriveSetBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DriveSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alarmTimeCl;

  @NonNull
  public final ConstraintLayout lightAlarmCl;

  @NonNull
  public final TextView micTv;

  @NonNull
  public final TextView micTv2;

  /**
   * Assigned from its own constructor argument, separately from the _root handed to the superclass
   * that getRoot() returns.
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
   * Assigned only by the subclass's setBean; getBean returns whatever was last stored, which is
   * null before any call.
   */
  protected DriveSetBean bean;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already located.
   */
  protected DriveSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alarmTimeCl, ConstraintLayout lightAlarmCl, TextView micTv, TextView micTv2,
      ConstraintLayout root, SeekBar seekbarMic, ConstraintLayout soundAlarmCl,
      TitleViewForStandard title) {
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

  public abstract void setBean(@Nullable DriveSetBean bean);

  @Nullable
  public DriveSetBean getBean() {
    return bean;
  }

  @NonNull
  public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DriveSetLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drive_set_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DriveSetLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.drive_set_layout, null, false, component);
  }

  /**
   * Binds to an existing view from drive_set_layout instead of inflating; the cast assumes the
   * view came from that layout.
   */
  public static DriveSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriveSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DriveSetLayoutBinding)bind(component, view, R.layout.drive_set_layout);
  }
}
