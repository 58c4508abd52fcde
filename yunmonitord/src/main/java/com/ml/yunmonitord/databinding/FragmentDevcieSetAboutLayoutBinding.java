/*
 * Declares the device-about layout's two handles, a RecyclerView and a standard title view. It
 * also provides the static inflate and bind entry points, all of which let ViewDataBinding build
 * the concrete binding for R.layout.fragment_devcie_set_about_layout.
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
 * Holds the views of fragment_devcie_set_about_layout: the title and the device information list.
 */
public abstract class FragmentDevcieSetAboutLayoutBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor. It holds no adapter until a caller sets one.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView rv;

  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard title;

  /**
   * _localFieldCount counts the observables the subclass tracks; both handles are plain views.
   */
  protected FragmentDevcieSetAboutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView rv,
      com.ml.yunmonitord.view.TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static FragmentDevcieSetAboutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevcieSetAboutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the new views, and becomes their parent only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentDevcieSetAboutLayoutBinding>inflateInternal(inflater, R.layout.fragment_devcie_set_about_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevcieSetAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevcieSetAboutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentDevcieSetAboutLayoutBinding>inflateInternal(inflater, R.layout.fragment_devcie_set_about_layout, null, false, component);
  }

  public static FragmentDevcieSetAboutLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevcieSetAboutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (FragmentDevcieSetAboutLayoutBinding)bind(component, view, R.layout.fragment_devcie_set_about_layout);
  }
}
