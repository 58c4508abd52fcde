/*
 * Binds six views of AlarmPlayVideoFragment, the PlayLayout, a back view, a SeekBar, the play
 * button and two time labels, from the given root. unbind nulls them once, and any later unbind
 * throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AlarmPlayVideoFragment to the views of its layout.
 */
public class AlarmPlayVideoFragment_ViewBinding implements Unbinder {
  private AlarmPlayVideoFragment target;

  @UiThread
  public AlarmPlayVideoFragment_ViewBinding(AlarmPlayVideoFragment target, View source) {
    this.target = target;

    target.playout = Utils.findRequiredViewAsType(source, R.id.playout, "field 'playout'", com.ml.yunmonitord.view.PlayLayout.class);
    // Bound as a plain View, so the fragment can use only View methods on it without a cast.
    target.mediaPlayVideoLayoutVideoBack = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_back, "field 'mediaPlayVideoLayoutVideoBack'", android.view.View.class);
    // The field named mProgressBar is a SeekBar found under id upgrade_loading_progressBar; the
    // lookup throws if that view has another type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.upgrade_loading_progressBar, "field 'mProgressBar'", android.widget.SeekBar.class);
    target.nowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'nowTime'", android.widget.TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", android.widget.ImageView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmPlayVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.playout = null;
    target.mediaPlayVideoLayoutVideoBack = null;
    target.mProgressBar = null;
    target.nowTime = null;
    target.play = null;
    target.totalTime = null;
  }
}
