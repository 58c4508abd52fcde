/*
 * Exposes typed references to a progress layout's circular progress view and two text views, with
 * static helpers that inflate that layout or attach to one already inflated. Every overload
 * reaches inflateInternal or bind with the same layout resource. The overloads without a component
 * argument pass DataBindingUtil's default component. The fields are final and are set once by the
 * concrete subclass through the protected constructor.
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
 * Holds the views of firmware_upgrade_loading4: the circular progress, its percent text and the status text.
 */
public abstract class FirmwareUpgradeLoading4Binding extends ViewDataBinding {
  @NonNull
  public final com.ml.yunmonitord.view.CircleProgressView circle;

  @NonNull
  public final android.widget.TextView progress;

  @NonNull
  public final android.widget.TextView tv;

  /**
   * Parameter order is circle, progress, tv; the subclass passes slots 1, 2 and 3 in that order,
   * so reordering the parameters here needs the matching change there.
   */
  protected FirmwareUpgradeLoading4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ml.yunmonitord.view.CircleProgressView circle,
      android.widget.TextView progress,
      android.widget.TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.progress = progress;
    this.tv = tv;
  }

  @NonNull
  public static FirmwareUpgradeLoading4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FirmwareUpgradeLoading4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root at once, but the binding's root is still
    // the inflated layout view, not the parent.
    return ViewDataBinding.<FirmwareUpgradeLoading4Binding>inflateInternal(inflater, R.layout.firmware_upgrade_loading4, root, attachToRoot, component);
  }

  @NonNull
  public static FirmwareUpgradeLoading4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FirmwareUpgradeLoading4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FirmwareUpgradeLoading4Binding>inflateInternal(inflater, R.layout.firmware_upgrade_loading4, null, false, component);
  }

  public static FirmwareUpgradeLoading4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FirmwareUpgradeLoading4Binding bind(@NonNull View view, @Nullable Object component) {
    return (FirmwareUpgradeLoading4Binding)bind(component, view, R.layout.firmware_upgrade_loading4);
  }
}
