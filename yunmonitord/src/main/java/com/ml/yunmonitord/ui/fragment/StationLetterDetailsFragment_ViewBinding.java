/*
 * Butter Knife view binding for StationLetterDetailsFragment. The constructor looks up six views
 * by id in the source view and assigns them to the target's fields. unbind clears those fields and
 * may only run once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

public class StationLetterDetailsFragment_ViewBinding implements Unbinder {
  private StationLetterDetailsFragment target;

  @UiThread
  public StationLetterDetailsFragment_ViewBinding(StationLetterDetailsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up and casts it to the given class, using the quoted
    // field name in its error message if the view is absent.
    target.mMsgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mMsgTitle'", TextView.class);
    target.mMsgTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mMsgTime'", TextView.class);
    target.mMsgContext = Utils.findRequiredViewAsType(source, R.id.context, "field 'mMsgContext'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    // root and root2 are plain View fields, so they need no cast.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.root2 = Utils.findRequiredView(source, R.id.root2, "field 'root2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StationLetterDetailsFragment target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgTitle = null;
    target.mMsgTime = null;
    target.mMsgContext = null;
    target.mClose = null;
    target.root = null;
    target.root2 = null;
  }
}
