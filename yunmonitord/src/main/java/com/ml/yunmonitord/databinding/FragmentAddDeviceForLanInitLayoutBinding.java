/*
 * Exposes a screen's standard title bar and three text views as typed final fields, with static
 * helpers that inflate its layout or bind to a view tree already inflated from it. Every inflate
 * overload reaches inflateInternal and every bind overload the library bind call, with the same
 * layout resource. DataBindingUtil's default component is used when none is given. A concrete
 * subclass sets all four fields once through the protected constructor.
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
 * Holds the views of fragment_add_device_for_lan_init_layout (initialise a LAN device).
 */
public abstract class FragmentAddDeviceForLanInitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard title;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  /**
   * Parameter order is title, tv1, tv2, tv3; a subclass must pass its cast views in that order,
   * because all but the title share one type and a swap would still compile.
   */
  protected FragmentAddDeviceForLanInitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ml.yunmonitord.view.TitleViewForStandard title,
      android.widget.TextView tv1,
      android.widget.TextView tv2,
      android.widget.TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static FragmentAddDeviceForLanInitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceForLanInitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDeviceForLanInitLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_for_lan_init_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDeviceForLanInitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceForLanInitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDeviceForLanInitLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_for_lan_init_layout, null, false, component);
  }

  /**
   * Uses the default component, so binding adapters registered through
   * DataBindingUtil.setDefaultComponent apply to this binding.
   */
  public static FragmentAddDeviceForLanInitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeviceForLanInitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddDeviceForLanInitLayoutBinding)bind(component, view, R.layout.fragment_add_device_for_lan_init_layout);
  }
}
