/*
 * Abstract data-binding class for device_set_new_item_layout, exposing its four views as final
 * fields. The inflate overloads create the layout and return its binding, and bind wraps an
 * existing view. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones that take it. The fields are filled in by the subclass's constructor.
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
 * Holds the views of device_set_new_item_layout: the entry icon, its name, the arrow and the red mark.
 */
public abstract class DeviceSetNewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView im;

  @NonNull
  public final android.widget.ImageView im1;

  @NonNull
  public final android.widget.ImageView im2;

  @NonNull
  public final android.widget.TextView tv;

  /**
   * The subclass looks each view up by id and passes it here; the fields never change afterwards.
   */
  protected DeviceSetNewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView im,
      android.widget.ImageView im1,
      android.widget.ImageView im2,
      android.widget.TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.im1 = im1;
    this.im2 = im2;
    this.tv = tv;
  }

  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding for it.
    return ViewDataBinding.<DeviceSetNewItemLayoutBinding>inflateInternal(inflater, R.layout.device_set_new_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<DeviceSetNewItemLayoutBinding>inflateInternal(inflater, R.layout.device_set_new_item_layout, null, false, component);
  }

  public static DeviceSetNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSetNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result for this layout id to this binding type.
    return (DeviceSetNewItemLayoutBinding)bind(component, view, R.layout.device_set_new_item_layout);
  }
}
