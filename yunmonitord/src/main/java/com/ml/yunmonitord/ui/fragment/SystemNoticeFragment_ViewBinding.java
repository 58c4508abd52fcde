/*
 * Binds the system notice dialog's title, text and sure button from its layout into the fragment's
 * fields, and clears them on unbind. The constructor binds all three fields at once, and unbind
 * can succeed only once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of SystemNoticeFragment to the views of its layout.
 */
public class SystemNoticeFragment_ViewBinding implements Unbinder {
  private SystemNoticeFragment target;

  @UiThread
  public SystemNoticeFragment_ViewBinding(SystemNoticeFragment target, View source) {
    this.target = target;

    // The lookup uses the generic id title; it throws IllegalStateException if source has no such
    // view or it is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", android.widget.TextView.class);
    target.mContext = Utils.findRequiredViewAsType(source, R.id.context, "field 'mContext'", android.widget.TextView.class);
    target.mSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'mSure'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeFragment target = this.target;
    // target turns null after the first unbind, which this check uses to reject repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContext = null;
    target.mSure = null;
  }
}
