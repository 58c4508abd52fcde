/*
 * Stores five views of the drive settings layout in the fragment: a TitleView, a SeekBar, the
 * TextView next to it, and two Switches. unbind sets all five back to null. The constructor
 * expects the inflated layout as source.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of DriveSetFragment to the views of its layout.
 */
public class DriveSetFragment_ViewBinding implements Unbinder {
  private DriveSetFragment target;

  @UiThread
  public DriveSetFragment_ViewBinding(DriveSetFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", com.ml.yunmonitord.view.TitleView.class);
    // Only the reference is stored here. No range, progress or listener is set on the SeekBar.
    target.alarmTimeSb = Utils.findRequiredViewAsType(source, R.id.alarm_time_sb, "field 'alarmTimeSb'", android.widget.SeekBar.class);
    target.alarmTimeNow = Utils.findRequiredViewAsType(source, R.id.alarm_time_now, "field 'alarmTimeNow'", android.widget.TextView.class);
    target.audibleAlarmSw = Utils.findRequiredViewAsType(source, R.id.audible_alarm_sw, "field 'audibleAlarmSw'", android.widget.Switch.class);
    target.lightAlarmSw = Utils.findRequiredViewAsType(source, R.id.light_alarm_sw, "field 'lightAlarmSw'", android.widget.Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.title = null;
    target.alarmTimeSb = null;
    target.alarmTimeNow = null;
    target.audibleAlarmSw = null;
    target.lightAlarmSw = null;
  }
}
