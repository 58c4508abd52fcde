/*
 * Connects LocatSetFragment's title view and recycler view to views found by id under a source
 * view, and nulls them in unbind, which throws if called a second time.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of LocatSetFragment to the views of its layout.
 */
public class LocatSetFragment_ViewBinding implements Unbinder {
  private LocatSetFragment target;

  @UiThread
  public LocatSetFragment_ViewBinding(LocatSetFragment target, View source) {
    this.target = target;

    // Fails at bind time if either id is missing or its view has another type.
    target.locatSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.locat_set_layout_title, "field 'locatSetLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.locatSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.locat_set_layout_rl, "field 'locatSetLayoutRl'", android.support.v7.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocatSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call is rejected.
    this.target = null;

    target.locatSetLayoutTitle = null;
    target.locatSetLayoutRl = null;
  }
}
