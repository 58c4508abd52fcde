/*
 * Declares typed handles for the QR step's image, title, two text views and the next view, plus
 * static factories that create a binding. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload calls the library's inflateInternal or bind with this layout's resource id, and the
 * library supplies the concrete subclass.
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
 * Holds the views of fragment_add_device_wifi_qr_layout: the Wi-Fi QR code the camera scans, the hints and next.
 */
public abstract class FragmentAddDeviceWifiQrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView addDeicceLanQrLayoutIm;

  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard addDeicceLanQrLayoutTitle;

  @NonNull
  public final android.widget.TextView addDeicceLanQrLayoutTv;

  @NonNull
  public final android.widget.TextView addDeicceLanQrLayoutTv3;

  @NonNull
  public final android.widget.TextView next;

  protected FragmentAddDeviceWifiQrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addDeicceLanQrLayoutIm,
      com.ml.yunmonitord.view.TitleViewForStandard addDeicceLanQrLayoutTitle,
      android.widget.TextView addDeicceLanQrLayoutTv,
      android.widget.TextView addDeicceLanQrLayoutTv3,
      android.widget.TextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    // All five fields are final and assigned only here, so they keep the views found at
    // construction.
    this.addDeicceLanQrLayoutIm = addDeicceLanQrLayoutIm;
    this.addDeicceLanQrLayoutTitle = addDeicceLanQrLayoutTitle;
    this.addDeicceLanQrLayoutTv = addDeicceLanQrLayoutTv;
    this.addDeicceLanQrLayoutTv3 = addDeicceLanQrLayoutTv3;
    this.next = next;
  }

  @NonNull
  public static FragmentAddDeviceWifiQrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot has an effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceWifiQrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDeviceWifiQrLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_wifi_qr_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDeviceWifiQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceWifiQrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned binding's root view
    // to a container itself.
    return ViewDataBinding.<FragmentAddDeviceWifiQrLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_wifi_qr_layout, null, false, component);
  }

  public static FragmentAddDeviceWifiQrLayoutBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil holds globally, and it may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeviceWifiQrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be this layout's root; the result of the library's bind is cast to this
    // type.
    return (FragmentAddDeviceWifiQrLayoutBinding)bind(component, view, R.layout.fragment_add_device_wifi_qr_layout);
  }
}
