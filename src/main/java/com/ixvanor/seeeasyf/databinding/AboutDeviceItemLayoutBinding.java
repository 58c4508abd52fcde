/*
 * Declares the view fields and the inflate and bind entry points for about_device_item_layout,
 * whose concrete subclass fills the fields and applies the bound AboutDeviceItemBean. Each
 * overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil's default component, so every path reaches inflateInternal or bind with the same
 * layout id.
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
import com.ixvanor.seeeasyf.bean.AboutDeviceItemBean;

public abstract class AboutDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView sw;

  @NonNull
  public final TextView title;

  /**
   * Holds the last item passed to setInfo; getInfo returns it as stored, and it stays null until
   * setInfo is called.
   */
  protected AboutDeviceItemBean info;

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
    return info;
  }

  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a view
    // hierarchy itself.
    return (AboutDeviceItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_device_item_layout, null, false, component);
  }

  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AboutDeviceItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_device_item_layout, root, attachToRoot, component);
  }

  public static AboutDeviceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of about_device_item_layout, since the result is cast to
    // this type.
    return (AboutDeviceItemLayoutBinding)bind(component, view, R.layout.about_device_item_layout);
  }
}
