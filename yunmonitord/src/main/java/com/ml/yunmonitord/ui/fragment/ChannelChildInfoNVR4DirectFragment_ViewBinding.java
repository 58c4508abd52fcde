/*
 * Connects ChannelChildInfoNVR4DirectFragment's four view fields to the device-settings layout,
 * and nulls them again on unbind. Construction needs every id to be present, and unbind works once
 * per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ChannelChildInfoNVR4DirectFragment to the views of its layout.
 */
public class ChannelChildInfoNVR4DirectFragment_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which is how a second unbind is detected.
   */
  private ChannelChildInfoNVR4DirectFragment target;

  @UiThread
  public ChannelChildInfoNVR4DirectFragment_ViewBinding(ChannelChildInfoNVR4DirectFragment target, View source) {
    this.target = target;

    // Each lookup is required; a missing id or a wrong view class makes Butter Knife throw and
    // name the field.
    target.deviceSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.device_set_layout_title, "field 'deviceSetLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.deviceSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.device_set_layout_rl, "field 'deviceSetLayoutRl'", android.support.v7.widget.RecyclerView.class);
    target.deviceSetLayoutDeletDevice = Utils.findRequiredViewAsType(source, R.id.device_set_layout_delet_device, "field 'deviceSetLayoutDeletDevice'", android.widget.TextView.class);
    target.deviceSetLayoutFl = Utils.findRequiredViewAsType(source, R.id.device_set_layout_fl, "field 'deviceSetLayoutFl'", android.widget.FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelChildInfoNVR4DirectFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceSetLayoutTitle = null;
    target.deviceSetLayoutRl = null;
    target.deviceSetLayoutDeletDevice = null;
    target.deviceSetLayoutFl = null;
  }
}
