/*
 * Binds nine views of the Wi-Fi form in this fragment: a TitleView, two EditText inputs each
 * paired with an ImageView, and four TextView fields. Construction fills every field from the
 * source view and unbind nulls the same nine, so adding a bound field to the fragment means adding
 * a line in both places.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceSetWifiFragment to the views of its layout.
 */
public class AddDeviceSetWifiFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor. unbind swaps it to null and uses that as its already-cleared
   * flag.
   */
  private AddDeviceSetWifiFragment target;

  @UiThread
  public AddDeviceSetWifiFragment_ViewBinding(AddDeviceSetWifiFragment target, View source) {
    this.target = target;

    target.addDeviceSetWifiLayoutTitle = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_title, "field 'addDeviceSetWifiLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.addDeviceSetWifiLayoutTv2 = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_tv2, "field 'addDeviceSetWifiLayoutTv2'", android.widget.TextView.class);
    target.addDeviceSetWifiLayoutWifiName = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_wifi_name, "field 'addDeviceSetWifiLayoutWifiName'", android.widget.EditText.class);
    // Each input has its own ImageView bound right after it, under the same id with an _im suffix.
    target.addDeviceSetWifiLayoutWifiNameIm = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_wifi_name_im, "field 'addDeviceSetWifiLayoutWifiNameIm'", android.widget.ImageView.class);
    target.addDeviceSetWifiLayoutWifiPassword = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_wifi_password, "field 'addDeviceSetWifiLayoutWifiPassword'", android.widget.EditText.class);
    target.addDeviceSetWifiLayoutWifiPasswordIm = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_wifi_password_im, "field 'addDeviceSetWifiLayoutWifiPasswordIm'", android.widget.ImageView.class);
    target.addDeviceSetWifiLayoutCheckWifi = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_check_wifi, "field 'addDeviceSetWifiLayoutCheckWifi'", android.widget.TextView.class);
    target.addDeviceSetWifiLayoutNext = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_next, "field 'addDeviceSetWifiLayoutNext'", android.widget.TextView.class);
    // The field addDeviceSetWifiLayoutFind is filled from the id
    // add_device_set_wifi_layout_no_find. The quoted string names the field, not the id, so a
    // lookup error reports the field name.
    target.addDeviceSetWifiLayoutFind = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_no_find, "field 'addDeviceSetWifiLayoutFind'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceSetWifiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDeviceSetWifiLayoutTitle = null;
    target.addDeviceSetWifiLayoutTv2 = null;
    target.addDeviceSetWifiLayoutWifiName = null;
    target.addDeviceSetWifiLayoutWifiNameIm = null;
    target.addDeviceSetWifiLayoutWifiPassword = null;
    target.addDeviceSetWifiLayoutWifiPasswordIm = null;
    target.addDeviceSetWifiLayoutCheckWifi = null;
    target.addDeviceSetWifiLayoutNext = null;
    // After this line the fragment holds none of the views, so its code must not touch these
    // fields once unbind has run.
    target.addDeviceSetWifiLayoutFind = null;
  }
}
