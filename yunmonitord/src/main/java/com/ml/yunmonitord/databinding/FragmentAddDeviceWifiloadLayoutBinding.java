/*
 * Gives the Wi-Fi loading step typed access to its progress text, radar view and title, and offers
 * static factories for the binding. Overloads without a component take DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass this layout's resource id to the
 * library's inflateInternal or bind.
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
 * Holds the views of fragment_add_device_wifiload_layout: the radar sweep and the progress text.
 */
public abstract class FragmentAddDeviceWifiloadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView progress;

  @NonNull
  public final com.ml.yunmonitord.view.RadarView radar;

  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard title;

  protected FragmentAddDeviceWifiloadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView progress,
      com.ml.yunmonitord.view.RadarView radar,
      com.ml.yunmonitord.view.TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    // These fields are final and assigned only here.
    this.progress = progress;
    this.radar = radar;
    this.title = title;
  }

  @NonNull
  public static FragmentAddDeviceWifiloadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is the prospective parent; attachToRoot adds the tree to it only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceWifiloadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDeviceWifiloadLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_wifiload_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDeviceWifiloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceWifiloadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the tree stays detached until the caller adds it.
    return ViewDataBinding.<FragmentAddDeviceWifiloadLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_wifiload_layout, null, false, component);
  }

  public static FragmentAddDeviceWifiloadLayoutBinding bind(@NonNull View view) {
    // Uses the global default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeviceWifiloadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be this layout's root; the library's result is cast to this type.
    return (FragmentAddDeviceWifiloadLayoutBinding)bind(component, view, R.layout.fragment_add_device_wifiload_layout);
  }
}
