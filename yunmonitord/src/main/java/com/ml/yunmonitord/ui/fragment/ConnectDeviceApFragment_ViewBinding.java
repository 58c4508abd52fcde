/*
 * Fills three view fields of ConnectDeviceApFragment from its inflated root view and clears them
 * again, implementing ButterKnife's Unbinder. The constructor runs on the UI thread; unbind must
 * be called at most once, after which the fragment's fields are null.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ConnectDeviceApFragment to the views of its layout.
 */
public class ConnectDeviceApFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private ConnectDeviceApFragment target;

  @UiThread
  public ConnectDeviceApFragment_ViewBinding(ConnectDeviceApFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or its view has another type; the quoted text only
    // names the field in that error.
    target.addDeviceLanProcessLayoutTitle = Utils.findRequiredViewAsType(source, R.id.device_ap_layout_title, "field 'addDeviceLanProcessLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.addDeviceLanProcessLayoutNext = Utils.findRequiredViewAsType(source, R.id.device_ap_layout_tv3, "field 'addDeviceLanProcessLayoutNext'", android.widget.TextView.class);
    target.addDeviceLanProcessLayoutWhy = Utils.findRequiredViewAsType(source, R.id.device_ap_layout_tv4, "field 'addDeviceLanProcessLayoutWhy'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDeviceApFragment target = this.target;
    // A second unbind throws instead of passing silently, so a repeated teardown is noticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referring to the fragment.
    this.target = null;

    target.addDeviceLanProcessLayoutTitle = null;
    target.addDeviceLanProcessLayoutNext = null;
    target.addDeviceLanProcessLayoutWhy = null;
  }
}
