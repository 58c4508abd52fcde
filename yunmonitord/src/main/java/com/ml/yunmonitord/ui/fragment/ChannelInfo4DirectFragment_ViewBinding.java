/*
 * Connects ChannelInfo4DirectFragment's title view and channel list to its layout, and nulls both
 * on unbind, which can run once per binding.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.yunmonitord.R;

/**
 * Binds the @BindView fields of ChannelInfo4DirectFragment to the views of its layout.
 */
public class ChannelInfo4DirectFragment_ViewBinding implements Unbinder {
  private ChannelInfo4DirectFragment target;

  @UiThread
  public ChannelInfo4DirectFragment_ViewBinding(ChannelInfo4DirectFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id or wrong view class makes Butter Knife throw and name the
    // field.
    target.channelInfoLayoutTitle = Utils.findRequiredViewAsType(source, R.id.channel_info_layout_title, "field 'channelInfoLayoutTitle'", com.ml.yunmonitord.view.TitleView.class);
    target.channelInfoLayoutChannelRl = Utils.findRequiredViewAsType(source, R.id.channel_info_layout_channel_rl, "field 'channelInfoLayoutChannelRl'", android.support.v7.widget.RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelInfo4DirectFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelInfoLayoutTitle = null;
    target.channelInfoLayoutChannelRl = null;
  }
}
