/*
 * Binds the title and three required row layouts of ChannelSet4DirectFragment to its fields, and
 * nulls them on unbind. The constructor runs against the inflated layout, and unbind works only
 * once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ChannelSet4DirectFragment to the views of its layout.
 */
public class ChannelSet4DirectFragment_ViewBinding implements Unbinder {
  private ChannelSet4DirectFragment target;

  @UiThread
  public ChannelSet4DirectFragment_ViewBinding(ChannelSet4DirectFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is not of the named
    // class.
    target.channelSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.channel_set_layout_title, "field 'channelSetLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.channelSetLayoutVideoCl = Utils.findRequiredViewAsType(source, R.id.channel_set_layout_video_cl, "field 'channelSetLayoutVideoCl'", android.support.constraint.ConstraintLayout.class);
    target.channelSetLayoutChildCl = Utils.findRequiredViewAsType(source, R.id.channel_set_layout_child_cl, "field 'channelSetLayoutChildCl'", android.support.constraint.ConstraintLayout.class);
    target.channelSetLayoutEncodeCl = Utils.findRequiredViewAsType(source, R.id.channel_set_layout_encode_cl, "field 'channelSetLayoutEncodeCl'", android.support.constraint.ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSet4DirectFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelSetLayoutTitle = null;
    target.channelSetLayoutVideoCl = null;
    target.channelSetLayoutChildCl = null;
    target.channelSetLayoutEncodeCl = null;
  }
}
