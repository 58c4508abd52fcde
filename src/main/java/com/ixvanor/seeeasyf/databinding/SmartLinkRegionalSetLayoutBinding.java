/*
 * Gives a screen typed access to four views of one layout, a title bar and three text views, held
 * in final public fields that are filled once when the layout is inflated or bound. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both with R.layout.smart_link_regional_set_layout, so the concrete
 * subclass is created there and passes the found views up to the constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for smart_link_regional_set_layout (SmartLinkRegionalSetFragment): the detection area of a smart alarm.
 */
public abstract class SmartLinkRegionalSetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

  @NonNull
  public final android.widget.TextView areaState;

  @NonNull
  public final android.widget.TextView areaFull;

  @NonNull
  public final android.widget.TextView areaClear;

  /**
   * Only subclasses call this, after they have located the views. The fields are assigned once
   * here and never change afterwards. _localFieldCount is how many observable fields the subclass
   * watches.
   */
  protected SmartLinkRegionalSetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvanor.seeeasyf.view.TitleViewForStandard title,
      android.widget.TextView areaState,
      android.widget.TextView areaFull,
      android.widget.TextView areaClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.areaState = areaState;
    this.areaFull = areaFull;
    this.areaClear = areaClear;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which concrete binding is built. Passing a different layout
    // would break the cast to this type.
    return ViewDataBinding.<SmartLinkRegionalSetLayoutBinding>inflateInternal(inflater, R.layout.smart_link_regional_set_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkRegionalSetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmartLinkRegionalSetLayoutBinding>inflateInternal(inflater, R.layout.smart_link_regional_set_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, rather than inflating a new one.
   */
  public static SmartLinkRegionalSetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkRegionalSetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from smart_link_regional_set_layout.
    return (SmartLinkRegionalSetLayoutBinding)bind(component, view, R.layout.smart_link_regional_set_layout);
  }
}
