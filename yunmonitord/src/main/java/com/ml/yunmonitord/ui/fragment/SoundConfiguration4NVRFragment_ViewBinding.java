/*
 * Fills seven fields of the NVR sound settings fragment from its layout. These are the title, a
 * seek bar and a text view each for microphone and speaker volume, and the channel text and its
 * row. unbind nulls the same seven fields so the fragment keeps no views after it. The constructor
 * must get the root view that contains every listed id.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of SoundConfiguration4NVRFragment to the views of its layout.
 */
public class SoundConfiguration4NVRFragment_ViewBinding implements Unbinder {
  private SoundConfiguration4NVRFragment target;

  @UiThread
  public SoundConfiguration4NVRFragment_ViewBinding(SoundConfiguration4NVRFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or holds a different view type, binding
    // stops with IllegalStateException, and the quoted field name appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", com.ml.yunmonitord.view.TitleView.class);
    target.microphoneVolumePro = Utils.findRequiredViewAsType(source, R.id.microphone_volume_pro, "field 'microphoneVolumePro'", android.widget.SeekBar.class);
    target.microphoneVolumeTv = Utils.findRequiredViewAsType(source, R.id.microphone_volume_tv, "field 'microphoneVolumeTv'", android.widget.TextView.class);
    target.speakerVolumePro = Utils.findRequiredViewAsType(source, R.id.speaker_volume_pro, "field 'speakerVolumePro'", android.widget.SeekBar.class);
    target.speakerVolumeTv = Utils.findRequiredViewAsType(source, R.id.speaker_volume_tv, "field 'speakerVolumeTv'", android.widget.TextView.class);
    // The channel views are the only fields this binding adds on top of the five it shares with
    // SoundConfigurationFragment_ViewBinding.
    target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.nvr_ch, "field 'mCHTextView'", android.widget.TextView.class);
    target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.ch_ly, "field 'mCHLayout'", android.widget.LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundConfiguration4NVRFragment target = this.target;
    // target is the only state, so its null value is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; each one bound in the constructor has a
    // matching clear here.
    target.title = null;
    target.microphoneVolumePro = null;
    target.microphoneVolumeTv = null;
    target.speakerVolumePro = null;
    target.speakerVolumeTv = null;
    target.mCHTextView = null;
    target.mCHLayout = null;
  }
}
