/*
 * Exposes four views from alarm_push_switch_layout as final fields: the title bar, a
 * ConstraintLayout, a TextView and an android.widget.Switch. Static factories either inflate the
 * layout or wrap a view already inflated from it. Every overload leads to ViewDataBinding's
 * inflateInternal or bind with R.layout.alarm_push_switch_layout, and the generated subclass
 * supplies the found views through the protected constructor.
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

/**
 * Binding for alarm_push_switch_layout (AlarmPushSwitchFragment): the alarm switch row.
 */
public abstract class AlarmPushSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout soundAlarmCl;

  @NonNull
  public final android.widget.TextView soundAlarmTv;

  /**
   * Typed as the framework android.widget.Switch, so code that reads it must use that class, not
   * an AppCompat or Material switch.
   */
  @NonNull
  public final android.widget.Switch soundAlarmSwitch;

  /**
   * The subclass passes slots 1 to 4 in this exact order: title, soundAlarmCl, soundAlarmTv,
   * soundAlarmSwitch. Reordering the parameters without changing that call would assign widgets to
   * the wrong fields.
   */
  protected AlarmPushSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvanor.seeeasyf.view.TitleViewForStandard title,
      androidx.constraintlayout.widget.ConstraintLayout soundAlarmCl,
      android.widget.TextView soundAlarmTv,
      android.widget.Switch soundAlarmSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.soundAlarmCl = soundAlarmCl;
    this.soundAlarmTv = soundAlarmTv;
    this.soundAlarmSwitch = soundAlarmSwitch;
  }

  @NonNull
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. Otherwise root only provides layout
    // parameters and the tree stays detached.
    return ViewDataBinding.<AlarmPushSwitchLayoutBinding>inflateInternal(inflater, R.layout.alarm_push_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it.
    return ViewDataBinding.<AlarmPushSwitchLayoutBinding>inflateInternal(inflater, R.layout.alarm_push_switch_layout, null, false, component);
  }

  public static AlarmPushSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmPushSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of alarm_push_switch_layout.
    return (AlarmPushSwitchLayoutBinding)bind(component, view, R.layout.alarm_push_switch_layout);
  }
}
