/*
 * Binds the 28 views of the alarm settings screen into the fragment. These are switches, seek bars
 * and text labels for the alarm, sen, type, person, light, voice and red-blue light settings, plus
 * back and save controls and a region layout. The constructor fills every field from the source
 * view, and unbind clears all of them once, throwing if called again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AlarmConfigFragment to the views of its layout.
 */
public class AlarmConfigFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it first and relies on that to reject repeated calls.
   */
  private AlarmConfigFragment target;

  /**
   * Annotated for the main thread. source is the root whose subtree is searched, so every id must
   * exist under it or construction throws.
   */
  @UiThread
  public AlarmConfigFragment_ViewBinding(AlarmConfigFragment target, View source) {
    this.target = target;

    // Back is an ImageView and save a TextView. Both are found under ids prefixed alarm_config_.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.alarm_config_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mSaveView = Utils.findRequiredViewAsType(source, R.id.alarm_config_save, "field 'mSaveView'", android.widget.TextView.class);
    target.mAlarmSwitch = Utils.findRequiredViewAsType(source, R.id.alarm_config_alarm_sw, "field 'mAlarmSwitch'", android.widget.Switch.class);
    target.mAllLinearLayout = Utils.findRequiredViewAsType(source, R.id.alarm_config_all_ly, "field 'mAllLinearLayout'", android.widget.LinearLayout.class);
    // Most SeekBar and Switch fields have a TextView found under the matching _tv id, for example
    // alarm_config_sen_sb with alarm_config_sen_tv.
    target.mSenSeekBar = Utils.findRequiredViewAsType(source, R.id.alarm_config_sen_sb, "field 'mSenSeekBar'", android.widget.SeekBar.class);
    target.mSenTextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_sen_tv, "field 'mSenTextView'", android.widget.TextView.class);
    target.mTypeSwitch = Utils.findRequiredViewAsType(source, R.id.alarm_config_type_sw, "field 'mTypeSwitch'", android.widget.Switch.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_type_tv, "field 'mTypeTextView'", android.widget.TextView.class);
    target.mPersonLinearLayout = Utils.findRequiredViewAsType(source, R.id.alarm_config_person_ly, "field 'mPersonLinearLayout'", android.widget.LinearLayout.class);
    target.mPersonSwitch = Utils.findRequiredViewAsType(source, R.id.alarm_config_person_sw, "field 'mPersonSwitch'", android.widget.Switch.class);
    target.mPersonTextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_person_tv, "field 'mPersonTextView'", android.widget.TextView.class);
    target.mMsgLinearLayout = Utils.findRequiredViewAsType(source, R.id.alarm_config_msg_ly, "field 'mMsgLinearLayout'", android.widget.LinearLayout.class);
    target.mLightSwitch = Utils.findRequiredViewAsType(source, R.id.alarm_config_light_sw, "field 'mLightSwitch'", android.widget.Switch.class);
    target.mLightTextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_light_tv, "field 'mLightTextView'", android.widget.TextView.class);
    target.mLightSeekBar = Utils.findRequiredViewAsType(source, R.id.alarm_config_light_sb, "field 'mLightSeekBar'", android.widget.SeekBar.class);
    // This field is bound as a plain View, not a LinearLayout, so only View methods are reachable
    // through it without a cast. The same holds for mVoiceTimeLinearLayout and the two red-blue
    // light containers.
    target.mLightTimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.alarm_config_light_time_ly, "field 'mLightTimeLinearLayout'", android.view.View.class);
    target.mLightTimeTextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_light_time_tv, "field 'mLightTimeTextView'", android.widget.TextView.class);
    target.mVoiceSwitch = Utils.findRequiredViewAsType(source, R.id.alarm_config_voice_sw, "field 'mVoiceSwitch'", android.widget.Switch.class);
    target.mVoiceSeekBar = Utils.findRequiredViewAsType(source, R.id.alarm_config_voice_sb, "field 'mVoiceSeekBar'", android.widget.SeekBar.class);
    target.mVoiceTextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_voice_tv, "field 'mVoiceTextView'", android.widget.TextView.class);
    target.mVoiceTimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.alarm_config_voice_time_ly, "field 'mVoiceTimeLinearLayout'", android.view.View.class);
    target.mVoiceTimeTextView = Utils.findRequiredViewAsType(source, R.id.alarm_config_voice_time_tv, "field 'mVoiceTimeTextView'", android.widget.TextView.class);
    target.mVoiceSetLinearLayout = Utils.findRequiredViewAsType(source, R.id.alarm_config_voice_set_ly, "field 'mVoiceSetLinearLayout'", android.widget.LinearLayout.class);
    // mRedBlueLightLy2 takes the id alarm_config_red_blue_light_ly, and mRedBlueLightLy on the
    // next line takes alarm_config_red_blue_light_time_ly. The numeral is on the field bound to
    // the id without _time.
    target.mRedBlueLightLy2 = Utils.findRequiredViewAsType(source, R.id.alarm_config_red_blue_light_ly, "field 'mRedBlueLightLy2'", android.view.View.class);
    target.mRedBlueLightLy = Utils.findRequiredViewAsType(source, R.id.alarm_config_red_blue_light_time_ly, "field 'mRedBlueLightLy'", android.view.View.class);
    target.mRedBlueLightSw = Utils.findRequiredViewAsType(source, R.id.alarm_config_red_blue_light_sw, "field 'mRedBlueLightSw'", android.widget.Switch.class);
    target.mRedBlueLightTV = Utils.findRequiredViewAsType(source, R.id.alarm_config_red_blue_light_time_tv, "field 'mRedBlueLightTV'", android.widget.TextView.class);
    // mRegion uses the id region without the alarm_config_ prefix and is typed as the
    // support-library ConstraintLayout, so the view under that id must be that class or a
    // subclass.
    target.mRegion = Utils.findRequiredViewAsType(source, R.id.region, "field 'mRegion'", android.support.constraint.ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets makes the guard above reject every later
    // call.
    this.target = null;

    target.mBackView = null;
    target.mSaveView = null;
    target.mAlarmSwitch = null;
    target.mAllLinearLayout = null;
    target.mSenSeekBar = null;
    target.mSenTextView = null;
    target.mTypeSwitch = null;
    target.mTypeTextView = null;
    target.mPersonLinearLayout = null;
    target.mPersonSwitch = null;
    target.mPersonTextView = null;
    target.mMsgLinearLayout = null;
    target.mLightSwitch = null;
    target.mLightTextView = null;
    target.mLightSeekBar = null;
    target.mLightTimeLinearLayout = null;
    target.mLightTimeTextView = null;
    target.mVoiceSwitch = null;
    target.mVoiceSeekBar = null;
    target.mVoiceTextView = null;
    target.mVoiceTimeLinearLayout = null;
    target.mVoiceTimeTextView = null;
    target.mVoiceSetLinearLayout = null;
    target.mRedBlueLightLy2 = null;
    target.mRedBlueLightLy = null;
    target.mRedBlueLightSw = null;
    target.mRedBlueLightTV = null;
    // Once this runs, all of the fragment's view fields are null, so code that dereferences them
    // after unbind gets a NullPointerException.
    target.mRegion = null;
  }
}
