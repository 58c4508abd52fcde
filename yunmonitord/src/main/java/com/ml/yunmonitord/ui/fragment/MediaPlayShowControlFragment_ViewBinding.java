/*
 * Wires the nine view fields of MediaPlayShowControlFragment to views in the inflated layout and
 * clears them on unbind. initCreat dereferences several of these fields to attach listeners and
 * hide the third row, and initOSD writes the checkboxes and names, so those calls need this
 * constructor to have run. Each lookup throws IllegalStateException if the id is absent or the
 * view is not of the listed class.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MediaPlayShowControlFragment to the views of its layout.
 */
public class MediaPlayShowControlFragment_ViewBinding implements Unbinder {
  private MediaPlayShowControlFragment target;

  @UiThread
  public MediaPlayShowControlFragment_ViewBinding(MediaPlayShowControlFragment target, View source) {
    this.target = target;

    target.select_name = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'select_name'", android.widget.TextView.class);
    target.select_is = Utils.findRequiredViewAsType(source, R.id.select_is, "field 'select_is'", android.widget.CheckBox.class);
    target.select_name2 = Utils.findRequiredViewAsType(source, R.id.select_name2, "field 'select_name2'", android.widget.TextView.class);
    target.select_is2 = Utils.findRequiredViewAsType(source, R.id.select_is2, "field 'select_is2'", android.widget.CheckBox.class);
    target.select_name3 = Utils.findRequiredViewAsType(source, R.id.select_name3, "field 'select_name3'", android.widget.TextView.class);
    // select_is3 is bound as a plain ImageView, not a CheckBox; initOSD only changes its
    // background.
    target.select_is3 = Utils.findRequiredViewAsType(source, R.id.select_is3, "field 'select_is3'", android.widget.ImageView.class);
    target.shareDeviceLayoutClContext3 = Utils.findRequiredViewAsType(source, R.id.share_device_layout_cl_context3, "field 'shareDeviceLayoutClContext3'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayShowControlLayoutRoot = Utils.findRequiredViewAsType(source, R.id.media_play_show_control_layout_root, "field 'mediaPlayShowControlLayoutRoot'", android.support.constraint.ConstraintLayout.class);
    target.mediaPlayShowControlLayoutRoot2 = Utils.findRequiredViewAsType(source, R.id.media_play_show_control_layout_root2, "field 'mediaPlayShowControlLayoutRoot2'", android.support.constraint.ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPlayShowControlFragment target = this.target;
    // Because target is cleared before the fields, a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's fields are null, so setOSD and the click handlers must not run
    // until the views are bound again.
    target.select_name = null;
    target.select_is = null;
    target.select_name2 = null;
    target.select_is2 = null;
    target.select_name3 = null;
    target.select_is3 = null;
    target.shareDeviceLayoutClContext3 = null;
    target.mediaPlayShowControlLayoutRoot = null;
    target.mediaPlayShowControlLayoutRoot2 = null;
  }
}
