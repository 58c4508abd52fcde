/*
 * Gives typed access to the frame, list and title views of the advanced_config_layout resource,
 * with static ways to inflate or bind it. Each overload that takes no component passes
 * DataBindingUtil's default component on to the deprecated variant, which gives the layout id to
 * ViewDataBinding. The fields are set once by a subclass constructor. No variables are declared,
 * so the binding carries views only.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class AdvancedConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Stores the three views unchanged in final fields; the base constructor records the root and
   * the count of observable slots.
   */
  protected AdvancedConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, RecyclerView rv, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static AdvancedConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must add
    // getRoot() to a hierarchy.
    return ViewDataBinding.<AdvancedConfigLayoutBinding>inflateInternal(inflater, R.layout.advanced_config_layout, null, false, component);
  }

  @NonNull
  public static AdvancedConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload consistent with the single-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvancedConfigLayoutBinding>inflateInternal(inflater, R.layout.advanced_config_layout, root, attachToRoot, component);
  }

  public static AdvancedConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvancedConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated advanced_config_layout, because the base class
    // picks the binding by this layout id and the result is cast to this type.
    return (AdvancedConfigLayoutBinding)bind(component, view, R.layout.advanced_config_layout);
  }
}
