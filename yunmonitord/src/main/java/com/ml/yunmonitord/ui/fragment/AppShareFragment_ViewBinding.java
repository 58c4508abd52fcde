/*
 * Binds AppShareFragment's title view and QR image view from the given root, and clears both
 * fields in unbind, which throws if called twice.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AppShareFragment to the views of its layout.
 */
public class AppShareFragment_ViewBinding implements Unbinder {
  private AppShareFragment target;

  @UiThread
  public AppShareFragment_ViewBinding(AppShareFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException with the quoted field name if the id is missing or the view has
    // another type.
    target.shareDeviceShowQrLayoutTitle = Utils.findRequiredViewAsType(source, R.id.share_device_show_qr_layout_title, "field 'shareDeviceShowQrLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.shareDeviceShowQrLayoutQrimage = Utils.findRequiredViewAsType(source, R.id.share_device_show_qr_layout_qrimage, "field 'shareDeviceShowQrLayoutQrimage'", android.widget.ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a later unbind fail.
    this.target = null;

    target.shareDeviceShowQrLayoutTitle = null;
    target.shareDeviceShowQrLayoutQrimage = null;
  }
}
