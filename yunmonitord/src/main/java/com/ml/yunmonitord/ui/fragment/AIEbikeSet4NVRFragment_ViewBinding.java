/*
 * Connects an AIEbikeSet4NVRFragment to the views of an inflated layout, and later breaks those
 * links again. The constructor finds each id inside the given root view, casts it to the field's
 * declared type and writes it straight into the fragment's package-visible fields. unbind writes
 * null back into those same fields and drops the fragment. Both steps share one piece of state,
 * the target reference: it is set before the first lookup and cleared at the start of unbind, so
 * each instance binds once and can be unbound once. Between the two calls the fragment may read
 * the fields; after unbind they hold null.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIEbikeSet4NVRFragment to the views of its layout.
 */
public class AIEbikeSet4NVRFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. It is non-null from construction until unbind, and a
   * null value here is what marks the bindings as already cleared.
   */
  private AIEbikeSet4NVRFragment target;

  /**
   * The UiThread annotation says this must run on the main thread. source must be the root of a
   * view tree that contains every id below, because each lookup searches only within source and
   * its children, so a view with the same id in another tree is not found.
   */
  @UiThread
  public AIEbikeSet4NVRFragment_ViewBinding(AIEbikeSet4NVRFragment target, View source) {
    // Stored before any lookup, so it is already set even if a later lookup throws part way
    // through.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the requested class, and the quoted field text goes into that message.
    // For example, a layout without ebike_nvr_sb stops construction at mSeekBar with an error that
    // names field 'mSeekBar'. The fields assigned before that point stay set.
    target.mCover1Layout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_cover1, "field 'mCover1Layout'", android.view.View.class);
    // Both cover views are requested as plain View, so any widget type at these ids satisfies the
    // lookup.
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_cover, "field 'mCoverLayout'", android.view.View.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_save, "field 'mSaveTextView'", android.widget.TextView.class);
    target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_link, "field 'mLinkLayout'", android.widget.LinearLayout.class);
    target.mCheckBox1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_cb1, "field 'mCheckBox1'", android.widget.CheckBox.class);
    target.mCheckBox2 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_cb2, "field 'mCheckBox2'", android.widget.CheckBox.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_sb, "field 'mSeekBar'", android.widget.SeekBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_progress, "field 'mProgressText'", android.widget.TextView.class);
    // The edit text is bound like the rest; reading or parsing what the user types is left to the
    // fragment.
    target.mTargetthanEditText = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_et1, "field 'mTargetthanEditText'", android.widget.EditText.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_time, "field 'mTimeLayout'", android.widget.LinearLayout.class);
    target.mZoneLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_zone, "field 'mZoneLayout'", android.widget.LinearLayout.class);
    // The channel row and its label are bound only in this binding; the other ebike binding has no
    // channel views.
    target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_ch_ly, "field 'mCHLayout'", android.widget.LinearLayout.class);
    target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_ch, "field 'mCHTextView'", android.widget.TextView.class);
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_sw1, "field 'mEnableSwitch'", android.widget.Switch.class);
    target.mDetectLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_detect, "field 'mDetectLayout'", android.widget.LinearLayout.class);
    target.mDetectTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_detect_tv, "field 'mDetectTextView'", android.widget.TextView.class);
    target.mTargetLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype, "field 'mTargetLayout'", android.widget.LinearLayout.class);
    target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_enabletv1, "field 'mIsenableTextView'", android.widget.TextView.class);
    target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly, "field 'mAlarmLayout'", android.widget.LinearLayout.class);
    target.mAlarmTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_tv, "field 'mAlarmTextView'", android.widget.TextView.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_iv, "field 'mAlarmImageView'", android.widget.ImageView.class);
    target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_all_ly, "field 'mAlarmAllLayout'", android.widget.LinearLayout.class);
    target.mAlarmSwitch1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_sw1, "field 'mAlarmSwitch1'", android.widget.Switch.class);
    target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_sw2, "field 'mAlarmSwitch2'", android.widget.Switch.class);
    // Unlike the ids around them, these two use the plain ebike_alarm_ prefix without nvr. The
    // layout must keep ebike_alarm_sw3 and ebike_alarm_sw4 spelled exactly this way, or
    // construction fails at mAlarmSwitch3.
    target.mAlarmSwitch3 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sw3, "field 'mAlarmSwitch3'", android.widget.Switch.class);
    target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sw4, "field 'mAlarmSwitchLight4'", android.widget.Switch.class);
    target.mAlarmSeekBar = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_sb, "field 'mAlarmSeekBar'", android.widget.SeekBar.class);
    target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_simi_iv, "field 'mSimiImageView'", android.widget.ImageView.class);
    target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_simi_ly, "field 'mSimiLayout'", android.widget.LinearLayout.class);
    target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly1, "field 'mAlarmLayout1'", android.widget.LinearLayout.class);
    target.mAlarmLayout2 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly2, "field 'mAlarmLayout2'", android.widget.LinearLayout.class);
    target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly3, "field 'mAlarmLayout3'", android.widget.LinearLayout.class);
    target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_ly4, "field 'mAlarmLayout4'", android.widget.LinearLayout.class);
    target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_simi_bar_ly, "field 'mSimiLayout1'", android.widget.LinearLayout.class);
    target.mZoneTypeLayoutAll = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_ly, "field 'mZoneTypeLayoutAll'", android.widget.LinearLayout.class);
    target.mZoneTypeTextView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_zone_tv, "field 'mZoneTypeTextView'", android.widget.TextView.class);
    target.mZoneTypeImageViewAll = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_zone_iv, "field 'mZoneTypeImageViewAll'", android.widget.ImageView.class);
    target.mZoneTypeDownLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_zone_down_ly, "field 'mZoneTypeDownLayout'", android.widget.LinearLayout.class);
    target.mZoneTypeLayout = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_zone_ly, "field 'mZoneTypeLayout'", android.widget.LinearLayout.class);
    target.mZoneTypeImageView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_iv, "field 'mZoneTypeImageView'", android.widget.ImageView.class);
    target.mZoneTypeCheckBox1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_cb1, "field 'mZoneTypeCheckBox1'", android.widget.CheckBox.class);
    target.mZoneTypeCheckBox2 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_cb2, "field 'mZoneTypeCheckBox2'", android.widget.CheckBox.class);
    target.mZoneTypeLayout1 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_ly1, "field 'mZoneTypeLayout1'", android.widget.LinearLayout.class);
    target.mZoneTypeLayout2 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_ly2, "field 'mZoneTypeLayout2'", android.widget.LinearLayout.class);
    target.mZoneTypeLayout3 = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_targettype_ly3, "field 'mZoneTypeLayout3'", android.widget.LinearLayout.class);
    // The grid is cast to the project's GridView4NoScroll class, so the view with this id must be
    // that class or a subclass of it, not a plain GridView.
    target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.ebike_nvr_alarm_gv, "field 'mAlarmGridView'", com.ml.yunmonitord.view.GridView4NoScroll.class);
    // The alarm sound ids also use the plain ebike_alarm_ prefix, as the two switch ids above do.
    target.mAlarmSoundTextView = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sound_tv, "field 'mAlarmSoundTextView'", android.widget.TextView.class);
    target.mAlarmSoundLayout = Utils.findRequiredViewAsType(source, R.id.ebike_alarm_sound_ly, "field 'mAlarmSoundLayout'", android.widget.LinearLayout.class);
  }

  /**
   * CallSuper requires any override of unbind to call this method, so that the fields below are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied into a local first, so its fields can still be reached after the
    // member reference is cleared.
    AIEbikeSet4NVRFragment target = this.target;
    // A second call finds target null and throws instead of doing nothing, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is cleared, the binding object no longer keeps the fragment reachable.
    this.target = null;

    // Every field the constructor set is nulled here, so the fragment stops holding views from a
    // tree it no longer shows. Code that reads these fields after unbind gets null and must check
    // for it first. Each line is an independent assignment, so their order does not matter.
    target.mCover1Layout = null;
    target.mCoverLayout = null;
    target.mBackView = null;
    target.mSaveTextView = null;
    target.mLinkLayout = null;
    target.mCheckBox1 = null;
    target.mCheckBox2 = null;
    target.mSeekBar = null;
    target.mProgressText = null;
    target.mTargetthanEditText = null;
    target.mTimeLayout = null;
    target.mZoneLayout = null;
    target.mCHLayout = null;
    target.mCHTextView = null;
    target.mEnableSwitch = null;
    target.mDetectLayout = null;
    target.mDetectTextView = null;
    target.mTargetLayout = null;
    target.mIsenableTextView = null;
    target.mAlarmLayout = null;
    target.mAlarmTextView = null;
    target.mAlarmImageView = null;
    target.mAlarmAllLayout = null;
    target.mAlarmSwitch1 = null;
    target.mAlarmSwitch2 = null;
    target.mAlarmSwitch3 = null;
    target.mAlarmSwitchLight4 = null;
    target.mAlarmSeekBar = null;
    target.mSimiImageView = null;
    target.mSimiLayout = null;
    target.mAlarmLayout1 = null;
    target.mAlarmLayout2 = null;
    target.mAlarmLayout3 = null;
    target.mAlarmLayout4 = null;
    target.mSimiLayout1 = null;
    target.mZoneTypeLayoutAll = null;
    target.mZoneTypeTextView = null;
    target.mZoneTypeImageViewAll = null;
    target.mZoneTypeDownLayout = null;
    target.mZoneTypeLayout = null;
    target.mZoneTypeImageView = null;
    target.mZoneTypeCheckBox1 = null;
    target.mZoneTypeCheckBox2 = null;
    target.mZoneTypeLayout1 = null;
    target.mZoneTypeLayout2 = null;
    target.mZoneTypeLayout3 = null;
    target.mAlarmGridView = null;
    target.mAlarmSoundTextView = null;
    target.mAlarmSoundLayout = null;
  }
}
