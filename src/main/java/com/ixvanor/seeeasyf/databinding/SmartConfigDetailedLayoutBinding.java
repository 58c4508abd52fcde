/*
 * Declares the binding for smart_config_detailed_layout, exposing its title view and RecyclerView
 * as public final fields, plus static inflate and bind factories. The factories without a
 * component use DataBindingUtil's default component. All of them end in inflateInternal or bind
 * with this layout's id, which return the concrete subclass.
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
 * Binding for smart_config_detailed_layout (SmartConfigDetailedFragment): the rows of one smart alarm.
 */
public abstract class SmartConfigDetailedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * The subclass finds the title and rv views during mapping and stores them here once. They are
   * never reassigned.
   */
  protected SmartConfigDetailedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvanor.seeeasyf.view.TitleViewForStandard title,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.rv = rv;
  }

  @NonNull
  public static SmartConfigDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Pass attachToRoot as true to add the root to the given parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartConfigDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartConfigDetailedLayoutBinding>inflateInternal(inflater, R.layout.smart_config_detailed_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmartConfigDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartConfigDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<SmartConfigDetailedLayoutBinding>inflateInternal(inflater, R.layout.smart_config_detailed_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from smart_config_detailed_layout, using the default component.
   */
  public static SmartConfigDetailedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartConfigDetailedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartConfigDetailedLayoutBinding)bind(component, view, R.layout.smart_config_detailed_layout);
  }
}
