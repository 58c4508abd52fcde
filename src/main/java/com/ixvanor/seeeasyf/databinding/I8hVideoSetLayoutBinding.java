/*
 * Declares a binding type for i8h_video_set_layout that exposes no view fields and no variables,
 * only the ViewDataBinding base. Its static inflate and bind factories pass the layout id to
 * ViewDataBinding, which supplies the concrete subclass. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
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
 * Holder for i8h_video_set_layout; no screen of this version reads its views, so only the root is bound.
 */
public abstract class I8hVideoSetLayoutBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight through; the concrete subclass gives 0 because nothing
   * here is observed.
   */
  protected I8hVideoSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, the parent only lends layout params and the caller attaches the root.
   */
  @NonNull
  public static I8hVideoSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hVideoSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<I8hVideoSetLayoutBinding>inflateInternal(inflater, R.layout.i8h_video_set_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and false, leaving the root detached.
   */
  @NonNull
  public static I8hVideoSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hVideoSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<I8hVideoSetLayoutBinding>inflateInternal(inflater, R.layout.i8h_video_set_layout, null, false, component);
  }

  public static I8hVideoSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hVideoSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (I8hVideoSetLayoutBinding)bind(component, view, R.layout.i8h_video_set_layout);
  }
}
