/*
 * Gives typed access to three views of gb28181_channel_alarm_layout: a TitleViewForStandard
 * header, a RecyclerView rv and a FrameLayout editFl. The inflate overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their component overloads. Those
 * overloads call inflateInternal with this layout id. bind returns the holder for a view already
 * inflated from that layout. The views are fixed at construction in the order title, rv, editFl.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * Binding for gb28181_channel_alarm_layout (GB28181ChannelAlarmFragment): channel and alarm ids.
 */
public abstract class Gb28181ChannelAlarmLayoutBinding extends ViewDataBinding {
  /**
   * Non-null header view of type TitleViewForStandard.
   */
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

  /**
   * Non-null RecyclerView; its adapter and layout manager are set by whoever uses this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Non-null FrameLayout container named editFl.
   */
  @NonNull
  public final android.widget.FrameLayout editFl;

  /**
   * A subclass must pass the views in the order title, rv, editFl to match the field assignments.
   */
  protected Gb28181ChannelAlarmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvanor.seeeasyf.view.TitleViewForStandard title,
      androidx.recyclerview.widget.RecyclerView rv,
      android.widget.FrameLayout editFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.rv = rv;
    this.editFl = editFl;
  }

  @NonNull
  public static Gb28181ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Gb28181ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root means the root's layout params are not applied; attachToRoot true adds the tree
    // to root.
    return ViewDataBinding.<Gb28181ChannelAlarmLayoutBinding>inflateInternal(inflater, R.layout.gb28181_channel_alarm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Gb28181ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Gb28181ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false, so the caller attaches the returned view.
    return ViewDataBinding.<Gb28181ChannelAlarmLayoutBinding>inflateInternal(inflater, R.layout.gb28181_channel_alarm_layout, null, false, component);
  }

  public static Gb28181ChannelAlarmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Gb28181ChannelAlarmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from gb28181_channel_alarm_layout.
    return (Gb28181ChannelAlarmLayoutBinding)bind(component, view, R.layout.gb28181_channel_alarm_layout);
  }
}
