/*
 * Gives typed access to the three views with IDs in the fragment_device_list_filter_layout
 * resource, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those overloads call ViewDataBinding.inflateInternal
 * or bind with the fixed layout id. FragmentDeviceListFilterLayoutBindingImpl supplies the three
 * view fields through the protected constructor.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

public abstract class FragmentDeviceListFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout title;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the Impl passes 0
   * because this layout binds no variables.
   */
  protected FragmentDeviceListFilterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl, ConstraintLayout root, ConstraintLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl = gl;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static FragmentDeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters and does not add the view to it.
    return ViewDataBinding.<FragmentDeviceListFilterLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_list_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that carries no parent layout
    // parameters.
    return ViewDataBinding.<FragmentDeviceListFilterLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_list_filter_layout, null, false, component);
  }

  public static FragmentDeviceListFilterLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceListFilterLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the base bind is given this layout id, so it yields a binding of this
    // layout's type.
    return (FragmentDeviceListFilterLayoutBinding)bind(component, view, R.layout.fragment_device_list_filter_layout);
  }
}
