/*
 * Binding for channel_encode_config_gun_ball_layout that holds three views: a RecyclerView, a
 * TitleViewForStandard and a FrameLayout, each stored once by a subclass. The static inflate and
 * bind methods return the concrete subclass built from this layout's id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), which is null unless one was set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class ChannelEncodeConfigGunBallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelChannelEncodeSetLayoutRl;

  @NonNull
  public final TitleViewForStandard channelChannelEncodeSetLayoutTitle;

  @NonNull
  public final FrameLayout fl;

  /**
   * Arguments are stored in the given order with no checks. _localFieldCount sizes the
   * superclass's observed-field slots.
   */
  protected ChannelEncodeConfigGunBallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView channelChannelEncodeSetLayoutRl,
      TitleViewForStandard channelChannelEncodeSetLayoutTitle,
      FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelChannelEncodeSetLayoutRl = channelChannelEncodeSetLayoutRl;
    this.channelChannelEncodeSetLayoutTitle = channelChannelEncodeSetLayoutTitle;
    this.fl = fl;
  }

  @NonNull
  public static ChannelEncodeConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  @Deprecated
  public static ChannelEncodeConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelEncodeConfigGunBallLayoutBinding>inflateInternal(inflater, R.layout.channel_encode_config_gun_ball_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChannelEncodeConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelEncodeConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root comes back detached, with no parent LayoutParams.
    return ViewDataBinding.<ChannelEncodeConfigGunBallLayoutBinding>inflateInternal(inflater, R.layout.channel_encode_config_gun_ball_layout, null, false, component);
  }

  public static ChannelEncodeConfigGunBallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelEncodeConfigGunBallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout's id to this type.
    return (ChannelEncodeConfigGunBallLayoutBinding)bind(component, view, R.layout.channel_encode_config_gun_ball_layout);
  }
}
