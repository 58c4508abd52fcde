/*
 * Binds a RecyclerView and two TextViews into the fragment and nulls them on unbind, which throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of IPConnectionSearchFragment to the views of its layout.
 */
public class IPConnectionSearchFragment_ViewBinding implements Unbinder {
  private IPConnectionSearchFragment target;

  @UiThread
  public IPConnectionSearchFragment_ViewBinding(IPConnectionSearchFragment target, View source) {
    this.target = target;

    // Requires the support-library RecyclerView class at this id; if any of the three ids is
    // missing from source, binding stops with an exception.
    target.ipConnectionLayoutRv = Utils.findRequiredViewAsType(source, R.id.ip_connection_layout_rv, "field 'ipConnectionLayoutRv'", android.support.v7.widget.RecyclerView.class);
    // Tv1 and Tv have separate ids, and swapping them in the layout would not be caught, since
    // both are TextViews.
    target.ipConnectionLayoutTv1 = Utils.findRequiredViewAsType(source, R.id.ip_connection_layout_tv1, "field 'ipConnectionLayoutTv1'", android.widget.TextView.class);
    target.ipConnectionLayoutTv = Utils.findRequiredViewAsType(source, R.id.ip_connection_layout_tv, "field 'ipConnectionLayoutTv'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPConnectionSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipConnectionLayoutRv = null;
    target.ipConnectionLayoutTv1 = null;
    target.ipConnectionLayoutTv = null;
  }
}
