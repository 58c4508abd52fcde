/*
 * Fills the six view fields of DevicePushSetFragment2 from the root view: title bar, item texts,
 * select icon, channel layout and list. unbind clears them again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of DevicePushSetFragment2 to the views of its layout.
 */
public class DevicePushSetFragment2_ViewBinding implements Unbinder {
  private DevicePushSetFragment2 target;

  /**
   * Runs on the UI thread. The layout must contain all six ids with these view classes; otherwise
   * findRequiredViewAsType throws and names the field in the message.
   */
  @UiThread
  public DevicePushSetFragment2_ViewBinding(DevicePushSetFragment2 target, View source) {
    this.target = target;

    target.devicePushSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.device_push_set_layout_title, "field 'devicePushSetLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.devicePushSetItemLayoutTv = Utils.findRequiredViewAsType(source, R.id.device_push_set_item_layout_tv, "field 'devicePushSetItemLayoutTv'", android.widget.TextView.class);
    target.devicePushSetItemLayoutRigthTv = Utils.findRequiredViewAsType(source, R.id.device_push_set_item_layout_rigth_tv, "field 'devicePushSetItemLayoutRigthTv'", android.widget.TextView.class);
    target.devicePushSetItemLayoutSelect = Utils.findRequiredViewAsType(source, R.id.device_push_set_item_layout_select, "field 'devicePushSetItemLayoutSelect'", android.widget.ImageView.class);
    target.devicePushSetLayoutChannel = Utils.findRequiredViewAsType(source, R.id.device_push_set_layout_channel, "field 'devicePushSetLayoutChannel'", android.support.constraint.ConstraintLayout.class);
    target.devicePushSetLayoutRv = Utils.findRequiredViewAsType(source, R.id.device_push_set_layout_rv, "field 'devicePushSetLayoutRv'", android.support.v7.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and set to null before any field is touched. A repeated unbind therefore
    // throws IllegalStateException instead of writing to a released fragment.
    DevicePushSetFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devicePushSetLayoutTitle = null;
    target.devicePushSetItemLayoutTv = null;
    target.devicePushSetItemLayoutRigthTv = null;
    target.devicePushSetItemLayoutSelect = null;
    target.devicePushSetLayoutChannel = null;
    target.devicePushSetLayoutRv = null;
  }
}
