/*
 * Butter Knife binding for AddDeviceLANQRFragment: the constructor finds the fragment's five views
 * by id and stores them in its fields, and unbind sets those fields and its own target back to
 * null.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

public class AddDeviceLANQRFragment_ViewBinding implements Unbinder {
  private AddDeviceLANQRFragment target;

  @UiThread
  public AddDeviceLANQRFragment_ViewBinding(AddDeviceLANQRFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or wrong view class throws with
    // the field name in the message.
    target.addDeviceMethodQr = Utils.findRequiredViewAsType(source, R.id.add_deicce_lan_qr_layout_im, "field 'addDeviceMethodQr'", ImageView.class);
    target.adddeviceLanTitle = Utils.findRequiredViewAsType(source, R.id.add_deicce_lan_qr_layout_title, "field 'adddeviceLanTitle'", TitleView.class);
    target.adddeviceLanTv = Utils.findRequiredViewAsType(source, R.id.add_deicce_lan_qr_layout_tv, "field 'adddeviceLanTv'", TextView.class);
    target.adddeviceLanTv3 = Utils.findRequiredViewAsType(source, R.id.add_deicce_lan_qr_layout_tv3, "field 'adddeviceLanTv3'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceLANQRFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's handler sees a null image view and skips drawing.
    target.addDeviceMethodQr = null;
    target.adddeviceLanTitle = null;
    target.adddeviceLanTv = null;
    target.adddeviceLanTv3 = null;
    target.next = null;
  }
}
