/*
 * Connects ChannelEncodeSet4DirectFragment's title view and list to its layout. unbind clears the
 * target reference and both fields, and may be called once per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ChannelEncodeSet4DirectFragment to the views of its layout.
 */
public class ChannelEncodeSet4DirectFragment_ViewBinding implements Unbinder {
  private ChannelEncodeSet4DirectFragment target;

  @UiThread
  public ChannelEncodeSet4DirectFragment_ViewBinding(ChannelEncodeSet4DirectFragment target, View source) {
    this.target = target;

    // Required lookup: Butter Knife throws and names the field if the id is missing or its view
    // has another class.
    target.channelChannelEncodeSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.channel_channel_encode_set_layout_title, "field 'channelChannelEncodeSetLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.channelChannelEncodeSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.channel_channel_encode_set_layout_rl, "field 'channelChannelEncodeSetLayoutRl'", android.support.v7.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelEncodeSet4DirectFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelChannelEncodeSetLayoutTitle = null;
    target.channelChannelEncodeSetLayoutRl = null;
  }
}
