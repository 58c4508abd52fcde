/*
 * Typed binding for the about_device_item_layout layout. It holds the layout's image, switch and
 * title views as final fields and keeps the bound AboutDeviceItemBean in mInfo. Pushing bean
 * values into those views is left to a subclass's setInfo. Each static inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.about_device_item_layout, and
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AboutDeviceItemBean;

public abstract class AboutDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView sw;

  @NonNull
  public final TextView title;

  /**
   * getInfo returns this as is; nothing in this class writes it, so it stays null until a subclass
   * stores a bean through setInfo.
   */
  @Bindable
  protected AboutDeviceItemBean mInfo;

  /**
   * The subclass passes views it has already located in the inflated layout; the count tells the
   * base class how many observable slots to track.
   */
  protected AboutDeviceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView im, ImageView sw, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.sw = sw;
    this.title = title;
  }

  public abstract void setInfo(@Nullable AboutDeviceItemBean info);

  @Nullable
  public AboutDeviceItemBean getInfo() {
    return mInfo;
  }

  /**
   * With attachToRoot false the parent only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.about_device_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.about_device_item_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the deprecated overload holds only if the
   * view came from about_device_item_layout.
   */
  public static AboutDeviceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AboutDeviceItemLayoutBinding)bind(component, view, R.layout.about_device_item_layout);
  }
}
