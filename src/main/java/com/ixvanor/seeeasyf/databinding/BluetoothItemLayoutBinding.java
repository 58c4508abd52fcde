/*
 * Gives typed access to bluetooth_item_layout's single view, an AppCompatTextView named name, and
 * builds or attaches that layout through static factories. Overloads that take no component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads call
 * ViewDataBinding.bind or inflateInternal with the layout id and cast the result.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class BluetoothItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView name;

  /**
   * The concrete subclass calls this once it has resolved name from the layout.
   */
  protected BluetoothItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public static BluetoothItemLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of bluetooth_item_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BluetoothItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BluetoothItemLayoutBinding)bind(component, view, R.layout.bluetooth_item_layout);
  }

  @NonNull
  public static BluetoothItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, which suits views that a list
    // container adds itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BluetoothItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BluetoothItemLayoutBinding)inflateInternal(inflater, R.layout.bluetooth_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BluetoothItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so its root gets no layout parameters from a
    // container.
    return (BluetoothItemLayoutBinding)inflateInternal(inflater, R.layout.bluetooth_item_layout, null, false, component);
  }
}
