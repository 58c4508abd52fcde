/*
 * Binds four views of the layout into the fragment at construction and resets the same four fields
 * to null in unbind, which may run only once per instance.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of AddDeviceLan2InitFragment to the views of its layout.
 */
public class AddDeviceLan2InitFragment_ViewBinding implements Unbinder {
  private AddDeviceLan2InitFragment target;

  /**
   * The annotation restricts this to the main thread, since the lookups walk the view tree.
   */
  @UiThread
  public AddDeviceLan2InitFragment_ViewBinding(AddDeviceLan2InitFragment target, View source) {
    this.target = target;

    // The lookup searches only under source, so the id title, also used by
    // AddDeviceLANInitFragment's layout, still finds this layout's view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", com.ml.yunmonitord.view.TitleView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", android.widget.TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", android.widget.TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceLan2InitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv = null;
    target.tv1 = null;
    target.next = null;
  }
}
