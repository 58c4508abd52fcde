/*
 * Binds the twenty view fields of MediaPlayVideo4DirectFragment and releases them on unbind. It
 * uses the same ids as the MediaPlayVideo4CloudFragment binding but in a different order. It also
 * binds the player surface as PlayLayout4Direct and has no type-chooser fields. Each lookup in the
 * constructor runs eagerly, so the layout must supply every id with a view of the listed class, or
 * construction throws IllegalStateException partway through.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MediaPlayVideo4DirectFragment to the views of its layout.
 */
public class MediaPlayVideo4DirectFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; it is the only state this class keeps.
   */
  private MediaPlayVideo4DirectFragment target;

  /**
   * Must run after the fragment's layout is inflated, since source is the view tree searched for
   * every id.
   */
  @UiThread
  public MediaPlayVideo4DirectFragment_ViewBinding(MediaPlayVideo4DirectFragment target, View source) {
    // Stored before any lookup, so the reference is kept even if a lookup throws.
    this.target = target;

    // The field order differs from the cloud binding, which affects only which missing view is
    // reported first.
    target.mediaPlayVideoLayoutVideoTimebarview2 = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_timebarview2, "field 'mediaPlayVideoLayoutVideoTimebarview2'", com.ml.yunmonitord.view.timebar.TimeRuleView.class);
    // A TitleView at media_play_video_layout_title; the similarly named
    // mediaPlayVideoLayoutVideoTitle is a TextView at its own id.
    target.mediaPlayVideoLayoutTitle = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_title, "field 'mediaPlayVideoLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.mediaPlayVideoLayoutSwitchChannel = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_switch_channel, "field 'mediaPlayVideoLayoutSwitchChannel'", android.widget.TextView.class);
    target.mediaPlayVideoLayoutVideoVideo = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_video, "field 'mediaPlayVideoLayoutVideoVideo'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoPlay = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_play, "field 'mediaPlayVideoLayoutVideoPlay'", android.widget.ImageView.class);
    // Both time rulers are required views, so dropping either from the layout makes construction
    // fail.
    target.mediaPlayVideoLayoutVideoTimebarview = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_timebarview, "field 'mediaPlayVideoLayoutVideoTimebarview'", com.ml.yunmonitord.view.timebar.TimeRuleView.class);
    target.mediaPlayVideoLayoutVideoDayChoose = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_day_choose, "field 'mediaPlayVideoLayoutVideoDayChoose'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoChannelChoose = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_channel_choose, "field 'mediaPlayVideoLayoutVideoChannelChoose'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoMonitor = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_monitor, "field 'mediaPlayVideoLayoutVideoMonitor'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoScreenShot = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_screen_shot, "field 'mediaPlayVideoLayoutVideoScreenShot'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoMultipleLessen = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_multiple_lessen, "field 'mediaPlayVideoLayoutVideoMultipleLessen'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoMultipleText = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_multiple_text, "field 'mediaPlayVideoLayoutVideoMultipleText'", android.widget.TextView.class);
    target.mediaPlayVideoLayoutVideoMultipleAdd = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_multiple_add, "field 'mediaPlayVideoLayoutVideoMultipleAdd'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoFullScreen = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_full_screen, "field 'mediaPlayVideoLayoutVideoFullScreen'", android.widget.ImageView.class);
    target.mediaPlayVideoLayoutVideoTitle = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_title, "field 'mediaPlayVideoLayoutVideoTitle'", android.widget.TextView.class);
    target.mediaPlayVideoLayoutVideoTop = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_top, "field 'mediaPlayVideoLayoutVideoTop'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayVideoLayoutVideoBack = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_back, "field 'mediaPlayVideoLayoutVideoBack'", android.widget.ImageView.class);
    // This cast is the one type difference from the cloud binding; the view at this id must be a
    // PlayLayout4Direct or a subclass of it.
    target.mediaPlayVideoLayoutVideoTextureview = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_textureview, "field 'mediaPlayVideoLayoutVideoTextureview'", com.ml.yunmonitord.view.PlayLayout4Direct.class);
    target.mediaPlayVideoLayoutVideoBottom = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_bottom, "field 'mediaPlayVideoLayoutVideoBottom'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayVideoLayoutVideoCl = Utils.findRequiredViewAsType(source, R.id.media_play_video_layout_video_cl, "field 'mediaPlayVideoLayoutVideoCl'", android.support.constraint.ConstraintLayout.class);
  }

  /**
   * Subclasses that override unbind must call this, as CallSuper asks through lint.
   */
  @Override
  @CallSuper
  public void unbind() {
    MediaPlayVideo4DirectFragment target = this.target;
    // Calling unbind twice throws, so callers must track whether the views are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    // All twenty fields are nulled, matching the constructor, so the fragment keeps no reference
    // to views from a destroyed layout.
    target.mediaPlayVideoLayoutVideoTimebarview2 = null;
    target.mediaPlayVideoLayoutTitle = null;
    target.mediaPlayVideoLayoutSwitchChannel = null;
    target.mediaPlayVideoLayoutVideoVideo = null;
    target.mediaPlayVideoLayoutVideoPlay = null;
    target.mediaPlayVideoLayoutVideoTimebarview = null;
    target.mediaPlayVideoLayoutVideoDayChoose = null;
    target.mediaPlayVideoLayoutVideoChannelChoose = null;
    target.mediaPlayVideoLayoutVideoMonitor = null;
    target.mediaPlayVideoLayoutVideoScreenShot = null;
    target.mediaPlayVideoLayoutVideoMultipleLessen = null;
    target.mediaPlayVideoLayoutVideoMultipleText = null;
    target.mediaPlayVideoLayoutVideoMultipleAdd = null;
    target.mediaPlayVideoLayoutVideoFullScreen = null;
    target.mediaPlayVideoLayoutVideoTitle = null;
    target.mediaPlayVideoLayoutVideoTop = null;
    target.mediaPlayVideoLayoutVideoBack = null;
    // After this the fragment's player surface field is null, so code that uses it must not run
    // until the views are bound again.
    target.mediaPlayVideoLayoutVideoTextureview = null;
    target.mediaPlayVideoLayoutVideoBottom = null;
    target.mediaPlayVideoLayoutVideoCl = null;
  }
}
