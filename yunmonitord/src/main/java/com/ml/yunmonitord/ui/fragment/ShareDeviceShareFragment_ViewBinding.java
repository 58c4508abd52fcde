/*
 * Butter Knife binding that fills the fragment's annotated view fields from its inflated layout
 * and clears them again on unbind.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class ShareDeviceShareFragment_ViewBinding implements Unbinder {
  private ShareDeviceShareFragment target;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the message
   * names the field.
   */
  @UiThread
  public ShareDeviceShareFragment_ViewBinding(ShareDeviceShareFragment target, View source) {
    // Kept so that unbind knows which fragment's fields to clear.
    this.target = target;

    target.shareDeviceLayoutTitle = Utils.findRequiredViewAsType(source, R.id.share_device_layout_title, "field 'shareDeviceLayoutTitle'", TitleView.class);
    target.shareDeviceLayoutDeviceName = Utils.findRequiredViewAsType(source, R.id.share_device_layout_device_name, "field 'shareDeviceLayoutDeviceName'", TextView.class);
    target.shareDeviceLayoutShareTimeContext = Utils.findRequiredViewAsType(source, R.id.share_device_layout_share_time_context, "field 'shareDeviceLayoutShareTimeContext'", TextView.class);
    target.shareDeviceLayoutShareTimeQuantum = Utils.findRequiredViewAsType(source, R.id.share_device_layout_share_time_quantum, "field 'shareDeviceLayoutShareTimeQuantum'", TextView.class);
    target.shareDeviceLayoutShareContext = Utils.findRequiredViewAsType(source, R.id.share_device_layout_share_context, "field 'shareDeviceLayoutShareContext'", TextView.class);
    target.shareDeviceLayoutShareChLayout = Utils.findRequiredViewAsType(source, R.id.share_device_layout_cl_ch, "field 'shareDeviceLayoutShareChLayout'", ConstraintLayout.class);
    // The divider is bound as a plain View, so no type check is applied to it.
    target.shareDeviceLayoutShareChView = Utils.findRequiredView(source, R.id.share_device_layout_line4, "field 'shareDeviceLayoutShareChView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDeviceShareFragment target = this.target;
    // A second unbind throws, because the first call clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no view after unbinding.
    target.shareDeviceLayoutTitle = null;
    target.shareDeviceLayoutDeviceName = null;
    target.shareDeviceLayoutShareTimeContext = null;
    target.shareDeviceLayoutShareTimeQuantum = null;
    target.shareDeviceLayoutShareContext = null;
    target.shareDeviceLayoutShareChLayout = null;
    target.shareDeviceLayoutShareChView = null;
  }
}
