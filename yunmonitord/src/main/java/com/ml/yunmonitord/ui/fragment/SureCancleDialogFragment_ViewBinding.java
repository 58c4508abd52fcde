/*
 * Binds the content text and the sure and cancel buttons of the small confirm dialog from its
 * layout into the fragment's fields, and clears them on unbind. The constructor binds all three
 * fields at once. A second unbind throws because target is already null.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of SureCancleDialogFragment to the views of its layout.
 */
public class SureCancleDialogFragment_ViewBinding implements Unbinder {
  private SureCancleDialogFragment target;

  @UiThread
  public SureCancleDialogFragment_ViewBinding(SureCancleDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // a TextView, with the quoted field name in the message.
    target.sureCancleDialogLayoutContent = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_content, "field 'sureCancleDialogLayoutContent'", android.widget.TextView.class);
    target.sureCancleDialogLayoutSure = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_sure, "field 'sureCancleDialogLayoutSure'", android.widget.TextView.class);
    target.sureCancleDialogLayoutCancle = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_cancle, "field 'sureCancleDialogLayoutCancle'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureCancleDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the guard above stops any later unbind.
    this.target = null;

    target.sureCancleDialogLayoutContent = null;
    target.sureCancleDialogLayoutSure = null;
    target.sureCancleDialogLayoutCancle = null;
  }
}
