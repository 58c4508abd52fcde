/*
 * Connects LadderControlChooseModelFragment's root view and two text views to views found by id
 * under a source view, and nulls them again in unbind, which may run only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of LadderControlChooseModelFragment to the views of its layout.
 */
public class LadderControlChooseModelFragment_ViewBinding implements Unbinder {
  private LadderControlChooseModelFragment target;

  @UiThread
  public LadderControlChooseModelFragment_ViewBinding(LadderControlChooseModelFragment target, View source) {
    this.target = target;

    // Throws at bind time when an id is missing or a view has another type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", android.view.View.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", android.widget.TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LadderControlChooseModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws.
    this.target = null;

    target.root = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
