/*
 * Butter Knife binding for the explanation fragment. The constructor looks up both required views
 * in the given root and stores them on the target, failing with an exception when an id is absent
 * or has another type. unbind drops the held target and nulls both fields.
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
 * Binds the title and the explanation text of AddDeviceExplanationFragment and clears them on unbind.
 */
public class AddDeviceExplanationFragment_ViewBinding implements Unbinder {
  private AddDeviceExplanationFragment target;

  @UiThread
  public AddDeviceExplanationFragment_ViewBinding(AddDeviceExplanationFragment target, View source) {
    this.target = target;

    target.adddeviceexplainLayoutTitle = Utils.findRequiredViewAsType(source, R.id.adddeviceexplain_layout_title, "field 'adddeviceexplainLayoutTitle'", TitleView.class);
    target.adddeviceexplainLayoutExplain = Utils.findRequiredViewAsType(source, R.id.adddeviceexplain_layout_explain, "field 'adddeviceexplainLayoutExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceExplanationFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adddeviceexplainLayoutTitle = null;
    target.adddeviceexplainLayoutExplain = null;
  }
}
