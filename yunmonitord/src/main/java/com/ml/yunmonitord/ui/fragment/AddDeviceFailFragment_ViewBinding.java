/*
 * Connects the failure page's title, message, bound-account text and confirm button to its layout,
 * and disconnects them on unbind. The fragment's initCreat writes to all four of these fields, so
 * the bind must come first.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceFailFragment to the views of its layout.
 */
public class AddDeviceFailFragment_ViewBinding implements Unbinder {
  private AddDeviceFailFragment target;

  @UiThread
  public AddDeviceFailFragment_ViewBinding(AddDeviceFailFragment target, View source) {
    this.target = target;

    target.addDeviceFailTitle = Utils.findRequiredViewAsType(source, R.id.add_device_fail_title, "field 'addDeviceFailTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.addDeviceFailMsg = Utils.findRequiredViewAsType(source, R.id.add_device_fail_msg, "field 'addDeviceFailMsg'", android.widget.TextView.class);
    // The bound-account view is required even though the page may hide it; a layout without this
    // id fails at bind time.
    target.addDeviceFailBindUser = Utils.findRequiredViewAsType(source, R.id.add_device_fail_bind_user, "field 'addDeviceFailBindUser'", android.widget.TextView.class);
    target.addDeviceFailSure = Utils.findRequiredViewAsType(source, R.id.add_device_fail_sure, "field 'addDeviceFailSure'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceFailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat unbind throw at the check above.
    this.target = null;

    target.addDeviceFailTitle = null;
    target.addDeviceFailMsg = null;
    target.addDeviceFailBindUser = null;
    target.addDeviceFailSure = null;
  }
}
