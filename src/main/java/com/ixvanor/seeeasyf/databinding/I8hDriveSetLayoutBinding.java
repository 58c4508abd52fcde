/*
 * Declares the typed view handles and the bean variable for the drive-settings layout, along with
 * the static entry points that create a binding for it. The inflate overloads build a new view
 * tree from the layout, and the bind overloads wrap an already inflated one. In both cases a
 * concrete subclass fills the final view fields through the protected constructor. Callers then
 * hand a DriveSetBean to setBean, which the subclass turns into view updates.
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

public abstract class I8hDriveSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alarmTimeCl;

  @NonNull
  public final ConstraintLayout lightAlarmCl;

  @NonNull
  public final TextView micTv;

  @NonNull
  public final TextView micTv2;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar seekbarMic;

  @NonNull
  public final ConstraintLayout soundAlarmCl;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Holds the last value passed to setBean; getBean reads it back, and it may be null.
   */
  protected DriveSetBean bean;

  /**
   * Passes the observed-field count to ViewDataBinding and stores each view handle once; the
   * fields are final, so the views must already exist when the binding is built.
   */
  protected I8hDriveSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static I8hDriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<I8hDriveSetLayoutBinding>inflateInternal(inflater, R.layout.i8h_drive_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hDriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDriveSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<I8hDriveSetLayoutBinding>inflateInternal(inflater, R.layout.i8h_drive_set_layout, null, false, component);
  }

  public static I8hDriveSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDriveSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up against this layout id, so it should come from that layout.
    return (I8hDriveSetLayoutBinding)bind(component, view, R.layout.i8h_drive_set_layout);
  }
}
