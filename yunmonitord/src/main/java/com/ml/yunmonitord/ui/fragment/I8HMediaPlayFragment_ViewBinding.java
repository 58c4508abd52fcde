/*
 * Finds thirteen views of the playback layout in source, writes them into the fragment's fields,
 * and on unbind nulls the same thirteen fields. The two methods share only the target reference.
 * The constructor sets it, and unbind reads it once, clears it and refuses to run again, so one
 * instance binds and unbinds exactly once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of I8HMediaPlayFragment to the views of its layout.
 */
public class I8HMediaPlayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; after that the null doubles as the already-unbound
   * flag.
   */
  private I8HMediaPlayFragment target;

  /**
   * Lookups run in field order. The first missing or wrongly typed id throws IllegalStateException
   * and leaves the fields after it unset.
   */
  @UiThread
  public I8HMediaPlayFragment_ViewBinding(I8HMediaPlayFragment target, View source) {
    this.target = target;

    target.mediaPlayLayoutChildFl = Utils.findRequiredViewAsType(source, R.id.media_play_layout_child_fl, "field 'mediaPlayLayoutChildFl'", android.widget.FrameLayout.class);
    // The view at this id must be the app's own TitleView class; changing its tag in the layout to
    // another view type makes this typed lookup throw.
    target.mediaplayLayoutTitle = Utils.findRequiredViewAsType(source, R.id.mediaplay_layout_title, "field 'mediaplayLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.mediaPlayLayoutSwitchChannel = Utils.findRequiredViewAsType(source, R.id.media_play_layout_switch_channel, "field 'mediaPlayLayoutSwitchChannel'", android.widget.TextView.class);
    target.mediaPlayLayoutFullScreen = Utils.findRequiredViewAsType(source, R.id.media_play_layout_full_screen, "field 'mediaPlayLayoutFullScreen'", android.widget.ImageView.class);
    target.mediaplayLayoutVideoLy = Utils.findRequiredViewAsType(source, R.id.mediaplay_layout_video_ly, "field 'mediaplayLayoutVideoLy'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayLayoutLoding = Utils.findRequiredViewAsType(source, R.id.media_play_layout_loding, "field 'mediaPlayLayoutLoding'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayLayoutScreenCaptureImg = Utils.findRequiredViewAsType(source, R.id.media_play_layout_screen_capture_img, "field 'mediaPlayLayoutScreenCaptureImg'", android.widget.ImageView.class);
    target.mediaPlayLayoutScreenCaptureLayout = Utils.findRequiredViewAsType(source, R.id.media_play_layout_screen_capture_layout, "field 'mediaPlayLayoutScreenCaptureLayout'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayLayoutScreenCaptureLayoutImg = Utils.findRequiredViewAsType(source, R.id.media_play_layout_screen_capture_layout_img, "field 'mediaPlayLayoutScreenCaptureLayoutImg'", android.widget.LinearLayout.class);
    target.mediaPlayLayoutScreenCaptureSend = Utils.findRequiredViewAsType(source, R.id.media_play_layout_screen_capture_send, "field 'mediaPlayLayoutScreenCaptureSend'", android.widget.TextView.class);
    target.mediaplayLayoutRoot = Utils.findRequiredViewAsType(source, R.id.mediaplay_layout_root, "field 'mediaplayLayoutRoot'", android.support.constraint.ConstraintLayout.class);
    // The short ids progress and tv are searched across the whole source tree, so the first
    // matching view found in the hierarchy is the one bound.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", android.widget.ProgressBar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    I8HMediaPlayFragment target = this.target;
    // Throws on a second call rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment stops referencing those
    // views once unbind has run.
    target.mediaPlayLayoutChildFl = null;
    target.mediaplayLayoutTitle = null;
    target.mediaPlayLayoutSwitchChannel = null;
    target.mediaPlayLayoutFullScreen = null;
    target.mediaplayLayoutVideoLy = null;
    target.mediaPlayLayoutLoding = null;
    target.mediaPlayLayoutScreenCaptureImg = null;
    target.mediaPlayLayoutScreenCaptureLayout = null;
    target.mediaPlayLayoutScreenCaptureLayoutImg = null;
    target.mediaPlayLayoutScreenCaptureSend = null;
    target.mediaplayLayoutRoot = null;
    target.progress = null;
    target.tv = null;
  }
}
