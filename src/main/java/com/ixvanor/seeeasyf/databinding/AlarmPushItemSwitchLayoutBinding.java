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
 * Holder for alarm_push_item_switch_layout; no screen of this version reads its views, so only the root is bound.
 */
public abstract class AlarmPushItemSwitchLayoutBinding extends ViewDataBinding {
  protected AlarmPushItemSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AlarmPushItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmPushItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmPushItemSwitchLayoutBinding>inflateInternal(inflater, R.layout.alarm_push_item_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmPushItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmPushItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AlarmPushItemSwitchLayoutBinding>inflateInternal(inflater, R.layout.alarm_push_item_switch_layout, null, false, component);
  }

  public static AlarmPushItemSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmPushItemSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlarmPushItemSwitchLayoutBinding)bind(component, view, R.layout.alarm_push_item_switch_layout);
  }
}
