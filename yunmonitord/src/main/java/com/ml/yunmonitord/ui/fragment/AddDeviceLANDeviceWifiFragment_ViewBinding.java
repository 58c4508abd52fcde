/*
 * Binds the LAN device Wi-Fi fragment's title, three text lines and next button to its layout
 * views, and releases them on unbind. The constructor sets the five fields in a fixed order, and
 * unbind clears the same five.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceLANDeviceWifiFragment to the views of its layout.
 */
public class AddDeviceLANDeviceWifiFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it is the only state this binding keeps.
   */
  private AddDeviceLANDeviceWifiFragment target;

  @UiThread
  public AddDeviceLANDeviceWifiFragment_ViewBinding(AddDeviceLANDeviceWifiFragment target, View source) {
    this.target = target;

    // A failed lookup throws at once and leaves the remaining fields of the fragment unassigned.
    target.addDeviceWifiLayoutTitle = Utils.findRequiredViewAsType(source, R.id.add_device_wifi_layout_title, "field 'addDeviceWifiLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.addDeviceWifiLayoutTv1 = Utils.findRequiredViewAsType(source, R.id.add_device_wifi_layout_tv1, "field 'addDeviceWifiLayoutTv1'", android.widget.TextView.class);
    target.addDeviceWifiLayoutTv2 = Utils.findRequiredViewAsType(source, R.id.add_device_wifi_layout_tv2, "field 'addDeviceWifiLayoutTv2'", android.widget.TextView.class);
    target.addDeviceWifiLayoutTv3 = Utils.findRequiredViewAsType(source, R.id.add_device_wifi_layout_tv3, "field 'addDeviceWifiLayoutTv3'", android.widget.TextView.class);
    target.addDeviceWifiLayoutNext = Utils.findRequiredViewAsType(source, R.id.add_device_wifi_layout_next, "field 'addDeviceWifiLayoutNext'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceLANDeviceWifiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a repeat call fails the check above.
    this.target = null;

    // Clearing the fields releases views the fragment should no longer use.
    target.addDeviceWifiLayoutTitle = null;
    target.addDeviceWifiLayoutTv1 = null;
    target.addDeviceWifiLayoutTv2 = null;
    target.addDeviceWifiLayoutTv3 = null;
    target.addDeviceWifiLayoutNext = null;
  }
}
