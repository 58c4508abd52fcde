/*
 * Binds five views (two ImageViews, a LinearLayout and two TextViews) into the fragment and clears
 * them on unbind. Each lookup must succeed during construction, and unbind works once and throws
 * on a second call.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MediaPlayVideoFragment2 to the views of its layout.
 */
public class MediaPlayVideoFragment2_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private MediaPlayVideoFragment2 target;

  @UiThread
  public MediaPlayVideoFragment2_ViewBinding(MediaPlayVideoFragment2 target, View source) {
    this.target = target;

    // Required lookup: a missing id, or a view that is not an ImageView, makes construction throw
    // with a message naming mBackView.
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.mediaplay_video_layout2_back, "field 'mBackView'", android.widget.ImageView.class);
    target.mCloudManageView = Utils.findRequiredViewAsType(source, R.id.mediaplay_video_layout2_cloud_manage, "field 'mCloudManageView'", android.widget.ImageView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.mediaplay_video_layout2_title, "field 'mTitleLayout'", android.widget.LinearLayout.class);
    target.mLocalReplay = Utils.findRequiredViewAsType(source, R.id.mediaplay_video_layout2_local, "field 'mLocalReplay'", android.widget.TextView.class);
    target.mCloudReplay = Utils.findRequiredViewAsType(source, R.id.mediaplay_video_layout2_cloud, "field 'mCloudReplay'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPlayVideoFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind reaches the check above and throws.
    this.target = null;

    target.mBackView = null;
    target.mCloudManageView = null;
    target.mTitleLayout = null;
    target.mLocalReplay = null;
    target.mCloudReplay = null;
  }
}
