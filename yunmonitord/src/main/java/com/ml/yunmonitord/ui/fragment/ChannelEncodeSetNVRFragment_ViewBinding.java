/*
 * Connects ChannelEncodeSetNVRFragment's title view and list to its layout, and nulls both on
 * unbind, which can run once per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ChannelEncodeSetNVRFragment to the views of its layout.
 */
public class ChannelEncodeSetNVRFragment_ViewBinding implements Unbinder {
  private ChannelEncodeSetNVRFragment target;

  @UiThread
  public ChannelEncodeSetNVRFragment_ViewBinding(ChannelEncodeSetNVRFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id or wrong view class makes Butter Knife throw and name the
    // field.
    target.channelChannelEncodeSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.channel_channel_encode_set_layout_title, "field 'channelChannelEncodeSetLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.channelChannelEncodeSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.channel_channel_encode_set_layout_rl, "field 'channelChannelEncodeSetLayoutRl'", android.support.v7.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelEncodeSetNVRFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelChannelEncodeSetLayoutTitle = null;
    target.channelChannelEncodeSetLayoutRl = null;
  }
}
