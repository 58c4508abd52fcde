/*
 * Binds four views (a TitleView, a PlayLayout2 and two TextViews) from the layout into the
 * fragment's fields, and sets them back to null on unbind, which may run only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of MinionsRegionSetFragment to the views of its layout.
 */
public class MinionsRegionSetFragment_ViewBinding implements Unbinder {
  private MinionsRegionSetFragment target;

  @UiThread
  public MinionsRegionSetFragment_ViewBinding(MinionsRegionSetFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TitleView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", com.ml.yunmonitord.view.TitleView.class);
    // The view at R.id.play must be a PlayLayout2, not just any view.
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", com.ml.yunmonitord.view.PlayLayout2.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", android.widget.TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinionsRegionSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws.
    this.target = null;

    target.title = null;
    target.play = null;
    target.clear = null;
    target.complete = null;
  }
}
