/*
 * Binds the five views of DetectionToolFragment's layout to its @BindView fields by resource id,
 * and unbind() sets them back to null. The constructor runs on the UI thread, and a second
 * unbind() call throws IllegalStateException.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvanor.seeeasyf.R;

public class DetectionToolFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is non-null until unbind() clears it.
   */
  private DetectionToolFragment target;

  @UiThread
  public DetectionToolFragment_ViewBinding(DetectionToolFragment target, View source) {
    this.target = target;

    target.toolBack = Utils.findRequiredViewAsType(source, R.id.tool_back, "field 'toolBack'", ImageView.class);
    target.toolSave = Utils.findRequiredViewAsType(source, R.id.tool_save, "field 'toolSave'", TextView.class);
    target.toolFindDevPswLy = Utils.findRequiredViewAsType(source, R.id.tool_find_dev_psw_ly, "field 'toolFindDevPswLy'", LinearLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    // mLineView is looked up untyped, so any View under R.id.line is accepted.
    target.mLineView = Utils.findRequiredView(source, R.id.line, "field 'mLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectionToolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBack = null;
    target.toolSave = null;
    target.toolFindDevPswLy = null;
    target.select = null;
    target.mLineView = null;
  }
}
