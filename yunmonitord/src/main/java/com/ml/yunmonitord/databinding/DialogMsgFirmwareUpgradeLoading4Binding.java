/*
 * Abstract data-binding class for dialog_msg_firmware_upgrade_loading4, exposing its progress bar
 * and three text views as final fields. Each inflate overload creates the layout and returns its
 * binding, and each bind overload wraps an already inflated view. Overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated ones that take it. The
 * fields are set once in the constructor, which the generated subclass calls with views it has
 * looked up by id.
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
 * Holds the views of dialog_msg_firmware_upgrade_loading4: the upgrade status, its progress bar and value, and the confirm button.
 */
public abstract class DialogMsgFirmwareUpgradeLoading4Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar upgradeLoadingProgressBar;

  @NonNull
  public final android.widget.TextView upgradeLoadingProgressValue;

  @NonNull
  public final android.widget.TextView upgradeLoadingSure;

  @NonNull
  public final android.widget.TextView upgradeLoadingTitle;

  /**
   * Parameters come in alphabetical field order, and the subclass must pass its views in that same
   * order.
   */
  protected DialogMsgFirmwareUpgradeLoading4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar upgradeLoadingProgressBar,
      android.widget.TextView upgradeLoadingProgressValue,
      android.widget.TextView upgradeLoadingSure,
      android.widget.TextView upgradeLoadingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeLoadingProgressBar = upgradeLoadingProgressBar;
    this.upgradeLoadingProgressValue = upgradeLoadingProgressValue;
    this.upgradeLoadingSure = upgradeLoadingSure;
    this.upgradeLoadingTitle = upgradeLoadingTitle;
  }

  @NonNull
  public static DialogMsgFirmwareUpgradeLoading4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMsgFirmwareUpgradeLoading4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout with the given parent and attach flag and returns
    // the binding.
    return ViewDataBinding.<DialogMsgFirmwareUpgradeLoading4Binding>inflateInternal(inflater, R.layout.dialog_msg_firmware_upgrade_loading4, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMsgFirmwareUpgradeLoading4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMsgFirmwareUpgradeLoading4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<DialogMsgFirmwareUpgradeLoading4Binding>inflateInternal(inflater, R.layout.dialog_msg_firmware_upgrade_loading4, null, false, component);
  }

  public static DialogMsgFirmwareUpgradeLoading4Binding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMsgFirmwareUpgradeLoading4Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result for this layout id to this binding type.
    return (DialogMsgFirmwareUpgradeLoading4Binding)bind(component, view, R.layout.dialog_msg_firmware_upgrade_loading4);
  }
}
