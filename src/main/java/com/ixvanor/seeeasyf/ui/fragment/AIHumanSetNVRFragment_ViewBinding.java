/*
 * Implements butterknife's Unbinder for AIHumanSetNVRFragment. The constructor looks up each id in
 * the source view and stores the view in the fragment's package-visible fields, and unbind nulls
 * the same fields. findRequiredView and findRequiredViewAsType throw when an id is absent or the
 * view has the wrong class, so the layout must hold every listed id with a matching type. The
 * constructor runs first and unbind at most once after it, because a second unbind throws.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.view.View;
import android.widget.EditText;
import com.ixvanor.seeeasyf.view.GridView4NoScroll;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvanor.seeeasyf.R;

/**
 * Binds the @BindView fields of AIHumanSetNVRFragment to the views of ai_human_nvr_layout and
 * clears them again on unbind.
 */
public class AIHumanSetNVRFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound. unbind sets this to null and uses that null to detect a
   * repeated call.
   */
  private AIHumanSetNVRFragment target;

  /**
   * Runs on the UI thread because it reads views from the hierarchy. Each quoted field string
   * names the field in the error thrown when that view cannot be bound.
   */
  @UiThread
  public AIHumanSetNVRFragment_ViewBinding(AIHumanSetNVRFragment target, View source) {
    this.target = target;

    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_time, "field 'mTimeLayout'", LinearLayout.class);
    target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_link, "field 'mLinkLayout'", LinearLayout.class);
    target.mZoneLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_zone, "field 'mZoneLayout'", LinearLayout.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_save, "field 'mSaveTextView'", TextView.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.person_nvr_back, "field 'mBackView'", ImageView.class);
    // mCoverLayout, mCover1Layout and mPersonAlarmSoundLy use the untyped lookup, so any View
    // class in the layout is accepted for them.
    target.mCoverLayout = Utils.findRequiredView(source, R.id.person_nvr_cover, "field 'mCoverLayout'");
    target.mCover1Layout = Utils.findRequiredView(source, R.id.person_nvr_cover1, "field 'mCover1Layout'");
    target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_ch_ly, "field 'mCHLayout'", LinearLayout.class);
    target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_ch, "field 'mCHTextView'", TextView.class);
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.person_nvr_sw1, "field 'mEnableSwitch'", Switch.class);
    target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.person_nvr_enabletv1, "field 'mIsenableTextView'", TextView.class);
    target.mMinSizeEditText = Utils.findRequiredViewAsType(source, R.id.person_nvr_et1, "field 'mMinSizeEditText'", EditText.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.person_nvr_sb, "field 'mSeekBar'", SeekBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.person_nvr_progress, "field 'mProgressText'", TextView.class);
    target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly, "field 'mAlarmLayout'", LinearLayout.class);
    // This field requires the app's own GridView4NoScroll class, so a plain GridView under this id
    // would fail the type check.
    target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_gv, "field 'mAlarmGridView'", GridView4NoScroll.class);
    target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_all_ly, "field 'mAlarmAllLayout'", LinearLayout.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_iv, "field 'mAlarmImageView'", ImageView.class);
    target.mPersonAlarmSoundLy = Utils.findRequiredView(source, R.id.person_alarm_sound_ly, "field 'mPersonAlarmSoundLy'");
    target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.person_nvr_simi_bar_ly, "field 'mSimiLayout1'", LinearLayout.class);
    target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.person_nvr_simi_ly, "field 'mSimiLayout'", LinearLayout.class);
    target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.person_nvr_simi_iv, "field 'mSimiImageView'", ImageView.class);
    target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly3, "field 'mAlarmLayout3'", LinearLayout.class);
    // Field names and ids do not line up by number: mAlarmSwitch1 binds person_alarm_sw3,
    // mAlarmLayout1 binds person_alarm_ly5 and mAlarmSwitchLight4 binds person_alarm_sw4. Go by
    // the id when changing the layout.
    target.mAlarmSwitch1 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw3, "field 'mAlarmSwitch1'", Switch.class);
    target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly5, "field 'mAlarmLayout1'", LinearLayout.class);
    target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_ly4, "field 'mAlarmLayout4'", LinearLayout.class);
    target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.person_nvr_alarm_sw2, "field 'mAlarmSwitch2'", Switch.class);
    target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw4, "field 'mAlarmSwitchLight4'", Switch.class);
    target.mAlarmTextView = Utils.findRequiredViewAsType(source, R.id.person_alarm_sound_tv, "field 'mAlarmTextView'", TextView.class);
  }

  /**
   * CallSuper obliges any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    AIHumanSetNVRFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binder no longer holds the fragment.
    this.target = null;

    // Nulls every field the constructor set, so the fragment object no longer points at the views.
    target.mTimeLayout = null;
    target.mLinkLayout = null;
    target.mZoneLayout = null;
    target.mSaveTextView = null;
    target.mBackView = null;
    target.mCoverLayout = null;
    target.mCover1Layout = null;
    target.mCHLayout = null;
    target.mCHTextView = null;
    target.mEnableSwitch = null;
    target.mIsenableTextView = null;
    target.mMinSizeEditText = null;
    target.mSeekBar = null;
    target.mProgressText = null;
    target.mAlarmLayout = null;
    target.mAlarmGridView = null;
    target.mAlarmAllLayout = null;
    target.mAlarmImageView = null;
    target.mPersonAlarmSoundLy = null;
    target.mSimiLayout1 = null;
    target.mSimiLayout = null;
    target.mSimiImageView = null;
    target.mAlarmLayout3 = null;
    target.mAlarmSwitch1 = null;
    target.mAlarmLayout1 = null;
    target.mAlarmLayout4 = null;
    target.mAlarmSwitch2 = null;
    target.mAlarmSwitchLight4 = null;
    target.mAlarmTextView = null;
  }
}
