package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * Holder for smart_link_time_list_layout; no screen of this version reads its views, so only the root is bound.
 */
public abstract class SmartLinkTimeListLayoutBinding extends ViewDataBinding {
  protected SmartLinkTimeListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartLinkTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmartLinkTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_list_layout, null, false, component);
  }

  public static SmartLinkTimeListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkTimeListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartLinkTimeListLayoutBinding)bind(component, view, R.layout.smart_link_time_list_layout);
  }
}
