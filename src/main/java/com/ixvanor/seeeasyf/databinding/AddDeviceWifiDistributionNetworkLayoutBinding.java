/*
 * Holds typed references to the views of the add_device_wifi_distribution_network_layout resource,
 * and offers static factories that either inflate that layout or bind to a view already inflated
 * from it. Each inflate and bind overload that takes no component passes DataBindingUtil's default
 * component to the deprecated overload. That overload gives the layout id to ViewDataBinding's
 * internal inflation or binding. A concrete subclass such as
 * AddDeviceWifiDistributionNetworkLayoutBindingImpl fills the final fields once, in its
 * constructor. No binding variables are declared, so callers only read the view fields.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class AddDeviceWifiDistributionNetworkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceApLayoutIm;

  @NonNull
  public final TitleViewForStandard deviceApLayoutTitle;

  @NonNull
  public final TextView deviceApLayoutTv;

  @NonNull
  public final TextView deviceApLayoutTv2;

  @NonNull
  public final TextView deviceApLayoutTv3;

  @NonNull
  public final TextView deviceApLayoutTv4;

  @NonNull
  public final ConstraintLayout rood;

  /**
   * Each view argument is stored once in its final field, and _localFieldCount tells the
   * ViewDataBinding base how many observable slots to track.
   */
  protected AddDeviceWifiDistributionNetworkLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceApLayoutIm, TitleViewForStandard deviceApLayoutTitle,
      TextView deviceApLayoutTv, TextView deviceApLayoutTv2, TextView deviceApLayoutTv3,
      TextView deviceApLayoutTv4, ConstraintLayout rood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceApLayoutIm = deviceApLayoutIm;
    this.deviceApLayoutTitle = deviceApLayoutTitle;
    this.deviceApLayoutTv = deviceApLayoutTv;
    this.deviceApLayoutTv2 = deviceApLayoutTv2;
    this.deviceApLayoutTv3 = deviceApLayoutTv3;
    this.deviceApLayoutTv4 = deviceApLayoutTv4;
    this.rood = rood;
  }

  @NonNull
  public static AddDeviceWifiDistributionNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component, so the new root has no
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceWifiDistributionNetworkLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied, and the
    // caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<AddDeviceWifiDistributionNetworkLayoutBinding>inflateInternal(inflater, R.layout.add_device_wifi_distribution_network_layout, null, false, component);
  }

  @NonNull
  public static AddDeviceWifiDistributionNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root at once; the returned binding
    // still refers to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceWifiDistributionNetworkLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AddDeviceWifiDistributionNetworkLayoutBinding>inflateInternal(inflater, R.layout.add_device_wifi_distribution_network_layout, root, attachToRoot, component);
  }

  public static AddDeviceWifiDistributionNetworkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceWifiDistributionNetworkLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view, and the result is
    // cast to this abstract type, so the view should come from this same layout.
    return (AddDeviceWifiDistributionNetworkLayoutBinding)bind(component, view, R.layout.add_device_wifi_distribution_network_layout);
  }
}
