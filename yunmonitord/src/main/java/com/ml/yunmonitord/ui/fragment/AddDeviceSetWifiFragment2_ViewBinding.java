/*
 * Binds the eight views of the Wi-Fi form in this fragment variant: a TitleView, two EditText
 * fields, two ImageView fields and three TextView fields. The constructor assigns them and unbind
 * clears them in the same order. Both lists must stay in step with the fragment's fields, or a
 * field is left set after unbind or never filled.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceSetWifiFragment2 to the views of its layout.
 */
public class AddDeviceSetWifiFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to refuse a second call.
   */
  private AddDeviceSetWifiFragment2 target;

  @UiThread
  public AddDeviceSetWifiFragment2_ViewBinding(AddDeviceSetWifiFragment2 target, View source) {
    this.target = target;

    target.addDeviceSetWifiLayoutTitle = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_title, "field 'addDeviceSetWifiLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    // The name, password, check, tv2, next and title ids also appear in
    // AddDeviceSetWifiFragment_ViewBinding. The two ImageView ids below are bound only here.
    target.addDeviceSetWifiLayoutWifiName = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_wifi_name, "field 'addDeviceSetWifiLayoutWifiName'", android.widget.EditText.class);
    target.addDeviceSetWifiLayoutWifiPassword = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_wifi_password, "field 'addDeviceSetWifiLayoutWifiPassword'", android.widget.EditText.class);
    // The class argument drives a type check, so this lookup throws if the view under that id is
    // not an ImageView.
    target.addDeviceSetWifiLayoutShowWifiPassword = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_show_wifi_password, "field 'addDeviceSetWifiLayoutShowWifiPassword'", android.widget.ImageView.class);
    target.addDeviceSetWifiLayoutSearchWifi = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_search_wifi, "field 'addDeviceSetWifiLayoutSearchWifi'", android.widget.ImageView.class);
    target.addDeviceSetWifiLayoutCheckWifi = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_check_wifi, "field 'addDeviceSetWifiLayoutCheckWifi'", android.widget.TextView.class);
    target.addDeviceSetWifiLayoutTv2 = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_tv2, "field 'addDeviceSetWifiLayoutTv2'", android.widget.TextView.class);
    target.addDeviceSetWifiLayoutNext = Utils.findRequiredViewAsType(source, R.id.add_device_set_wifi_layout_next, "field 'addDeviceSetWifiLayoutNext'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceSetWifiFragment2 target = this.target;
    // A second unbind ends here with IllegalStateException, leaving the already-null fields alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDeviceSetWifiLayoutTitle = null;
    target.addDeviceSetWifiLayoutWifiName = null;
    target.addDeviceSetWifiLayoutWifiPassword = null;
    target.addDeviceSetWifiLayoutShowWifiPassword = null;
    target.addDeviceSetWifiLayoutSearchWifi = null;
    target.addDeviceSetWifiLayoutCheckWifi = null;
    target.addDeviceSetWifiLayoutTv2 = null;
    target.addDeviceSetWifiLayoutNext = null;
  }
}
