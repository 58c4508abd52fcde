/*
 * Binds the views of ChannelHumanSetFragment's layout to its fields, and later clears them. The
 * constructor looks up each view by resource id under the given source view and assigns it to the
 * matching target field. unbind() sets those same fields back to null. The constructor must run on
 * the UI thread after the layout exists, and unbind() may run only once per binding, because a
 * second call throws.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.view.View;
import android.widget.EditText;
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
import com.ixvanor.seeeasyf.view.GridView4NoScroll;

public class ChannelHumanSetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is non-null from construction until unbind(), which uses
   * null to detect a repeated call.
   */
  private ChannelHumanSetFragment target;

  @UiThread
  public ChannelHumanSetFragment_ViewBinding(ChannelHumanSetFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing under source, or the view found is not of the
    // given class, Butterknife's Utils throws, and the quoted description names the field in the
    // message. Binding therefore fails at once instead of leaving a null field.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.person_back, "field 'mBackView'", ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.person_save, "field 'mSaveTextView'", TextView.class);
    target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.person_enabletv, "field 'mIsenableTextView'", TextView.class);
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.person_sw, "field 'mEnableSwitch'", Switch.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.person_time, "field 'mTimeLayout'", LinearLayout.class);
    target.mZoneLayout = Utils.findRequiredViewAsType(source, R.id.person_zone, "field 'mZoneLayout'", LinearLayout.class);
    target.mLinkLayout = Utils.findRequiredViewAsType(source, R.id.person_link, "field 'mLinkLayout'", LinearLayout.class);
    target.mMinSizeEditText = Utils.findRequiredViewAsType(source, R.id.person_et, "field 'mMinSizeEditText'", EditText.class);
    // mCover1Layout is bound untyped with findRequiredView, so it stays a plain View and any view
    // class under person_cover is accepted.
    target.mCover1Layout = Utils.findRequiredView(source, R.id.person_cover, "field 'mCover1Layout'");
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.person_sb, "field 'mSeekBar'", SeekBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.person_progress, "field 'mProgressText'", TextView.class);
    target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly, "field 'mAlarmLayout'", LinearLayout.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.person_alarm_iv, "field 'mAlarmImageView'", ImageView.class);
    target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.person_alarm_all_ly, "field 'mAlarmAllLayout'", LinearLayout.class);
    target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly1, "field 'mAlarmLayout1'", LinearLayout.class);
    target.mAlarmSwitch1 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw1, "field 'mAlarmSwitch1'", Switch.class);
    target.mAlarmLayout2 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly2, "field 'mAlarmLayout2'", LinearLayout.class);
    target.mAlarmTextView = Utils.findRequiredViewAsType(source, R.id.person_alarm_tv, "field 'mAlarmTextView'", TextView.class);
    target.mAlarmSeekBar = Utils.findRequiredViewAsType(source, R.id.person_alarm_sb, "field 'mAlarmSeekBar'", SeekBar.class);
    target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly3, "field 'mAlarmLayout3'", LinearLayout.class);
    target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw2, "field 'mAlarmSwitch2'", Switch.class);
    target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly4, "field 'mAlarmLayout4'", LinearLayout.class);
    // The typed lookup succeeds only if the view under person_alarm_gv is the app's
    // GridView4NoScroll or a subclass of it.
    target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.person_alarm_gv, "field 'mAlarmGridView'", GridView4NoScroll.class);
    target.mAlarmLayout5 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly5, "field 'mAlarmLayout5'", LinearLayout.class);
    target.mAlarmSoundLayout = Utils.findRequiredViewAsType(source, R.id.person_alarm_sound_ly, "field 'mAlarmSoundLayout'", LinearLayout.class);
    target.mAlarmSoundTextView = Utils.findRequiredViewAsType(source, R.id.person_alarm_sound_tv, "field 'mAlarmSoundTextView'", TextView.class);
    target.mAlarmSwitch3 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw3, "field 'mAlarmSwitch3'", Switch.class);
    target.mAlarmLayout6 = Utils.findRequiredViewAsType(source, R.id.person_alarm_ly6, "field 'mAlarmLayout6'", LinearLayout.class);
    // The field and id names differ here (mAlarmSwitchLight4 and person_alarm_sw4, like
    // mSimiLayout1 and person_simi_bar_ly below), so renaming either side means checking the other
    // by hand.
    target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.person_alarm_sw4, "field 'mAlarmSwitchLight4'", Switch.class);
    target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.person_simi_ly, "field 'mSimiLayout'", LinearLayout.class);
    target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.person_simi_iv, "field 'mSimiImageView'", ImageView.class);
    target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.person_simi_bar_ly, "field 'mSimiLayout1'", LinearLayout.class);
  }

  /**
   * Copies the target into a local and throws IllegalStateException if an earlier call already
   * cleared it. It then drops the binding's own reference before nulling the fields, so the
   * fragment no longer holds views of a destroyed layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChannelHumanSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor needs a matching line here, or its view stays
    // referenced after unbind.
    target.mBackView = null;
    target.mSaveTextView = null;
    target.mIsenableTextView = null;
    target.mEnableSwitch = null;
    target.mTimeLayout = null;
    target.mZoneLayout = null;
    target.mLinkLayout = null;
    target.mMinSizeEditText = null;
    target.mCover1Layout = null;
    target.mSeekBar = null;
    target.mProgressText = null;
    target.mAlarmLayout = null;
    target.mAlarmImageView = null;
    target.mAlarmAllLayout = null;
    target.mAlarmLayout1 = null;
    target.mAlarmSwitch1 = null;
    target.mAlarmLayout2 = null;
    target.mAlarmTextView = null;
    target.mAlarmSeekBar = null;
    target.mAlarmLayout3 = null;
    target.mAlarmSwitch2 = null;
    target.mAlarmLayout4 = null;
    target.mAlarmGridView = null;
    target.mAlarmLayout5 = null;
    target.mAlarmSoundLayout = null;
    target.mAlarmSoundTextView = null;
    target.mAlarmSwitch3 = null;
    target.mAlarmLayout6 = null;
    target.mAlarmSwitchLight4 = null;
    target.mSimiLayout = null;
    target.mSimiImageView = null;
    target.mSimiLayout1 = null;
  }
}
