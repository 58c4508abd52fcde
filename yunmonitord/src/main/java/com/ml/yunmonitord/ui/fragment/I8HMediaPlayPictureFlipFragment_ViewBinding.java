/*
 * Binds six views of the picture-flip panel into the fragment and releases them on unbind, using
 * the single target reference both as the link between the two calls and as a once-only guard.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of I8HMediaPlayPictureFlipFragment to the views of its layout.
 */
public class I8HMediaPlayPictureFlipFragment_ViewBinding implements Unbinder {
  private I8HMediaPlayPictureFlipFragment target;

  /**
   * Must run on the UI thread with source already inflated; any missing id stops the binding with
   * an exception.
   */
  @UiThread
  public I8HMediaPlayPictureFlipFragment_ViewBinding(I8HMediaPlayPictureFlipFragment target, View source) {
    this.target = target;

    // Field names and ids differ here: the four option TextViews use media_play_layout_item_* ids,
    // so searching the layout by field name will not find them.
    target.mediaPlayPicFlipLayoutNone = Utils.findRequiredViewAsType(source, R.id.media_play_layout_item_none, "field 'mediaPlayPicFlipLayoutNone'", android.widget.TextView.class);
    target.mediaPlayPicFlipLayoutHorizontal = Utils.findRequiredViewAsType(source, R.id.media_play_layout_item_horizontal, "field 'mediaPlayPicFlipLayoutHorizontal'", android.widget.TextView.class);
    target.mediaPlayPicFlipLayoutVertical = Utils.findRequiredViewAsType(source, R.id.media_play_layout_item_vertical, "field 'mediaPlayPicFlipLayoutVertical'", android.widget.TextView.class);
    target.mediaPlayPicFlipLayout180 = Utils.findRequiredViewAsType(source, R.id.media_play_layout_item_180, "field 'mediaPlayPicFlipLayout180'", android.widget.TextView.class);
    // Both roots must be ConstraintLayouts in the layout, or the typed lookup throws
    // IllegalStateException.
    target.mediaPlayPicFlipLayoutRoot = Utils.findRequiredViewAsType(source, R.id.media_play_pic_flip_layout_root, "field 'mediaPlayPicFlipLayoutRoot'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayPicFlipLayoutRoot2 = Utils.findRequiredViewAsType(source, R.id.media_play_pic_flip_layout_root2, "field 'mediaPlayPicFlipLayoutRoot2'", android.support.constraint.ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    I8HMediaPlayPictureFlipFragment target = this.target;
    // Calling unbind after the bindings were cleared throws instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the six fields in the same order they were set.
    target.mediaPlayPicFlipLayoutNone = null;
    target.mediaPlayPicFlipLayoutHorizontal = null;
    target.mediaPlayPicFlipLayoutVertical = null;
    target.mediaPlayPicFlipLayout180 = null;
    target.mediaPlayPicFlipLayoutRoot = null;
    target.mediaPlayPicFlipLayoutRoot2 = null;
  }
}
