/*
 * Connects an AIEbikeSetFragment to the views of its inflated layout, and breaks those links on
 * request. The constructor finds each ebike_ id within the root view passed in, casts it to the
 * field's declared class and writes it into the fragment's package-visible fields. unbind nulls
 * the same fields and drops its reference to the fragment. Both steps share the target reference,
 * which also guards against a second unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIEbikeSetFragment to the views of its layout.
 */
public class AIEbikeSetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor, and unbind sets it back to null, which
   * is how a repeated unbind is detected.
   */
  private AIEbikeSetFragment target;

  /**
   * The UiThread annotation says this must run on the main thread. Every id below must exist
   * within source, because the search does not go outside that view and its children.
   */
  @UiThread
  public AIEbikeSetFragment_ViewBinding(AIEbikeSetFragment target, View source) {
    // Set before the lookups, so the reference is already held even if one of them throws.
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field text in its message, when
    // the id is absent or the view has another class. For example, removing ebike_save from the
    // layout makes construction fail at mSaveTextView, after mBackView has already been assigned.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.ebike_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.ebike_save, "field 'mSaveTextView'", android.widget.TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.ebike_time, "field 'mTimeLayout'", android.widget.LinearLayout.class);
    target.mZoneLayout = Utils.findRequiredViewAsType(source, R.id.ebike_zone, "field 'mZoneLayout'", android.widget.LinearLayout.class);
    target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.ebike_link, "field 'mLinkLayout'", android.widget.LinearLayout.class);
    target.mDetectLayout = Utils.findRequiredViewAsType(source, R.id.ebike_detect, "field 'mDetectLayout'", android.widget.LinearLayout.class);
    target.mTargetLayout = Utils.findRequiredViewAsType(source, R.id.ebike_targettype, "field 'mTargetLayout'", android.widget.LinearLayout.class);
    target.mTargetthanEditText = Utils.findRequiredViewAsType(source, R.id.ebike_et1, "field 'mTargetthanEditText'", android.widget.EditText.class);
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.ebike_sw1, "field 'mEnableSwitch'", android.widget.Switch.class);
    target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.ebike_enabletv1, "field 'mIsenableTextView'", android.widget.TextView.class);
    // This binding has four plain check boxes, where the NVR binding has two; a layout change must
    // keep all four ids.
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.ebike_cb1, "field 'mCheckBox1'", android.widget.CheckBox.class);
    target.mCheckBox2 = Utils.findRequiredViewAsType(source, R.id.ebike_cb2, "field 'mCheckBox2'", android.widget.CheckBox.class);
    target.mCheckBox3 = Utils.findRequiredViewAsType(source, R.id.ebike_cb3, "field 'mCheckBox3'", android.widget.CheckBox.class);
    target.mCheckBox4 = Utils.findRequiredViewAsType(source, R.id.ebike_cb4, "field 'mCheckBox4'", android.widget.CheckBox.class);
    target.mZoneTypeCheckBox1 = Utils.findRequiredViewAsType(source, R.id.ebike_targettype_cb1, "field 'mZoneTypeCheckBox1'", android.widget.CheckBox.class);
    target.mZoneTypeCheckBox2 = Utils.findRequiredViewAsType(source, R.id.ebike_targettype_cb2, "field 'mZoneTypeCheckBox2'", android.widget.CheckBox.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.ebike_sb, "field 'mSeekBar'", android.widget.SeekBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.ebike_progress, "field 'mProgressText'", android.widget.TextView.class);
    // The cover is requested as a plain View, so any widget type at ebike_cover1 is accepted.
    target.mCover1Layout = Utils.findRequiredViewAsType(source, R.id.ebike_cover1, "field 'mCover1Layout'", android.view.View.class);
    target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_ly, "field 'mAlarmLayout'", android.widget.LinearLayout.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_iv, "field 'mAlarmImageView'", android.widget.ImageView.class);
    target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_all_ly, "field 'mAlarmAllLayout'", android.widget.LinearLayout.class);
    target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_ly1, "field 'mAlarmLayout1'", android.widget.LinearLayout.class);
    target.mAlarmLayout2 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_ly2, "field 'mAlarmLayout2'", android.widget.LinearLayout.class);
    target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_ly3, "field 'mAlarmLayout3'", android.widget.LinearLayout.class);
    target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_ly4, "field 'mAlarmLayout4'", android.widget.LinearLayout.class);
    // Alarm rows five and six exist only in this binding, so the layout needs six alarm row ids
    // from ebike_alarm_ly1 to ebike_alarm_ly6.
    target.mAlarmLayout5 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_ly5, "field 'mAlarmLayout5'", android.widget.LinearLayout.class);
    target.mAlarmLayout6 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_ly6, "field 'mAlarmLayout6'", android.widget.LinearLayout.class);
    target.mAlarmTextView = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_tv, "field 'mAlarmTextView'", android.widget.TextView.class);
    target.mAlarmSwitch1 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sw1, "field 'mAlarmSwitch1'", android.widget.Switch.class);
    target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sw2, "field 'mAlarmSwitch2'", android.widget.Switch.class);
    target.mAlarmSwitch3 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sw3, "field 'mAlarmSwitch3'", android.widget.Switch.class);
    target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sw4, "field 'mAlarmSwitchLight4'", android.widget.Switch.class);
    target.mAlarmSeekBar = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sb, "field 'mAlarmSeekBar'", android.widget.SeekBar.class);
    // The view at ebike_alarm_gv must be the project's GridView4NoScroll or a subclass of it; a
    // plain GridView fails the type check.
    target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_gv, "field 'mAlarmGridView'", com.ml.yunmonitord.view.GridView4NoScroll.class);
    target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.ebike_simi_ly, "field 'mSimiLayout'", android.widget.LinearLayout.class);
    target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.ebike_simi_iv, "field 'mSimiImageView'", android.widget.ImageView.class);
    target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.ebike_simi_bar_ly, "field 'mSimiLayout1'", android.widget.LinearLayout.class);
    target.mDetectTextView = Utils.findRequiredViewAsType(source, R.id.ebike_detect_tv, "field 'mDetectTextView'", android.widget.TextView.class);
    target.mAlarmSoundTextView = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sound_tv, "field 'mAlarmSoundTextView'", android.widget.TextView.class);
    target.mAlarmSoundLayout = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sound_ly, "field 'mAlarmSoundLayout'", android.widget.LinearLayout.class);
    // mZoneTypeLayout is bound to ebike_zone_ly, and mZoneTypeLayoutAll below is bound to
    // ebike_targettype_ly, matching the pairing used in the NVR binding.
    target.mZoneTypeLayout = Utils.findRequiredViewAsType(source, R.id.ebike_zone_ly, "field 'mZoneTypeLayout'", android.widget.LinearLayout.class);
    target.mZoneTypeImageViewAll = Utils.findRequiredViewAsType(source, R.id.ebike_zone_iv, "field 'mZoneTypeImageViewAll'", android.widget.ImageView.class);
    target.mZoneTypeImageView = Utils.findRequiredViewAsType(source, R.id.ebike_targettype_iv, "field 'mZoneTypeImageView'", android.widget.ImageView.class);
    target.mZoneTypeTextView = Utils.findRequiredViewAsType(source, R.id.ebike_zone_tv, "field 'mZoneTypeTextView'", android.widget.TextView.class);
    target.mZoneTypeLayoutAll = Utils.findRequiredViewAsType(source, R.id.ebike_targettype_ly, "field 'mZoneTypeLayoutAll'", android.widget.LinearLayout.class);
    target.mZoneTypeLayout1 = Utils.findRequiredViewAsType(source, R.id.ebike_targettype_ly1, "field 'mZoneTypeLayout1'", android.widget.LinearLayout.class);
    target.mZoneTypeLayout2 = Utils.findRequiredViewAsType(source, R.id.ebike_targettype_ly2, "field 'mZoneTypeLayout2'", android.widget.LinearLayout.class);
    target.mZoneTypeLayout3 = Utils.findRequiredViewAsType(source, R.id.ebike_targettype_ly3, "field 'mZoneTypeLayout3'", android.widget.LinearLayout.class);
    target.mZoneTypeDownLayout = Utils.findRequiredViewAsType(source, R.id.ebike_zone_down_ly, "field 'mZoneTypeDownLayout'", android.widget.LinearLayout.class);
  }

  /**
   * CallSuper requires any override of unbind to call this method, so that the fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is kept in a local, so its fields can be cleared after the member reference is
    // dropped.
    AIEbikeSetFragment target = this.target;
    // Throws on any call after the first, so the caller must unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference means the binding no longer keeps the fragment reachable.
    this.target = null;

    // All fields set in the constructor are nulled, so the fragment holds no views from a layout
    // that has gone away. After this, any read of these fields gives null. Each assignment stands
    // alone, so the order of these lines does not matter.
    target.mBackView = null;
    target.mSaveTextView = null;
    target.mTimeLayout = null;
    target.mZoneLayout = null;
    target.mLinkLayout = null;
    target.mDetectLayout = null;
    target.mTargetLayout = null;
    target.mTargetthanEditText = null;
    target.mEnableSwitch = null;
    target.mIsenableTextView = null;
    target.mCheckBox1 = null;
    target.mCheckBox2 = null;
    target.mCheckBox3 = null;
    target.mCheckBox4 = null;
    target.mZoneTypeCheckBox1 = null;
    target.mZoneTypeCheckBox2 = null;
    target.mSeekBar = null;
    target.mProgressText = null;
    target.mCover1Layout = null;
    target.mAlarmLayout = null;
    target.mAlarmImageView = null;
    target.mAlarmAllLayout = null;
    target.mAlarmLayout1 = null;
    target.mAlarmLayout2 = null;
    target.mAlarmLayout3 = null;
    target.mAlarmLayout4 = null;
    target.mAlarmLayout5 = null;
    target.mAlarmLayout6 = null;
    target.mAlarmTextView = null;
    target.mAlarmSwitch1 = null;
    target.mAlarmSwitch2 = null;
    target.mAlarmSwitch3 = null;
    target.mAlarmSwitchLight4 = null;
    target.mAlarmSeekBar = null;
    target.mAlarmGridView = null;
    target.mSimiLayout = null;
    target.mSimiImageView = null;
    target.mSimiLayout1 = null;
    target.mDetectTextView = null;
    target.mAlarmSoundTextView = null;
    target.mAlarmSoundLayout = null;
    target.mZoneTypeLayout = null;
    target.mZoneTypeImageViewAll = null;
    target.mZoneTypeImageView = null;
    target.mZoneTypeTextView = null;
    target.mZoneTypeLayoutAll = null;
    target.mZoneTypeLayout1 = null;
    target.mZoneTypeLayout2 = null;
    target.mZoneTypeLayout3 = null;
    target.mZoneTypeDownLayout = null;
  }
}
