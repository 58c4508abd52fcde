/*
 * Connects AIPersonSet4NVRFragment to its layout. The constructor finds each view in source by id
 * and assigns it to a field of the fragment, and unbind sets the same fields back to null. Every
 * lookup is required, so a missing id or a view of another type makes ButterKnife throw, with the
 * quoted field description in the message. Field names do not always follow the ids: for example,
 * person_alarm_ly5 feeds mAlarmLayout1. When changing the layout, go by the id.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIPersonSet4NVRFragment to the views of its layout.
 */
public class AIPersonSet4NVRFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; null after unbind, which marks the binding as
   * released.
   */
  private AIPersonSet4NVRFragment target;

  /**
   * Runs on the UI thread once the fragment's view exists, since source is searched for every id
   * below.
   */
  @UiThread
  public AIPersonSet4NVRFragment_ViewBinding(AIPersonSet4NVRFragment target, View source) {
    // Kept so unbind can reach the same fields later.
    this.target = target;

    target.mBackView = Utils.findRequiredViewAsType(source, R.id.person_nvr_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_save, "field 'mSaveTextView'", android.widget.TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_time, "field 'mTimeLayout'", android.widget.LinearLayout.class);
    target.mZoneLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_zone, "field 'mZoneLayout'", android.widget.LinearLayout.class);
    target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_link, "field 'mLinkLayout'", android.widget.LinearLayout.class);
    // Bound as plain View, like the two cover ids below, so the layout may use any view type for
    // these ids.
    target.mPersonAlarmSoundLy = Utils.findRequiredViewAsType(source, R.id.person_alarm_sound_ly, "field 'mPersonAlarmSoundLy'", android.view.View.class);
    target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly, "field 'mAlarmLayout'", android.widget.LinearLayout.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_iv, "field 'mAlarmImageView'", android.widget.ImageView.class);
    target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_all_ly, "field 'mAlarmAllLayout'", android.widget.LinearLayout.class);
    target.mAlarmTextView = Utils.findRequiredViewAsType(source, R.id.person_alarm_sound_tv, "field 'mAlarmTextView'", android.widget.TextView.class);
    target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly3, "field 'mAlarmLayout3'", android.widget.LinearLayout.class);
    target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly5, "field 'mAlarmLayout1'", android.widget.LinearLayout.class);
    target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly4, "field 'mAlarmLayout4'", android.widget.LinearLayout.class);
    // Uses the app's own GridView4NoScroll; the view under this id must be that class or a
    // subclass.
    target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_gv, "field 'mAlarmGridView'", com.ml.yunmonitord.view.GridView4NoScroll.class);
    // The Light4 switch sits on person_alarm_sw4, while mAlarmSwitch1 sits on person_alarm_sw3.
    target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw4, "field 'mAlarmSwitchLight4'", android.widget.Switch.class);
    target.mAlarmSwitch1 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw3, "field 'mAlarmSwitch1'", android.widget.Switch.class);
    target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_sw2, "field 'mAlarmSwitch2'", android.widget.Switch.class);
    target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_simi_ly, "field 'mSimiLayout'", android.widget.LinearLayout.class);
    target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.person_nvr_simi_iv, "field 'mSimiImageView'", android.widget.ImageView.class);
    target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.person_nvr_simi_bar_ly, "field 'mSimiLayout1'", android.widget.LinearLayout.class);
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.person_nvr_sw1, "field 'mEnableSwitch'", android.widget.Switch.class);
    target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_enabletv1, "field 'mIsenableTextView'", android.widget.TextView.class);
    target.mCover1Layout = Utils.findRequiredViewAsType(source, R.id.person_nvr_cover1, "field 'mCover1Layout'", android.view.View.class);
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_cover, "field 'mCoverLayout'", android.view.View.class);
    target.mMinSizeEditText = Utils.findRequiredViewAsType(source, R.id.person_nvr_et1, "field 'mMinSizeEditText'", android.widget.EditText.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.person_nvr_sb, "field 'mSeekBar'", android.widget.SeekBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.person_nvr_progress, "field 'mProgressText'", android.widget.TextView.class);
    target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_ch_ly, "field 'mCHLayout'", android.widget.LinearLayout.class);
    target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_ch, "field 'mCHTextView'", android.widget.TextView.class);
  }

  /**
   * Call once, when the fragment's view goes away; the fields then read null until a new binding
   * is made.
   */
  @Override
  @CallSuper
  public void unbind() {
    AIPersonSet4NVRFragment target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Dropping these references lets the old views be collected; code that touches these fields
    // after unbind finds null.
    target.mBackView = null;
    target.mSaveTextView = null;
    target.mTimeLayout = null;
    target.mZoneLayout = null;
    target.mLinkLayout = null;
    target.mPersonAlarmSoundLy = null;
    target.mAlarmLayout = null;
    target.mAlarmImageView = null;
    target.mAlarmAllLayout = null;
    target.mAlarmTextView = null;
    target.mAlarmLayout3 = null;
    target.mAlarmLayout1 = null;
    target.mAlarmLayout4 = null;
    target.mAlarmGridView = null;
    target.mAlarmSwitchLight4 = null;
    target.mAlarmSwitch1 = null;
    target.mAlarmSwitch2 = null;
    target.mSimiLayout = null;
    target.mSimiImageView = null;
    target.mSimiLayout1 = null;
    target.mEnableSwitch = null;
    target.mIsenableTextView = null;
    target.mCover1Layout = null;
    target.mCoverLayout = null;
    target.mMinSizeEditText = null;
    target.mSeekBar = null;
    target.mProgressText = null;
    target.mCHLayout = null;
    target.mCHTextView = null;
  }
}
