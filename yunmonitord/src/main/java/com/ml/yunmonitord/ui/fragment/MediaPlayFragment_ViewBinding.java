/*
 * Wires views from the MediaPlayFragment layout into the fragment's fields, and later clears them.
 * The constructor finds each view by resource id under the given root view and writes it, cast to
 * the expected widget type, straight into the fragment's fields. Those fields must therefore be
 * reachable from this package. unbind releases the same fields and detaches the fragment, and it
 * succeeds only once per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MediaPlayFragment to the views of its layout.
 */
public class MediaPlayFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards, which is how unbind detects a repeated
   * call.
   */
  private MediaPlayFragment target;

  /**
   * Every lookup is required. Butterknife's findRequiredViewAsType throws if the id is missing
   * under source or the view is not of the given class, and the quoted field name appears in that
   * error message.
   */
  @UiThread
  public MediaPlayFragment_ViewBinding(MediaPlayFragment target, View source) {
    this.target = target;

    target.mediaplayLayoutRoot = Utils.findRequiredViewAsType(source, R.id.mediaplay_layout_root, "field 'mediaplayLayoutRoot'", android.support.constraint.ConstraintLayout.class);
    target.mediaplayLayoutTitle = Utils.findRequiredViewAsType(source, R.id.mediaplay_layout_title, "field 'mediaplayLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.mediaplayLayoutVideoLy = Utils.findRequiredViewAsType(source, R.id.mediaplay_layout_video_ly, "field 'mediaplayLayoutVideoLy'", android.support.constraint.ConstraintLayout.class);
    // The id spelling and the field name differ here, so each must stay in step with its own
    // layout or fragment declaration.
    target.mediaplayLayoutLoding = Utils.findRequiredViewAsType(source, R.id.media_play_layout_loding, "field 'mediaplayLayoutLoding'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayLayoutSwitchChannel = Utils.findRequiredViewAsType(source, R.id.media_play_layout_switch_channel, "field 'mediaPlayLayoutSwitchChannel'", android.widget.TextView.class);
    target.mediaPlayLayoutScreenCaptureImg = Utils.findRequiredViewAsType(source, R.id.media_play_layout_screen_capture_img, "field 'mediaPlayLayoutScreenCaptureImg'", android.widget.ImageView.class);
    target.mediaPlayLayoutScreenCaptureLayoutImg = Utils.findRequiredViewAsType(source, R.id.media_play_layout_screen_capture_layout_img, "field 'mediaPlayLayoutScreenCaptureLayoutImg'", android.widget.LinearLayout.class);
    target.mediaPlayLayoutScreenCaptureSend = Utils.findRequiredViewAsType(source, R.id.media_play_layout_screen_capture_send, "field 'mediaPlayLayoutScreenCaptureSend'", android.widget.TextView.class);
    target.mediaPlayLayoutScreenCaptureLayout = Utils.findRequiredViewAsType(source, R.id.media_play_layout_screen_capture_layout, "field 'mediaPlayLayoutScreenCaptureLayout'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayLayoutNoWifiHint = Utils.findRequiredViewAsType(source, R.id.media_play_layout_no_wifi_hint, "field 'mediaPlayLayoutNoWifiHint'", android.widget.TextView.class);
    target.mediaPlayLayoutFullScreen = Utils.findRequiredViewAsType(source, R.id.media_play_layout_full_screen, "field 'mediaPlayLayoutFullScreen'", android.widget.ImageView.class);
    target.mediaPlayLayoutChildFl = Utils.findRequiredViewAsType(source, R.id.media_play_layout_child_fl, "field 'mediaPlayLayoutChildFl'", android.widget.FrameLayout.class);
    target.driveCl = Utils.findRequiredViewAsType(source, R.id.drive_cl, "field 'driveCl'", android.support.constraint.ConstraintLayout.class);
    // driveTime is bound from the id drive_tv, so renaming either side means updating this line.
    target.driveTime = Utils.findRequiredViewAsType(source, R.id.drive_tv, "field 'driveTime'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPlayFragment target = this.target;
    // A second unbind fails loudly here rather than running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the clearing below proceed after this binding has already dropped its
    // reference.
    this.target = null;

    // Nulling every field drops the fragment's references to the view hierarchy; fragment code
    // reading them after unbind sees null. This list must match the constructor's.
    target.mediaplayLayoutRoot = null;
    target.mediaplayLayoutTitle = null;
    target.mediaplayLayoutVideoLy = null;
    target.mediaplayLayoutLoding = null;
    target.mediaPlayLayoutSwitchChannel = null;
    target.mediaPlayLayoutScreenCaptureImg = null;
    target.mediaPlayLayoutScreenCaptureLayoutImg = null;
    target.mediaPlayLayoutScreenCaptureSend = null;
    target.mediaPlayLayoutScreenCaptureLayout = null;
    target.mediaPlayLayoutNoWifiHint = null;
    target.mediaPlayLayoutFullScreen = null;
    target.mediaPlayLayoutChildFl = null;
    target.driveCl = null;
    target.driveTime = null;
  }
}
