/*
 * Butter Knife binding for the fragment: the constructor looks up the cancel layout and the
 * recycler in the inflated root and writes them into the target's fields, and unbind clears them
 * again. Construct once per inflated view and unbind once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of OffsetTimeChoose4DirectFragment to the views of its layout.
 */
public class OffsetTimeChoose4DirectFragment_ViewBinding implements Unbinder {
  private OffsetTimeChoose4DirectFragment target;

  @UiThread
  public OffsetTimeChoose4DirectFragment_ViewBinding(OffsetTimeChoose4DirectFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name appears in that message.
    target.mediaPlayChannelLayoutCancle = Utils.findRequiredViewAsType(source, R.id.media_play_channel_layout_cancle, "field 'mediaPlayChannelLayoutCancle'", android.widget.LinearLayout.class);
    target.mediaPlayChannelLayoutRecyeler = Utils.findRequiredViewAsType(source, R.id.media_play_channel_layout_recyeler, "field 'mediaPlayChannelLayoutRecyeler'", android.support.v7.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffsetTimeChoose4DirectFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaPlayChannelLayoutCancle = null;
    target.mediaPlayChannelLayoutRecyeler = null;
  }
}
