/*
 * Binds a close ImageView, a LinearLayout and two CheckBoxes into the fragment; unbind clears all
 * four plus its own target reference and throws if called twice.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of I8HMediaPlaySmartFragment to the views of its layout.
 */
public class I8HMediaPlaySmartFragment_ViewBinding implements Unbinder {
  private I8HMediaPlaySmartFragment target;

  @UiThread
  public I8HMediaPlaySmartFragment_ViewBinding(I8HMediaPlaySmartFragment target, View source) {
    this.target = target;

    target.opensmartClose = Utils.findRequiredViewAsType(source, R.id.opensmart_close, "field 'opensmartClose'", android.widget.ImageView.class);
    target.opensmartLy = Utils.findRequiredViewAsType(source, R.id.opensmart_ly, "field 'opensmartLy'", android.widget.LinearLayout.class);
    // The field names mRuleCheckBox and mResultCheckBox do not follow the ids opensmart_rule and
    // opensmart_result; the quoted strings used in error messages give the field name.
    target.mRuleCheckBox = Utils.findRequiredViewAsType(source, R.id.opensmart_rule, "field 'mRuleCheckBox'", android.widget.CheckBox.class);
    target.mResultCheckBox = Utils.findRequiredViewAsType(source, R.id.opensmart_result, "field 'mResultCheckBox'", android.widget.CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    I8HMediaPlaySmartFragment target = this.target;
    // Fails on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the four views in the order they were bound.
    target.opensmartClose = null;
    target.opensmartLy = null;
    target.mRuleCheckBox = null;
    target.mResultCheckBox = null;
  }
}
