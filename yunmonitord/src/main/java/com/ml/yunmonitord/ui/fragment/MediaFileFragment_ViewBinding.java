/*
 * Butter Knife view binding for MediaFileFragment. The constructor looks up twelve views by id
 * inside the inflated source and stores each, cast to its expected class, in the fragment field
 * named in its quoted text. unbind sets the same twelve fields back to null. The fields are usable
 * only between construction and unbind, and unbind may run once per binding object.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MediaFileFragment to the views of its layout.
 */
public class MediaFileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MediaFileFragment target;

  /**
   * Must run on the main thread, after the fragment's layout has been inflated into source.
   */
  @UiThread
  public MediaFileFragment_ViewBinding(MediaFileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field text only feeds that error message.
    target.mediaFileLayoutTitleLeft = Utils.findRequiredViewAsType(source, R.id.media_file_layout_title_left, "field 'mediaFileLayoutTitleLeft'", android.widget.TextView.class);
    target.mediaFileLayoutTitle = Utils.findRequiredViewAsType(source, R.id.media_file_layout_title, "field 'mediaFileLayoutTitle'", android.widget.TextView.class);
    target.mediaFileLayoutTitleRight = Utils.findRequiredViewAsType(source, R.id.media_file_layout_title_right, "field 'mediaFileLayoutTitleRight'", android.widget.TextView.class);
    target.mediaFileLayoutTitleSdShare = Utils.findRequiredViewAsType(source, R.id.media_file_layout_title_sd_share, "field 'mediaFileLayoutTitleSdShare'", android.widget.ImageView.class);
    target.mediaFileLayoutTitleSdDelete = Utils.findRequiredViewAsType(source, R.id.media_file_layout_title_sd_delete, "field 'mediaFileLayoutTitleSdDelete'", android.widget.ImageView.class);
    target.mediaFileLayoutTitleSd = Utils.findRequiredViewAsType(source, R.id.media_file_layout_title_sd, "field 'mediaFileLayoutTitleSd'", android.widget.LinearLayout.class);
    target.mediaFileLayoutFilePicTag = Utils.findRequiredViewAsType(source, R.id.media_file_layout_file_pic_tag, "field 'mediaFileLayoutFilePicTag'", android.widget.TextView.class);
    target.mediaFileLayoutFileVideoTag = Utils.findRequiredViewAsType(source, R.id.media_file_layout_file_video_tag, "field 'mediaFileLayoutFileVideoTag'", android.widget.TextView.class);
    target.mediaFileLayoutFilePicVideo = Utils.findRequiredViewAsType(source, R.id.media_file_layout_file_pic_video, "field 'mediaFileLayoutFilePicVideo'", android.widget.LinearLayout.class);
    target.mediaFileLayoutRv = Utils.findRequiredViewAsType(source, R.id.media_file_layout_rv, "field 'mediaFileLayoutRv'", android.support.v7.widget.RecyclerView.class);
    target.mediaFileLayoutSr = Utils.findRequiredViewAsType(source, R.id.media_file_layout_sr, "field 'mediaFileLayoutSr'", android.support.v4.widget.SwipeRefreshLayout.class);
    target.mediaFileLayoutNoData = Utils.findRequiredViewAsType(source, R.id.media_file_layout_no_data, "field 'mediaFileLayoutNoData'", android.widget.ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFileFragment target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are touched, so any later call fails the check above.
    this.target = null;

    // After this point these fields read null, so fragment code that runs later must expect that.
    target.mediaFileLayoutTitleLeft = null;
    target.mediaFileLayoutTitle = null;
    target.mediaFileLayoutTitleRight = null;
    target.mediaFileLayoutTitleSdShare = null;
    target.mediaFileLayoutTitleSdDelete = null;
    target.mediaFileLayoutTitleSd = null;
    target.mediaFileLayoutFilePicTag = null;
    target.mediaFileLayoutFileVideoTag = null;
    target.mediaFileLayoutFilePicVideo = null;
    target.mediaFileLayoutRv = null;
    target.mediaFileLayoutSr = null;
    target.mediaFileLayoutNoData = null;
  }
}
