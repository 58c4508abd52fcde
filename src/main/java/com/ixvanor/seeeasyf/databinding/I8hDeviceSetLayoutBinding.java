/*
 * Wraps the i8h_device_set_layout layout for Android data binding, holding its title bar, delete
 * text, RecyclerView body and FrameLayout as final view fields that a subclass fills in once. Each
 * static factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForMediaPlay;

public abstract class I8hDeviceSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewForMediaPlay title;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RecyclerView baseBody;

  @NonNull
  public final FrameLayout fl;

  /**
   * Receives views already found in the inflated hierarchy; _localFieldCount is the number of
   * observables the subclass will watch and goes straight to ViewDataBinding.
   */
  protected I8hDeviceSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForMediaPlay title,
      TextView delete,
      RecyclerView baseBody,
      FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.delete = delete;
    this.baseBody = baseBody;
    this.fl = fl;
  }

  @NonNull
  public static I8hDeviceSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with a non-null root and true the new view is added to
    // that parent; with false the root only supplies layout params.
    return ViewDataBinding.<I8hDeviceSetLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_set_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hDeviceSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root view is
    // detached.
    return ViewDataBinding.<I8hDeviceSetLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_set_layout, null, false, component);
  }

  public static I8hDeviceSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from i8h_device_set_layout, since the base bind
    // picks the binding class by that layout id.
    return (I8hDeviceSetLayoutBinding)bind(component, view, R.layout.i8h_device_set_layout);
  }
}
