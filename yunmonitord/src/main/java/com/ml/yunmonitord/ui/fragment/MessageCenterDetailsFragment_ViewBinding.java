/*
 * Butter Knife binding for MessageCenterDetailsFragment. The constructor finds each annotated view
 * in source by id and assigns it to the fragment field, and unbind clears those fields again.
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

public class MessageCenterDetailsFragment_ViewBinding implements Unbinder {
  private MessageCenterDetailsFragment target;

  /**
   * The findRequired lookups fail when an id is missing or has the wrong type, and the field name
   * goes into the error message. So the layout must contain all ten ids.
   */
  @UiThread
  public MessageCenterDetailsFragment_ViewBinding(MessageCenterDetailsFragment target,
      View source) {
    this.target = target;

    target.mMsgTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mMsgTitle'", TextView.class);
    target.mMsgTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mMsgTime'", TextView.class);
    target.mMsgContext = Utils.findRequiredViewAsType(source, R.id.context, "field 'mMsgContext'", TextView.class);
    target.mRefuse = Utils.findRequiredViewAsType(source, R.id.refuse, "field 'mRefuse'", TextView.class);
    target.mArage = Utils.findRequiredViewAsType(source, R.id.argee, "field 'mArage'", TextView.class);
    target.mCancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'mCancle'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.root2 = Utils.findRequiredView(source, R.id.root2, "field 'root2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterDetailsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgTitle = null;
    target.mMsgTime = null;
    target.mMsgContext = null;
    target.mRefuse = null;
    target.mArage = null;
    target.mCancle = null;
    target.mTv = null;
    target.mClose = null;
    target.root = null;
    target.root2 = null;
  }
}
