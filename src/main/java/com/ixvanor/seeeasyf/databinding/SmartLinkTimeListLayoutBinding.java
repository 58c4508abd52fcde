/*
 * Gives a screen typed access to a title bar and a RecyclerView from smart_link_time_list_layout
 * through two final public fields. All inflate overloads end in ViewDataBinding.inflateInternal
 * and all bind overloads in ViewDataBinding.bind with that same layout id, so the concrete
 * subclass is created there and passes the located views to the constructor. Overloads without a
 * component argument fall back to DataBindingUtil.getDefaultComponent().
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
 * Binding for smart_link_time_list_layout (SmartLinkTimeListFragment): the arming periods of each weekday.
 */
public abstract class SmartLinkTimeListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Only subclasses call this. title and rv are set once and stay fixed for the binding's life.
   */
  protected SmartLinkTimeListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvanor.seeeasyf.view.TitleViewForStandard title,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.rv = rv;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which concrete binding is built and what the cast yields.
    return ViewDataBinding.<SmartLinkTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmartLinkTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_list_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static SmartLinkTimeListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkTimeListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from smart_link_time_list_layout.
    return (SmartLinkTimeListLayoutBinding)bind(component, view, R.layout.smart_link_time_list_layout);
  }
}
