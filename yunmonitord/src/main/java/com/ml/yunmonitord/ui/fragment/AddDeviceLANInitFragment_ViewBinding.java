/*
 * Looks up four views in the inflated layout by id, casts each to its declared type and stores it
 * straight into the fragment's package-visible fields. unbind later clears them. The constructor
 * must run first, and unbind may run only once: a second call finds target null and throws.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceLANInitFragment to the views of its layout.
 */
public class AddDeviceLANInitFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null marks the bindings as cleared.
   */
  private AddDeviceLANInitFragment target;

  @UiThread
  public AddDeviceLANInitFragment_ViewBinding(AddDeviceLANInitFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", com.ml.yunmonitord.view.TitleView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", android.widget.TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", android.widget.TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceLANInitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
