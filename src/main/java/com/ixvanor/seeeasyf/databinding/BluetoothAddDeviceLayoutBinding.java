/*
 * Holds typed references to the seven views of the bluetooth_add_device_layout resource and offers
 * static factories that build or attach that layout. Each bind or inflate overload that takes no
 * component fills in DataBindingUtil's default component and forwards to an overload that takes
 * one. That overload hands the layout id to ViewDataBinding's bind or inflateInternal and casts
 * the result to this type. A concrete subclass resolves the views and passes them to the
 * constructor. No binding variables are declared here, so callers only read the public view
 * fields.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class BluetoothAddDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ConstraintLayout icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * The concrete subclass calls this after it has resolved every view. _localFieldCount tells the
   * base class how many observable slots to track. The view fields are final, so the references
   * stay fixed for the life of the binding.
   */
  protected BluetoothAddDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, ConstraintLayout icon, AppCompatImageView image, View line, RecyclerView rv,
      TitleViewForStandard title, AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.icon = icon;
    this.image = image;
    this.line = line;
    this.rv = rv;
    this.title = title;
    this.tv = tv;
  }

  /**
   * Binds a view that has already been inflated. The view is expected to be the root of
   * bluetooth_add_device_layout, and the default component is used.
   */
  public static BluetoothAddDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BluetoothAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container.
    // Use the three-argument overload to size the root against a parent or attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothAddDeviceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BluetoothAddDeviceLayoutBinding)bind(component, view, R.layout.bluetooth_add_device_layout);
  }

  @NonNull
  public static BluetoothAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BluetoothAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end up here or below, passing the fixed layout id so the
    // cast to this type matches what inflateInternal builds.
    return (BluetoothAddDeviceLayoutBinding)inflateInternal(inflater, R.layout.bluetooth_add_device_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BluetoothAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BluetoothAddDeviceLayoutBinding)inflateInternal(inflater, R.layout.bluetooth_add_device_layout, null, false, component);
  }
}
