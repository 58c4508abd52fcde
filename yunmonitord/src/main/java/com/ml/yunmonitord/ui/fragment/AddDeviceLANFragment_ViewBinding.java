/*
 * Binds the LAN add fragment's title and five method cards (serial, Wi-Fi, QR, IP and card
 * machine) to its layout, and clears them on unbind. The cards are bound as CardView, so the
 * layout must use that type under each of the five ids.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceLANFragment to the views of its layout.
 */
public class AddDeviceLANFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which throws if it finds this already null.
   */
  private AddDeviceLANFragment target;

  @UiThread
  public AddDeviceLANFragment_ViewBinding(AddDeviceLANFragment target, View source) {
    this.target = target;

    target.adddeviceLanTitle = Utils.findRequiredViewAsType(source, R.id.adddevice_lan_title, "field 'adddeviceLanTitle'", com.ml.yunmonitord.view.TitleView.class);
    // Each method card is looked up as a CardView; a type mismatch throws, with the field name in
    // the message.
    target.addDeviceMethodSerial = Utils.findRequiredViewAsType(source, R.id.add_device_method_serial, "field 'addDeviceMethodSerial'", android.support.v7.widget.CardView.class);
    target.addDeviceMethodWifi = Utils.findRequiredViewAsType(source, R.id.add_device_method_wifi, "field 'addDeviceMethodWifi'", android.support.v7.widget.CardView.class);
    target.addDeviceMethodQr = Utils.findRequiredViewAsType(source, R.id.add_device_method_qr, "field 'addDeviceMethodQr'", android.support.v7.widget.CardView.class);
    target.addDeviceMethodIp = Utils.findRequiredViewAsType(source, R.id.add_device_method_ip, "field 'addDeviceMethodIp'", android.support.v7.widget.CardView.class);
    target.addDeviceMethodCardMachine = Utils.findRequiredViewAsType(source, R.id.add_device_method_card_machine, "field 'addDeviceMethodCardMachine'", android.support.v7.widget.CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceLANFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields go back to null, so no card of the old layout stays reachable from the
    // fragment.
    target.adddeviceLanTitle = null;
    target.addDeviceMethodSerial = null;
    target.addDeviceMethodWifi = null;
    target.addDeviceMethodQr = null;
    target.addDeviceMethodIp = null;
    target.addDeviceMethodCardMachine = null;
  }
}
