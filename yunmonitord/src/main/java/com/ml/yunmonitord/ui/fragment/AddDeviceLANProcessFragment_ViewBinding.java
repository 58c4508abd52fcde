/*
 * Fills the fragment's TitleView, RecyclerView and two TextView fields from its layout when
 * constructed, then drops all four in unbind so the fragment no longer holds views afterwards.
 * Each lookup is required: ButterKnife throws if the id is missing or the view has another type,
 * and the quoted string supplies the field name for that error.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceLANProcessFragment to the views of its layout.
 */
public class AddDeviceLANProcessFragment_ViewBinding implements Unbinder {
  private AddDeviceLANProcessFragment target;

  @UiThread
  public AddDeviceLANProcessFragment_ViewBinding(AddDeviceLANProcessFragment target, View source) {
    this.target = target;

    target.addDeviceLanProcessLayoutTitle = Utils.findRequiredViewAsType(source, R.id.add_device_lan_process_layout_title, "field 'addDeviceLanProcessLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.addDeviceLanProcessLayoutRv = Utils.findRequiredViewAsType(source, R.id.add_device_lan_process_layout_rv, "field 'addDeviceLanProcessLayoutRv'", android.support.v7.widget.RecyclerView.class);
    target.addDeviceLanProcessLayoutWhy = Utils.findRequiredViewAsType(source, R.id.add_device_lan_process_layout_why, "field 'addDeviceLanProcessLayoutWhy'", android.widget.TextView.class);
    target.addDeviceLanProcessLayoutNext = Utils.findRequiredViewAsType(source, R.id.add_device_lan_process_layout_next, "field 'addDeviceLanProcessLayoutNext'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceLANProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips on any later call even
    // though the fields are reset after it.
    this.target = null;

    target.addDeviceLanProcessLayoutTitle = null;
    target.addDeviceLanProcessLayoutRv = null;
    target.addDeviceLanProcessLayoutWhy = null;
    target.addDeviceLanProcessLayoutNext = null;
  }
}
