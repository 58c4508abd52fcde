/*
 * Binds Card4GDetailsFragment2's title bar, progress bar and root ConstraintLayout from the given
 * view when constructed, and nulls those three fields in unbind, which can run only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of Card4GDetailsFragment2 to the views of its layout.
 */
public class Card4GDetailsFragment2_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private Card4GDetailsFragment2 target;

  @UiThread
  public Card4GDetailsFragment2_ViewBinding(Card4GDetailsFragment2 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // the view is of another class.
    target.showWebLayoutTitle = Utils.findRequiredViewAsType(source, R.id.show_web_layout_title, "field 'showWebLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", android.widget.ProgressBar.class);
    target.showWebLayoutRoot = Utils.findRequiredViewAsType(source, R.id.show_web_layout_root, "field 'showWebLayoutRoot'", android.support.constraint.ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Card4GDetailsFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the fragment before clearing its view fields.
    this.target = null;

    target.showWebLayoutTitle = null;
    target.progress = null;
    target.showWebLayoutRoot = null;
  }
}
