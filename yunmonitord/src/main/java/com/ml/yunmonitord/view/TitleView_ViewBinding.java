/*
 * Binds a TitleView's view fields to views found in a layout and clears them again. The
 * constructor looks up each id in the source view, checks its type and assigns it to the matching
 * field. unbind nulls the same fields and drops the target, so it may run only once per binding.
 */
package com.ml.yunmonitord.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class TitleView_ViewBinding implements Unbinder {
  private TitleView target;

  @UiThread
  public TitleView_ViewBinding(TitleView target) {
    // The target view itself is used as the source searched for the ids.
    this(target, target);
  }

  @UiThread
  public TitleView_ViewBinding(TitleView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when an id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.titleLeftIm = Utils.findRequiredViewAsType(source, R.id.title_left_im, "field 'titleLeftIm'", ImageView.class);
    target.titleRightIm = Utils.findRequiredViewAsType(source, R.id.title_right_im, "field 'titleRightIm'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
    target.titleEtLy = Utils.findRequiredViewAsType(source, R.id.title_et_ly, "field 'titleEtLy'", ConstraintLayout.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", ConstraintLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleView target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftIm = null;
    target.titleRightIm = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleEt = null;
    target.titleEtLy = null;
    target.titleLy = null;
    target.back = null;
  }
}
