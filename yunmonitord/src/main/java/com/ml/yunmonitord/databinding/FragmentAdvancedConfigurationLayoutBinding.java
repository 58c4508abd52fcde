/*
 * Gives the advanced configuration screen typed access to its FrameLayout, RecyclerView and title,
 * plus static factories for the binding. Overloads without a component fetch DataBindingUtil's
 * default and delegate to the deprecated ones. Those pass this layout's resource id to the
 * library's inflateInternal or bind, and the library picks the concrete subclass.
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
 * Holds the views of fragment_advanced_configuration_layout: the settings list and the container for child screens.
 */
public abstract class FragmentAdvancedConfigurationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fl;

  @NonNull
  public final android.support.v7.widget.RecyclerView rv;

  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard title;

  protected FragmentAdvancedConfigurationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fl,
      android.support.v7.widget.RecyclerView rv,
      com.ml.yunmonitord.view.TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    // These fields are final and set only here, from the views the subclass found.
    this.fl = fl;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static FragmentAdvancedConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot matters only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvancedConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvancedConfigurationLayoutBinding>inflateInternal(inflater, R.layout.fragment_advanced_configuration_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvancedConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdvancedConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentAdvancedConfigurationLayoutBinding>inflateInternal(inflater, R.layout.fragment_advanced_configuration_layout, null, false, component);
  }

  public static FragmentAdvancedConfigurationLayoutBinding bind(@NonNull View view) {
    // The default component may be null if none was set globally.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedConfigurationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be this layout's root; the library's result is cast to this type.
    return (FragmentAdvancedConfigurationLayoutBinding)bind(component, view, R.layout.fragment_advanced_configuration_layout);
  }
}
