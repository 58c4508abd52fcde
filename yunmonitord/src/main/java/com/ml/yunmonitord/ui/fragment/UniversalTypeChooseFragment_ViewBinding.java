/*
 * Connects the chooser fragment's six annotated fields to views found by id in the inflated
 * layout, then clears them again on unbind. The constructor must run before the fragment touches
 * any of those fields. After unbind they are null again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class UniversalTypeChooseFragment_ViewBinding implements Unbinder {
  private UniversalTypeChooseFragment target;

  @UiThread
  public UniversalTypeChooseFragment_ViewBinding(UniversalTypeChooseFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is of another type, so
    // layout and fields must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversalTypeChooseFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.context = null;
    target.cancle = null;
    target.rv = null;
    target.cl = null;
    target.root = null;
  }
}
