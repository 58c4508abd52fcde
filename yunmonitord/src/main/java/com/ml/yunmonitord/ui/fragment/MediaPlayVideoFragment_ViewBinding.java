/*
 * Looks up the twenty-one views of the playback screen by id and stores each one in its field on
 * the fragment: a title, the video area, two time rulers, the top and bottom bars and their icons.
 * Unbind nulls the same twenty-one fields. Every lookup is required, so a single missing id aborts
 * construction, and the fields assigned before it stay set. Construct once with the inflated root,
 * then unbind once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MediaPlayVideoFragment to the views of its layout.
 */
public class MediaPlayVideoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, and a null here means the
   * binding was already cleared.
   */
  private MediaPlayVideoFragment target;

  /**
   * Must run on the UI thread, with source being a root that holds all twenty-one ids.
   */
  @UiThread
  public MediaPlayVideoFragment_ViewBinding(MediaPlayVideoFragment target, View source) {
    this.target = target;

    // Each line finds one view under source and casts it to the declared class; a missing id or a
    // different type throws an exception whose message carries the quoted field name.
    target.mediaPlayVideoLayoutTitle = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_title, "field 'mediaPlayVideoLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.mediaPlayVideoLayoutSwitchChannel = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_switch_channel, "field 'mediaPlayVideoLayoutSwitchChannel'", android.widget.TextView.class);
    target.mediaPlayVideoLayoutVideoTitle = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_title, "field 'mediaPlayVideoLayoutVideoTitle'", android.widget.TextView.class);
    target.mediaPlayVideoLayoutVideoVideo = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_video, "field 'mediaPlayVideoLayoutVideoVideo'", android.widget.ImageView.class);
    // The view at this id must be a PlayLayout or a subclass of it, whatever the field name
    // suggests, or construction fails.
    target.mediaPlayVideoLayoutVideoTextureview = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_textureview, "field 'mediaPlayVideoLayoutVideoTextureview'", com.ml.yunmonitord.view.PlayLayout.class);
    target.mediaPlayVideoLayoutVideoCl = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_cl, "field 'mediaPlayVideoLayoutVideoCl'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayVideoLayoutDayFl = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_day_fl, "field 'mediaPlayVideoLayoutDayFl'", android.widget.FrameLayout.class);
    target.mediaPlayVideoLayoutVideoDayChoose = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_day_choose, "field 'mediaPlayVideoLayoutVideoDayChoose'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoChannelChoose = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_channel_choose, "field 'mediaPlayVideoLayoutVideoChannelChoose'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoPlay = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_play, "field 'mediaPlayVideoLayoutVideoPlay'", android.widget.ImageView.class);
    // Two separate time rulers are bound, each to its own id, and both must be TimeRuleView
    // instances.
    target.mediaPlayVideoLayoutVideoTimebarview = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_timebarview, "field 'mediaPlayVideoLayoutVideoTimebarview'", com.ml.yunmonitord.view.timebar.TimeRuleView.class);
    target.mediaPlayVideoLayoutVideoTimebarview2 = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_timebarview2, "field 'mediaPlayVideoLayoutVideoTimebarview2'", com.ml.yunmonitord.view.timebar.TimeRuleView.class);
    target.mediaPlayVideoLayoutVideoBottom = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_bottom, "field 'mediaPlayVideoLayoutVideoBottom'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayVideoLayoutVideoMonitor = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_monitor, "field 'mediaPlayVideoLayoutVideoMonitor'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoScreenShot = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_screen_shot, "field 'mediaPlayVideoLayoutVideoScreenShot'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoFullScreen = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_full_screen, "field 'mediaPlayVideoLayoutVideoFullScreen'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoMultipleAdd = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_multiple_add, "field 'mediaPlayVideoLayoutVideoMultipleAdd'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoMultipleLessen = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_multiple_lessen, "field 'mediaPlayVideoLayoutVideoMultipleLessen'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoMultipleText = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_multiple_text, "field 'mediaPlayVideoLayoutVideoMultipleText'", android.widget.TextView.class);
    // The top bar and its back icon are bound last; if either id is missing, every field above is
    // already assigned when the exception is thrown.
    target.mediaPlayVideoLayoutVideoTop = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_top, "field 'mediaPlayVideoLayoutVideoTop'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayVideoLayoutVideoBack = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_back, "field 'mediaPlayVideoLayoutVideoBack'", android.widget.ImageView.class);
  }

  /**
   * Undoes the constructor: after it, all twenty-one fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MediaPlayVideoFragment target = this.target;
    // A repeated unbind throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which is what lets the check above catch a second call.
    this.target = null;

    // Nulled in the same order the constructor assigned them, so each bound field has a matching
    // reset here.
    target.mediaPlayVideoLayoutTitle = null;
    target.mediaPlayVideoLayoutSwitchChannel = null;
    target.mediaPlayVideoLayoutVideoTitle = null;
    target.mediaPlayVideoLayoutVideoVideo = null;
    target.mediaPlayVideoLayoutVideoTextureview = null;
    target.mediaPlayVideoLayoutVideoCl = null;
    target.mediaPlayVideoLayoutDayFl = null;
    target.mediaPlayVideoLayoutVideoDayChoose = null;
    target.mediaPlayVideoLayoutVideoChannelChoose = null;
    target.mediaPlayVideoLayoutVideoPlay = null;
    target.mediaPlayVideoLayoutVideoTimebarview = null;
    target.mediaPlayVideoLayoutVideoTimebarview2 = null;
    target.mediaPlayVideoLayoutVideoBottom = null;
    target.mediaPlayVideoLayoutVideoMonitor = null;
    target.mediaPlayVideoLayoutVideoScreenShot = null;
    target.mediaPlayVideoLayoutVideoFullScreen = null;
    target.mediaPlayVideoLayoutVideoMultipleAdd = null;
    target.mediaPlayVideoLayoutVideoMultipleLessen = null;
    target.mediaPlayVideoLayoutVideoMultipleText = null;
    target.mediaPlayVideoLayoutVideoTop = null;
    // Last field cleared; any field added to the constructor needs a matching null here, or the
    // fragment keeps that view after unbind.
    target.mediaPlayVideoLayoutVideoBack = null;
  }
}
