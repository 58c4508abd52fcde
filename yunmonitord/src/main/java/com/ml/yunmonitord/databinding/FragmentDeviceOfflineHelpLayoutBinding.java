/*
 * Holds the views of fragment_device_offline_help_layout: a guideline, the root ConstraintLayout,
 * a RecyclerView and a title TextView. It offers the same four inflate and bind entry points as
 * the other bindings. Calls without a component use DataBindingUtil's default component. Every
 * path ends in inflateInternal or bind with this one layout id, so the returned object's fields
 * point into that resource's views.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class FragmentDeviceOfflineHelpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  /**
   * The Impl passes 0 for _localFieldCount because this layout observes no fields, and passes the
   * layout's outermost view as root.
   */
  protected FragmentDeviceOfflineHelpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl, ConstraintLayout root, RecyclerView rv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl = gl;
    this.root = root;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static FragmentDeviceOfflineHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceOfflineHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the given component and this layout id; a null root yields a detached
    // view.
    return ViewDataBinding.<FragmentDeviceOfflineHelpLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_offline_help_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceOfflineHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceOfflineHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the root has no parent layout parameters.
    return ViewDataBinding.<FragmentDeviceOfflineHelpLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_offline_help_layout, null, false, component);
  }

  public static FragmentDeviceOfflineHelpLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceOfflineHelpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind receiving this layout id.
    return (FragmentDeviceOfflineHelpLayoutBinding)bind(component, view, R.layout.fragment_device_offline_help_layout);
  }
}
