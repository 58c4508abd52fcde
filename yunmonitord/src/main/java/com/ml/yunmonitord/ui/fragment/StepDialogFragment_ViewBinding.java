/*
 * Binds the single HorizontalStepView of the step dialog from its layout into the fragment's step
 * field, and nulls it on unbind. unbind throws if called a second time.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of StepDialogFragment to the views of its layout.
 */
public class StepDialogFragment_ViewBinding implements Unbinder {
  private StepDialogFragment target;

  @UiThread
  public StepDialogFragment_ViewBinding(StepDialogFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no view with this id or it is not a
    // HorizontalStepView.
    target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", com.ml.yunmonitord.view.stepprogress.HorizontalStepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step = null;
  }
}
