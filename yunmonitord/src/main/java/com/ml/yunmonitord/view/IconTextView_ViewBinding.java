/*
 * Follows ButterKnife's binding pattern: the constructor looks up the icon and text views in
 * source and assigns them to the target's fields, and unbind clears them again.
 */
package com.ml.yunmonitord.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of IconTextView to the views of its layout.
 */
public class IconTextView_ViewBinding implements Unbinder {
  private IconTextView target;

  @UiThread
  public IconTextView_ViewBinding(IconTextView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", android.widget.ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconTextView target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
  }
}
