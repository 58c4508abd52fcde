/*
 * Binds the four required views of ChannelInfoFragment's layout to its fields and clears them
 * again on unbind. The constructor must run after the layout is inflated, and unbind may be called
 * only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ChannelInfoFragment to the views of its layout.
 */
public class ChannelInfoFragment_ViewBinding implements Unbinder {
  private ChannelInfoFragment target;

  @UiThread
  public ChannelInfoFragment_ViewBinding(ChannelInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, so the layout and
    // these field types must stay in step.
    target.deviceSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.device_set_layout_title, "field 'deviceSetLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.deviceSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.device_set_layout_rl, "field 'deviceSetLayoutRl'", android.support.v7.widget.RecyclerView.class);
    target.deviceSetLayoutFl = Utils.findRequiredViewAsType(source, R.id.device_set_layout_fl, "field 'deviceSetLayoutFl'", android.widget.FrameLayout.class);
    target.deviceSetLayoutDeletDevice = Utils.findRequiredViewAsType(source, R.id.device_set_layout_delet_device, "field 'deviceSetLayoutDeletDevice'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelInfoFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment keeps no references to views of a layout that was torn
    // down.
    target.deviceSetLayoutTitle = null;
    target.deviceSetLayoutRl = null;
    target.deviceSetLayoutFl = null;
    target.deviceSetLayoutDeletDevice = null;
  }
}
