/*
 * Fetches the cancel row, the list and the root of the fragment's layout by id into its fields,
 * and unbind nulls them so the fragment stops referencing those views. Bind once with the inflated
 * root, then unbind at most once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MediaPlayVideoChannel4DirectFragment to the views of its layout.
 */
public class MediaPlayVideoChannel4DirectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already gone.
   */
  private MediaPlayVideoChannel4DirectFragment target;

  @UiThread
  public MediaPlayVideoChannel4DirectFragment_ViewBinding(MediaPlayVideoChannel4DirectFragment target, View source) {
    this.target = target;

    target.mediaPlayChannelLayoutCancle = Utils.findRequiredViewAsType(source, R.id.media_play_channel_layout_cancle, "field 'mediaPlayChannelLayoutCancle'", android.widget.LinearLayout.class);
    // The required lookup throws when the id is missing from source or the view is not a
    // RecyclerView, so after construction this field is never left null.
    target.mediaPlayVideoChannelLayoutRecyeler = Utils.findRequiredViewAsType(source, R.id.media_play_video_channel_layout_recyeler, "field 'mediaPlayVideoChannelLayoutRecyeler'", android.support.v7.widget.RecyclerView.class);
    target.mediaPlayVideoChannelLayoutRoot = Utils.findRequiredViewAsType(source, R.id.media_play_video_channel_layout_root, "field 'mediaPlayVideoChannelLayoutRoot'", android.support.constraint.ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPlayVideoChannel4DirectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaPlayChannelLayoutCancle = null;
    target.mediaPlayVideoChannelLayoutRecyeler = null;
    target.mediaPlayVideoChannelLayoutRoot = null;
  }
}
