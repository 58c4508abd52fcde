/*
 * Exposes a screen's standard title bar and two of its text views as typed final fields, with
 * static helpers that inflate the screen's layout or bind to one already inflated. Each inflate
 * overload resolves to inflateInternal and each bind overload to the library bind call, always
 * with the same layout resource. When no component is given, the default component is used. The
 * concrete subclass fills the fields once through the protected constructor.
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
 * Holds the views of fragment_add_device_connect_wifi_layout (connect to the device hotspot).
 */
public abstract class FragmentAddDeviceConnectWifiLayoutBinding extends ViewDataBinding {
  /**
   * This is a custom title view type, so the layout element with this id has to be that class or
   * the subclass's cast fails.
   */
  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard deviceApLayoutTitle;

  @NonNull
  public final android.widget.TextView deviceApLayoutTv3;

  @NonNull
  public final android.widget.TextView deviceApLayoutTv4;

  /**
   * _localFieldCount is how many observable fields the base class tracks for change callbacks; the
   * subclass passes 0.
   */
  protected FragmentAddDeviceConnectWifiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ml.yunmonitord.view.TitleViewForStandard deviceApLayoutTitle,
      android.widget.TextView deviceApLayoutTv3,
      android.widget.TextView deviceApLayoutTv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceApLayoutTitle = deviceApLayoutTitle;
    this.deviceApLayoutTv3 = deviceApLayoutTv3;
    this.deviceApLayoutTv4 = deviceApLayoutTv4;
  }

  @NonNull
  public static FragmentAddDeviceConnectWifiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceConnectWifiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDeviceConnectWifiLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_connect_wifi_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDeviceConnectWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceConnectWifiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root element's layout attributes are not turned into layout
    // parameters until the caller adds the view to a container.
    return ViewDataBinding.<FragmentAddDeviceConnectWifiLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_connect_wifi_layout, null, false, component);
  }

  public static FragmentAddDeviceConnectWifiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeviceConnectWifiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddDeviceConnectWifiLayoutBinding)bind(component, view, R.layout.fragment_add_device_connect_wifi_layout);
  }
}
