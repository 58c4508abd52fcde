/*
 * Butter Knife binder for DeviceTimeSetFragment. The constructor fills the title, both lists, the
 * delete text and the frame from the inflated view, each lookup required and cast to its type.
 * unbind, which is allowed once, resets those fields to null.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleView;

/**
 * Binds the title, the two lists, delete text and frame of DeviceTimeSetFragment and clears them on unbind.
 */
public class DeviceTimeSetFragment_ViewBinding implements Unbinder {
  private DeviceTimeSetFragment target;

  @UiThread
  public DeviceTimeSetFragment_ViewBinding(DeviceTimeSetFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, at bind time, rather than later when the
    // field is used.
    target.deviceSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.device_set_layout_title, "field 'deviceSetLayoutTitle'", TitleView.class);
    target.deviceSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.device_set_layout_rl, "field 'deviceSetLayoutRl'", RecyclerView.class);
    target.deviceSetLayoutRl2 = Utils.findRequiredViewAsType(source, R.id.device_set_layout_rl2, "field 'deviceSetLayoutRl2'", RecyclerView.class);
    target.deviceSetLayoutDeletDevice = Utils.findRequiredViewAsType(source, R.id.device_set_layout_delet_device, "field 'deviceSetLayoutDeletDevice'", TextView.class);
    target.deviceSetLayoutFl = Utils.findRequiredViewAsType(source, R.id.device_set_layout_fl, "field 'deviceSetLayoutFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceTimeSetFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binder no longer references the fragment.
    this.target = null;

    target.deviceSetLayoutTitle = null;
    target.deviceSetLayoutRl = null;
    target.deviceSetLayoutRl2 = null;
    target.deviceSetLayoutDeletDevice = null;
    target.deviceSetLayoutFl = null;
  }
}
