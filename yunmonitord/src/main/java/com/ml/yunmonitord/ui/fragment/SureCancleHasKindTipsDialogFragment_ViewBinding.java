/*
 * Connects the three TextViews of the confirm dialog to its fields when the view is inflated and
 * clears them again on unbind. The ButterKnife helper throws when a required view id is missing
 * from the layout or has the wrong type.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class SureCancleHasKindTipsDialogFragment_ViewBinding implements Unbinder {
  private SureCancleHasKindTipsDialogFragment target;

  @UiThread
  public SureCancleHasKindTipsDialogFragment_ViewBinding(SureCancleHasKindTipsDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup must succeed; the description string names the field in the exception message
    // when it does not.
    target.sureCancleDialogLayoutContent = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_content, "field 'sureCancleDialogLayoutContent'", TextView.class);
    target.sureCancleDialogLayoutSure = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_sure, "field 'sureCancleDialogLayoutSure'", TextView.class);
    target.sureCancleDialogLayoutCancle = Utils.findRequiredViewAsType(source, R.id.sure_cancle_dialog_layout_cancle, "field 'sureCancleDialogLayoutCancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureCancleHasKindTipsDialogFragment target = this.target;
    // A second unbind on the same binding fails here, because the target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sureCancleDialogLayoutContent = null;
    target.sureCancleDialogLayoutSure = null;
    target.sureCancleDialogLayoutCancle = null;
  }
}
