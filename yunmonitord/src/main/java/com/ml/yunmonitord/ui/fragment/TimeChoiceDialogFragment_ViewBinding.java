/*
 * Binds the time picker and the sure button of the time choice dialog from its layout into the
 * fragment's fields, and nulls both on unbind. A second unbind throws because the target is
 * already cleared.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of TimeChoiceDialogFragment to the views of its layout.
 */
public class TimeChoiceDialogFragment_ViewBinding implements Unbinder {
  private TimeChoiceDialogFragment target;

  @UiThread
  public TimeChoiceDialogFragment_ViewBinding(TimeChoiceDialogFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing from source or the view is not a
    // TimePicker, naming the quoted field.
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", android.widget.TimePicker.class);
    target.dialogSure = Utils.findRequiredViewAsType(source, R.id.dialog_sure, "field 'dialogSure'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeChoiceDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches every later call.
    this.target = null;

    target.timePicker = null;
    target.dialogSure = null;
  }
}
