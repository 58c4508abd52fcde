/*
 * Fills five view fields of an UpdateVersionDialogFragment from a view tree when constructed, and
 * sets them back to null in unbind. The target field marks whether the binding is still live, so
 * unbind may run only once for each binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of UpdateVersionDialogFragment to the views of its layout.
 */
public class UpdateVersionDialogFragment_ViewBinding implements Unbinder {
  private UpdateVersionDialogFragment target;

  @UiThread
  public UpdateVersionDialogFragment_ViewBinding(UpdateVersionDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing from
    // source or the view has another type. A layout change therefore fails here instead of leaving
    // a null field.
    target.updataVersionTitle = Utils.findRequiredViewAsType(source, R.id.updata_version_title, "field 'updataVersionTitle'", android.widget.TextView.class);
    target.updataVersionLog = Utils.findRequiredViewAsType(source, R.id.updata_version_log, "field 'updataVersionLog'", android.widget.TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", android.view.View.class);
    target.updataVersionSure = Utils.findRequiredViewAsType(source, R.id.updata_version_sure, "field 'updataVersionSure'", android.widget.TextView.class);
    target.updataVersionCancle = Utils.findRequiredViewAsType(source, R.id.updata_version_cancle, "field 'updataVersionCancle'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVersionDialogFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updataVersionTitle = null;
    target.updataVersionLog = null;
    target.line1 = null;
    target.updataVersionSure = null;
    target.updataVersionCancle = null;
  }
}
