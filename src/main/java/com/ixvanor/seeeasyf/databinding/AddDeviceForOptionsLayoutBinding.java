/*
 * Holds typed references to the frame, list and title views of the add_device_for_options_layout
 * resource and offers ways to obtain them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the base
 * bind with the same id. The shorter overloads only add DataBindingUtil's default component. The
 * concrete subclass looks up the views and passes them to the protected constructor, which stores
 * each one once in a final field.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class AddDeviceForOptionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * The views arrive already resolved from the layout. _localFieldCount is passed through to the
   * base class, which sizes its observable-listener slots from it.
   */
  protected AddDeviceForOptionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, RecyclerView recycler, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.recycler = recycler;
    this.title = title;
  }

  @NonNull
  public static AddDeviceForOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDeviceForOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddDeviceForOptionsLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.add_device_for_options_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddDeviceForOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree comes back detached, so the
    // caller must add getRoot() to a parent itself.
    return (AddDeviceForOptionsLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.add_device_for_options_layout, null, false, component);
  }

  public static AddDeviceForOptionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForOptionsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddDeviceForOptionsLayoutBinding)bind(component, view, R.layout.add_device_for_options_layout);
  }
}
