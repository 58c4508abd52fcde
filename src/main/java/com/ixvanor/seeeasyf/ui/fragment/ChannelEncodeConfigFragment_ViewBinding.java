/*
 * Sets the fragment's two required views, a TitleViewForStandard and a RecyclerView, by looking
 * them up by id in the source view, and clears both fields again in unbind.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public class ChannelEncodeConfigFragment_ViewBinding implements Unbinder {
  private ChannelEncodeConfigFragment target;

  @UiThread
  public ChannelEncodeConfigFragment_ViewBinding(ChannelEncodeConfigFragment target, View source) {
    this.target = target;

    target.channelChannelEncodeSetLayoutTitle = Utils.findRequiredViewAsType(source, R.id.channel_channel_encode_set_layout_title, "field 'channelChannelEncodeSetLayoutTitle'", TitleViewForStandard.class);
    target.channelChannelEncodeSetLayoutRl = Utils.findRequiredViewAsType(source, R.id.channel_channel_encode_set_layout_rl, "field 'channelChannelEncodeSetLayoutRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelEncodeConfigFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelChannelEncodeSetLayoutTitle = null;
    target.channelChannelEncodeSetLayoutRl = null;
  }
}
