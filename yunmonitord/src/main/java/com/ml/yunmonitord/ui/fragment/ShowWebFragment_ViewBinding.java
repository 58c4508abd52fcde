/*
 * Binds the web page's progress bar, root constraint layout and title view from the inflated
 * layout into the fragment's fields, and clears them on unbind. The constructor binds everything
 * at once, and a second unbind throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ShowWebFragment to the views of its layout.
 */
public class ShowWebFragment_ViewBinding implements Unbinder {
  private ShowWebFragment target;

  @UiThread
  public ShowWebFragment_ViewBinding(ShowWebFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw IllegalStateException during
    // binding, not later when the field is used.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", android.widget.ProgressBar.class);
    target.showWebLayoutRoot = Utils.findRequiredViewAsType(source, R.id.show_web_layout_root, "field 'showWebLayoutRoot'", android.support.constraint.ConstraintLayout.class);
    target.showWebLayoutTitle = Utils.findRequiredViewAsType(source, R.id.show_web_layout_title, "field 'showWebLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind call throws instead of nulling the fields again.
    this.target = null;

    target.progress = null;
    target.showWebLayoutRoot = null;
    target.showWebLayoutTitle = null;
  }
}
