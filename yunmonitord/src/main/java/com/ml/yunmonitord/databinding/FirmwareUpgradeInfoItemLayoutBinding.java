/*
 * Gives typed access to the single text view of one list-row layout, with static ways to inflate
 * that layout or attach to an existing one. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with the same layout resource. The overloads without a component
 * argument pass DataBindingUtil's default component, and the subclass fills the field through the
 * protected constructor.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

/**
 * Holds the one text view of firmware_upgrade_info_item_layout (one line of the update log).
 */
public abstract class FirmwareUpgradeInfoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tv;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected FirmwareUpgradeInfoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FirmwareUpgradeInfoItemLayoutBinding>inflateInternal(inflater, R.layout.firmware_upgrade_info_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FirmwareUpgradeInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the root element's layout attributes are not applied until
    // the caller adds the view to a container.
    return ViewDataBinding.<FirmwareUpgradeInfoItemLayoutBinding>inflateInternal(inflater, R.layout.firmware_upgrade_info_item_layout, null, false, component);
  }

  public static FirmwareUpgradeInfoItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirmwareUpgradeInfoItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so the view given must be the root of a tree inflated from
    // firmware_upgrade_info_item_layout.
    return (FirmwareUpgradeInfoItemLayoutBinding)bind(component, view, R.layout.firmware_upgrade_info_item_layout);
  }
}
