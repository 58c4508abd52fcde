/*
 * Holds the four views of the device_set_new_item layout, three images and one text, as public
 * final fields. Static methods give an instance either by inflating that layout or by binding a
 * view already inflated from it. Each public overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload, and that overload does the work
 * through ViewDataBinding.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class DeviceSetNewItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final TextView tv;

  protected DeviceSetNewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView im, ImageView im1, ImageView im2, TextView tv) {
    // The local field count tells the base class how many observable fields to watch. The subclass
    // passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.im1 = im1;
    this.im2 = im2;
    this.tv = tv;
  }

  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, so the caller must add
    // the root to a parent itself.
    return (DeviceSetNewItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_set_new_item_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeviceSetNewItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.device_set_new_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSetNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DeviceSetNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSetNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should have been inflated from
    // device_set_new_item_layout.
    return (DeviceSetNewItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.device_set_new_item_layout);
  }
}
