/*
 * Binds ten views of the add-device form to AddDeviceFragment: the title, the product key and
 * device name inputs with a scan icon, two not-found hints, the nickname input with its helper
 * text, and the confirm and LAN-search buttons. The constructor looks each one up in source in
 * that order; unbind releases them all and may be called only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceFragment to the views of its layout.
 */
public class AddDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what unbind checks.
   */
  private AddDeviceFragment target;

  @UiThread
  public AddDeviceFragment_ViewBinding(AddDeviceFragment target, View source) {
    this.target = target;

    // The first failing lookup throws and stops the constructor, so the fields after it stay unset
    // on the fragment.
    target.adddeviceLayoutTitle = Utils.findRequiredViewAsType(source, R.id.adddevice_layout_title, "field 'adddeviceLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.adddeviceLayoutProductKey = Utils.findRequiredViewAsType(source, R.id.adddevice_layout_product_key, "field 'adddeviceLayoutProductKey'", android.widget.EditText.class);
    // The scan control is bound as an ImageView and the two hints as TextViews; a layout that uses
    // another view type for any of them fails here.
    target.adddeviceLayoutProductScan = Utils.findRequiredViewAsType(source, R.id.adddevice_layout_product_scan, "field 'adddeviceLayoutProductScan'", android.widget.ImageView.class);
    target.adddeviceLayoutDeviceName = Utils.findRequiredViewAsType(source, R.id.adddevice_layout_device_name, "field 'adddeviceLayoutDeviceName'", android.widget.EditText.class);
    target.adddeviceLayoutNoDeviceNameFound = Utils.findRequiredViewAsType(source, R.id.adddevice_layout_no_device_name_found, "field 'adddeviceLayoutNoDeviceNameFound'", android.widget.TextView.class);
    target.adddeviceLayoutNoProductKeyFound = Utils.findRequiredViewAsType(source, R.id.adddevice_layout_no_product_key_found, "field 'adddeviceLayoutNoProductKeyFound'", android.widget.TextView.class);
    target.adddeviceLayoutDeviceNickname = Utils.findRequiredViewAsType(source, R.id.adddevice_layout_device_nickname, "field 'adddeviceLayoutDeviceNickname'", android.widget.EditText.class);
    target.adddeviceLayoutDeviceNicknameFunction = Utils.findRequiredViewAsType(source, R.id.adddevice_layout_device_nickname_function, "field 'adddeviceLayoutDeviceNicknameFunction'", android.widget.TextView.class);
    target.adddeviceLayoutAddSure = Utils.findRequiredViewAsType(source, R.id.adddevice_layout_add_sure, "field 'adddeviceLayoutAddSure'", android.widget.TextView.class);
    target.adddeviceLayoutSearchLan = Utils.findRequiredViewAsType(source, R.id.adddevice_layout_search_lan, "field 'adddeviceLayoutSearchLan'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceFragment target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the fragment holds no view of a
    // destroyed layout.
    target.adddeviceLayoutTitle = null;
    target.adddeviceLayoutProductKey = null;
    target.adddeviceLayoutProductScan = null;
    target.adddeviceLayoutDeviceName = null;
    target.adddeviceLayoutNoDeviceNameFound = null;
    target.adddeviceLayoutNoProductKeyFound = null;
    target.adddeviceLayoutDeviceNickname = null;
    target.adddeviceLayoutDeviceNicknameFunction = null;
    target.adddeviceLayoutAddSure = null;
    target.adddeviceLayoutSearchLan = null;
  }
}
