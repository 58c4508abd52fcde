/*
 * Fills the process fragment's title, circular progress view and three text fields from its
 * layout, and clears them on unbind. Construction must come before any use of those fields, and
 * unbind may run only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDevicceProcessFragment to the views of its layout.
 */
public class AddDevicceProcessFragment_ViewBinding implements Unbinder {
  private AddDevicceProcessFragment target;

  @UiThread
  public AddDevicceProcessFragment_ViewBinding(AddDevicceProcessFragment target, View source) {
    this.target = target;

    target.addDeviceSetWifiLayoutTitle = Utils.findRequiredViewAsType(source, R.id.add_device_process_layout_title, "field 'addDeviceSetWifiLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    // The view under this id must be a CircleProgressView; any other type fails at bind time, with
    // the field named in the message.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.add_device_process_layout_circleprogressview, "field 'progressView'", com.ml.yunmonitord.view.CircleProgressView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.add_device_process_layout_tv2, "field 'tv2'", android.widget.TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.add_device_process_layout_tv3, "field 'tv3'", android.widget.TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.add_device_process_layout_tv4, "field 'tv4'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevicceProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a second unbind reaches the null check and throws.
    this.target = null;

    // Nulling the fields lets the fragment drop the views of a destroyed layout.
    target.addDeviceSetWifiLayoutTitle = null;
    target.progressView = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
  }
}
