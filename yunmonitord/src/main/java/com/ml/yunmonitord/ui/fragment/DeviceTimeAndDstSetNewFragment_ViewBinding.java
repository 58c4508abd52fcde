/*
 * Fills five view fields of DeviceTimeAndDstSetNewFragment, a frame, a title, two lists and a text
 * view, from its layout, and nulls them on unbind. A missing id or wrong view class throws while
 * binding, and unbind can be called only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of DeviceTimeAndDstSetNewFragment to the views of its layout.
 */
public class DeviceTimeAndDstSetNewFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind. null marks the binding as cleared.
   */
  private DeviceTimeAndDstSetNewFragment target;

  /**
   * Must run on the main thread, with a view tree that already contains every id below.
   */
  @UiThread
  public DeviceTimeAndDstSetNewFragment_ViewBinding(DeviceTimeAndDstSetNewFragment target, View source) {
    this.target = target;

    target.deviceSetLayoutFl = Utils.findRequiredViewAsType(source, R.id.device_set_layout_fl, "field 'deviceSetLayoutFl'", android.widget.FrameLayout.class);
    target.deviceSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.device_set_layout_title, "field 'deviceSetLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    // The two RecyclerViews are bound separately, and each must be a RecyclerView in the layout.
    target.deviceSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.device_set_layout_rl, "field 'deviceSetLayoutRl'", android.support.v7.widget.RecyclerView.class);
    target.deviceSetLayoutRl2 = Utils.findRequiredViewAsType(source, R.id.device_set_layout_rl2, "field 'deviceSetLayoutRl2'", android.support.v7.widget.RecyclerView.class);
    target.deviceSetLayoutDeletDevice = Utils.findRequiredViewAsType(source, R.id.device_set_layout_delet_device, "field 'deviceSetLayoutDeletDevice'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be reset before the fields are cleared.
    DeviceTimeAndDstSetNewFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view so the fragment does not keep the old layout after unbinding.
    target.deviceSetLayoutFl = null;
    target.deviceSetLayoutTitle = null;
    target.deviceSetLayoutRl = null;
    target.deviceSetLayoutRl2 = null;
    target.deviceSetLayoutDeletDevice = null;
  }
}
