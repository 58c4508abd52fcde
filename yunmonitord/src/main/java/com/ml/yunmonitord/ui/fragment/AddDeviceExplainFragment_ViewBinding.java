/*
 * Binds the explain fragment's title bar and explanation text to its layout views, and releases
 * them on unbind, which may run only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceExplainFragment to the views of its layout.
 */
public class AddDeviceExplainFragment_ViewBinding implements Unbinder {
  private AddDeviceExplainFragment target;

  @UiThread
  public AddDeviceExplainFragment_ViewBinding(AddDeviceExplainFragment target, View source) {
    // Stored only so that unbind can reach the same fragment later.
    this.target = target;

    target.adddeviceexplainLayoutTitle = Utils.findRequiredViewAsType(source, R.id.adddeviceexplain_layout_title, "field 'adddeviceexplainLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    // The explanation view must be a TextView; another view type under this id makes construction
    // throw.
    target.adddeviceexplainLayoutExplain = Utils.findRequiredViewAsType(source, R.id.adddeviceexplain_layout_explain, "field 'adddeviceexplainLayoutExplain'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceExplainFragment target = this.target;
    // Throws on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adddeviceexplainLayoutTitle = null;
    target.adddeviceexplainLayoutExplain = null;
  }
}
