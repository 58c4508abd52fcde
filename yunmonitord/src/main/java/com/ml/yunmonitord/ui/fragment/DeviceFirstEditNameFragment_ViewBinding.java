/*
 * Binds eleven views of the naming layout to the fragment's fields: the title, the name input, the
 * confirm text and eight fixed room-name texts. unbind sets all of them back to null.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of DeviceFirstEditNameFragment to the views of its layout.
 */
public class DeviceFirstEditNameFragment_ViewBinding implements Unbinder {
  private DeviceFirstEditNameFragment target;

  @UiThread
  public DeviceFirstEditNameFragment_ViewBinding(DeviceFirstEditNameFragment target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException, quoting the field name, when its id is missing
    // from the layout or the view is not the requested type. Removing or retyping any of the
    // eleven views therefore fails as soon as the fragment binds.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", com.ml.yunmonitord.view.TitleView.class);
    target.deviceNameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'deviceNameEt'", android.widget.EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", android.widget.TextView.class);
    target.livingRoom = Utils.findRequiredViewAsType(source, R.id.living_room, "field 'livingRoom'", android.widget.TextView.class);
    target.door = Utils.findRequiredViewAsType(source, R.id.door, "field 'door'", android.widget.TextView.class);
    target.bedroom = Utils.findRequiredViewAsType(source, R.id.bedroom, "field 'bedroom'", android.widget.TextView.class);
    target.corridor = Utils.findRequiredViewAsType(source, R.id.corridor, "field 'corridor'", android.widget.TextView.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", android.widget.TextView.class);
    target.storehouse = Utils.findRequiredViewAsType(source, R.id.storehouse, "field 'storehouse'", android.widget.TextView.class);
    target.garage = Utils.findRequiredViewAsType(source, R.id.garage, "field 'garage'", android.widget.TextView.class);
    target.garden = Utils.findRequiredViewAsType(source, R.id.garden, "field 'garden'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceFirstEditNameFragment target = this.target;
    // Because target is cleared before the fields, calling unbind again throws, so the eleven
    // fields are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.deviceNameEt = null;
    target.sure = null;
    target.livingRoom = null;
    target.door = null;
    target.bedroom = null;
    target.corridor = null;
    target.shop = null;
    target.storehouse = null;
    target.garage = null;
    target.garden = null;
  }
}
