/*
 * Fills the six view fields of DeviceSplitScreenFragment from its inflated layout and nulls them
 * again on unbind. Every lookup is required, so a missing id or a wrong view class throws during
 * binding. Unbinding works only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of DeviceSplitScreenFragment to the views of its layout.
 */
public class DeviceSplitScreenFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private DeviceSplitScreenFragment target;

  /**
   * Must run on the main thread, after the layout is inflated.
   */
  @UiThread
  public DeviceSplitScreenFragment_ViewBinding(DeviceSplitScreenFragment target, View source) {
    this.target = target;

    // Both ConstraintLayout roots must exist in whichever layout was inflated, so the portrait and
    // landscape layouts both need both ids.
    target.deviceSplitScreenLayoutRoot = Utils.findRequiredViewAsType(source, R.id.device_split_screen_layout_root, "field 'deviceSplitScreenLayoutRoot'", android.support.constraint.ConstraintLayout.class);
    target.deviceSplitScreenLayoutRoot2 = Utils.findRequiredViewAsType(source, R.id.device_split_screen_layout_root2, "field 'deviceSplitScreenLayoutRoot2'", android.support.constraint.ConstraintLayout.class);
    // The four IconTextView choices are bound by class, so a layout that uses a different widget
    // type fails here.
    target.deviceSplitScreenLayoutTv1 = Utils.findRequiredViewAsType(source, R.id.device_split_screen_layout_tv1, "field 'deviceSplitScreenLayoutTv1'", com.ml.yunmonitord.view.IconTextView.class);
    target.deviceSplitScreenLayoutTv2 = Utils.findRequiredViewAsType(source, R.id.device_split_screen_layout_tv2, "field 'deviceSplitScreenLayoutTv2'", com.ml.yunmonitord.view.IconTextView.class);
    target.deviceSplitScreenLayoutTv3 = Utils.findRequiredViewAsType(source, R.id.device_split_screen_layout_tv3, "field 'deviceSplitScreenLayoutTv3'", com.ml.yunmonitord.view.IconTextView.class);
    target.deviceSplitScreenLayoutTv4 = Utils.findRequiredViewAsType(source, R.id.device_split_screen_layout_tv4, "field 'deviceSplitScreenLayoutTv4'", com.ml.yunmonitord.view.IconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSplitScreenFragment target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.deviceSplitScreenLayoutRoot = null;
    target.deviceSplitScreenLayoutRoot2 = null;
    target.deviceSplitScreenLayoutTv1 = null;
    target.deviceSplitScreenLayoutTv2 = null;
    target.deviceSplitScreenLayoutTv3 = null;
    target.deviceSplitScreenLayoutTv4 = null;
  }
}
