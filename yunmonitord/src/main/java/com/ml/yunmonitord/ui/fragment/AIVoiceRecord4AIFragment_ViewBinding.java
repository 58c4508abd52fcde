/*
 * Connects seven views of the recording layout to fields of AIVoiceRecord4AIFragment: the back
 * icon, the listen and save rows, the record button with its two ring images and the countdown
 * label. The constructor resolves every id under the given root view before the fragment uses
 * these fields. unbind sets them all back to null, so the fragment holds no views after teardown.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AIVoiceRecord4AIFragment to the views of its layout.
 */
public class AIVoiceRecord4AIFragment_ViewBinding implements Unbinder {
  private AIVoiceRecord4AIFragment target;

  @UiThread
  public AIVoiceRecord4AIFragment_ViewBinding(AIVoiceRecord4AIFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an exception naming the field, so a
    // layout change shows up at bind time rather than as a later cast error.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.voice_record_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mListenLayout = Utils.findRequiredViewAsType(source, R.id.voice_record_listen, "field 'mListenLayout'", android.widget.RelativeLayout.class);
    target.mRecordView1 = Utils.findRequiredViewAsType(source, R.id.voice_record_record1, "field 'mRecordView1'", android.widget.ImageView.class);
    target.mRecordView2 = Utils.findRequiredViewAsType(source, R.id.voice_record_record2, "field 'mRecordView2'", android.widget.ImageView.class);
    target.mRecordView = Utils.findRequiredViewAsType(source, R.id.voice_record_record, "field 'mRecordView'", android.widget.ImageView.class);
    target.mSaveLayout = Utils.findRequiredViewAsType(source, R.id.voice_record_save, "field 'mSaveLayout'", android.widget.RelativeLayout.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.voice_record_time, "field 'mTimeTextView'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIVoiceRecord4AIFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mListenLayout = null;
    target.mRecordView1 = null;
    target.mRecordView2 = null;
    target.mRecordView = null;
    target.mSaveLayout = null;
    target.mTimeTextView = null;
  }
}
