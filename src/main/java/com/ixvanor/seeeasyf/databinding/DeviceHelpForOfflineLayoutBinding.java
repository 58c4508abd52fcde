/*
 * Holds typed references to the guideline, root, list and title of device_help_for_offline_layout,
 * and supplies static inflate and bind entry points. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the ones that take it, which pass the layout
 * id to ViewDataBinding. No bound variables or bean setters are declared here.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;

public abstract class DeviceHelpForOfflineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no objects.
   */
  protected DeviceHelpForOfflineLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl, ConstraintLayout root, RecyclerView rv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl = gl;
    this.root = root;
    this.rv = rv;
    this.title = title;
  }

  /**
   * Inflates with no parent, so the resulting root is not attached to any view group.
   */
  @NonNull
  public static DeviceHelpForOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static DeviceHelpForOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceHelpForOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceHelpForOfflineLayoutBinding>inflateInternal(inflater, R.layout.device_help_for_offline_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceHelpForOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceHelpForOfflineLayoutBinding>inflateInternal(inflater, R.layout.device_help_for_offline_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DeviceHelpForOfflineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceHelpForOfflineLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceHelpForOfflineLayoutBinding)bind(component, view, R.layout.device_help_for_offline_layout);
  }
}
