/*
 * Butter Knife binding for the fragment: the constructor finds the title view and the QR image in
 * the inflated root and writes them into the target's fields, and unbind clears them again.
 * Construct once per inflated view and unbind once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ShareDeviceShowQRFragment to the views of its layout.
 */
public class ShareDeviceShowQRFragment_ViewBinding implements Unbinder {
  private ShareDeviceShowQRFragment target;

  @UiThread
  public ShareDeviceShowQRFragment_ViewBinding(ShareDeviceShowQRFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // field in the message.
    target.shareDeviceShowQrLayoutTitle = Utils.findRequiredViewAsType(source, R.id.share_device_show_qr_layout_title, "field 'shareDeviceShowQrLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.shareDeviceShowQrLayoutQrimage = Utils.findRequiredViewAsType(source, R.id.share_device_show_qr_layout_qrimage, "field 'shareDeviceShowQrLayoutQrimage'", android.widget.ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDeviceShowQRFragment target = this.target;
    // Calling unbind twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareDeviceShowQrLayoutTitle = null;
    target.shareDeviceShowQrLayoutQrimage = null;
  }
}
