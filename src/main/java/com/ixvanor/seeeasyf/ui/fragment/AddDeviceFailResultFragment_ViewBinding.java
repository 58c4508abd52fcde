/*
 * Butter Knife binding for the fail-result fragment. The constructor resolves the title, message,
 * bound-user line and confirm button from the root view and assigns them to the target; a missing
 * id or wrong type throws there. unbind nulls all four fields and the held target.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleView;

/**
 * Binds the view fields of AddDeviceFailResultFragment and clears them on unbind.
 */
public class AddDeviceFailResultFragment_ViewBinding implements Unbinder {
  private AddDeviceFailResultFragment target;

  @UiThread
  public AddDeviceFailResultFragment_ViewBinding(AddDeviceFailResultFragment target, View source) {
    this.target = target;

    target.addDeviceFailTitle = Utils.findRequiredViewAsType(source, R.id.add_device_fail_title, "field 'addDeviceFailTitle'", TitleView.class);
    target.addDeviceFailMsg = Utils.findRequiredViewAsType(source, R.id.add_device_fail_msg, "field 'addDeviceFailMsg'", TextView.class);
    target.addDeviceFailBindUser = Utils.findRequiredViewAsType(source, R.id.add_device_fail_bind_user, "field 'addDeviceFailBindUser'", TextView.class);
    target.addDeviceFailSure = Utils.findRequiredViewAsType(source, R.id.add_device_fail_sure, "field 'addDeviceFailSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceFailResultFragment target = this.target;
    // The target reference is the only guard, so a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDeviceFailTitle = null;
    target.addDeviceFailMsg = null;
    target.addDeviceFailBindUser = null;
    target.addDeviceFailSure = null;
  }
}
