/*
 * Connects AlarmConfigTimeFragment to its layout. The constructor finds seventeen views under the
 * given root by id and writes them into the fragment's fields: a back button, a title, an alarm
 * row with its Switch, three radio buttons, and four start/end time text pairs inside a containing
 * layout. unbind reverses this by nulling every field. Fields bound here are valid only between
 * construction and unbind, and unbind may run just once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AlarmConfigTimeFragment to the views of its layout.
 */
public class AlarmConfigTimeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment so unbind can reach its fields; it is set to null there, and that null is
   * what blocks a second unbind.
   */
  private AlarmConfigTimeFragment target;

  @UiThread
  public AlarmConfigTimeFragment_ViewBinding(AlarmConfigTimeFragment target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException if the id is missing or the view has another
    // class, and the message names the quoted field, so any layout edit must keep these ids and
    // view types.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_title, "field 'mTitleTextView'", android.widget.TextView.class);
    target.mAlarmLinearLayout = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_alarm_ly, "field 'mAlarmLinearLayout'", android.widget.LinearLayout.class);
    target.mAlarmSwitch = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_alarm_sw, "field 'mAlarmSwitch'", android.widget.Switch.class);
    target.mAlarmAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_alarm_allly, "field 'mAlarmAllLinearLayout'", android.widget.LinearLayout.class);
    // The three RadioButtons are bound as separate fields; nothing here groups them, so any
    // exclusive checking comes from the layout.
    target.mTimeRb1 = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_rb1, "field 'mTimeRb1'", android.widget.RadioButton.class);
    target.mTimeRb2 = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_rb2, "field 'mTimeRb2'", android.widget.RadioButton.class);
    target.mTimeRb3 = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_rb3, "field 'mTimeRb3'", android.widget.RadioButton.class);
    target.mDuanLinearLayout = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_duan_ly, "field 'mDuanLinearLayout'", android.widget.LinearLayout.class);
    // Start and end time views pair up by their digit: stv1 with etv1, and so on up to stv4 with
    // etv4, each going to the Stime/Etime field with the same number.
    target.mStime1TextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_stv1, "field 'mStime1TextView'", android.widget.TextView.class);
    target.mEtime1TextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_etv1, "field 'mEtime1TextView'", android.widget.TextView.class);
    target.mStime2TextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_stv2, "field 'mStime2TextView'", android.widget.TextView.class);
    target.mEtime2TextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_etv2, "field 'mEtime2TextView'", android.widget.TextView.class);
    target.mStime3TextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_stv3, "field 'mStime3TextView'", android.widget.TextView.class);
    target.mEtime3TextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_etv3, "field 'mEtime3TextView'", android.widget.TextView.class);
    target.mStime4TextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_stv4, "field 'mStime4TextView'", android.widget.TextView.class);
    target.mEtime4TextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_time_etv4, "field 'mEtime4TextView'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmConfigTimeFragment target = this.target;
    // Fails on a repeated unbind rather than nulling the fields of an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding no longer refers to the fragment even
    // while the view fields are being nulled.
    this.target = null;

    // Nulling each bound field drops the fragment's references to the old view tree.
    target.mBackView = null;
    target.mTitleTextView = null;
    target.mAlarmLinearLayout = null;
    target.mAlarmSwitch = null;
    target.mAlarmAllLinearLayout = null;
    target.mTimeRb1 = null;
    target.mTimeRb2 = null;
    target.mTimeRb3 = null;
    target.mDuanLinearLayout = null;
    target.mStime1TextView = null;
    target.mEtime1TextView = null;
    target.mStime2TextView = null;
    target.mEtime2TextView = null;
    target.mStime3TextView = null;
    target.mEtime3TextView = null;
    target.mStime4TextView = null;
    target.mEtime4TextView = null;
  }
}
