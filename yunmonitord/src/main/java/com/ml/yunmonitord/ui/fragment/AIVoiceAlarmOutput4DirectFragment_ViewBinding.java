/*
 * Wires nine views of one layout into fields of AIVoiceAlarmOutput4DirectFragment and later clears
 * them. The constructor takes the fragment and the root view of its inflated layout, looks each id
 * up under that root and stores the typed view in the matching field. unbind drops the fragment
 * reference and sets the same nine fields back to null. The binding is single use: build it once
 * per view hierarchy and call unbind once, since a second call throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIVoiceAlarmOutput4DirectFragment to the views of its layout.
 */
public class AIVoiceAlarmOutput4DirectFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what marks the binding as cleared.
   */
  private AIVoiceAlarmOutput4DirectFragment target;

  @UiThread
  public AIVoiceAlarmOutput4DirectFragment_ViewBinding(AIVoiceAlarmOutput4DirectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.voice_alarm_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.voice_alarm_save, "field 'mSaveTextView'", android.widget.TextView.class);
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.voice_alarm_img, "field 'mImgView'", android.widget.ImageView.class);
    target.mVoiceLinearLayout = Utils.findRequiredViewAsType(source, R.id.voice_alarm_ly1, "field 'mVoiceLinearLayout'", android.widget.LinearLayout.class);
    target.mTimeLinearLayout = Utils.findRequiredViewAsType(source, R.id.voice_alarm_ly2, "field 'mTimeLinearLayout'", android.widget.LinearLayout.class);
    target.mAlarmLinearLayout = Utils.findRequiredViewAsType(source, R.id.voice_alarm_ly3, "field 'mAlarmLinearLayout'", android.widget.LinearLayout.class);
    target.mAlarm2LinearLayout = Utils.findRequiredViewAsType(source, R.id.voice_alarm_ly4, "field 'mAlarm2LinearLayout'", android.widget.LinearLayout.class);
    target.mVoiceTextView = Utils.findRequiredViewAsType(source, R.id.voice_alarm_tv, "field 'mVoiceTextView'", android.widget.TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.voice_alarm_lv, "field 'mListView'", android.widget.ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIVoiceAlarmOutput4DirectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mSaveTextView = null;
    target.mImgView = null;
    target.mVoiceLinearLayout = null;
    target.mTimeLinearLayout = null;
    target.mAlarmLinearLayout = null;
    target.mAlarm2LinearLayout = null;
    target.mVoiceTextView = null;
    target.mListView = null;
  }
}
