/*
 * Binding base for devcie_base_info_layout that exposes two views, a TitleViewForStandard and a
 * RecyclerView, as final fields set once in the constructor. All inflate and bind overloads
 * resolve to this layout id; those without a component use DataBindingUtil's default.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DevcieBaseInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final RecyclerView rv;

  /**
   * Arguments follow the field order, title then rv, and the base constructor runs before either
   * is assigned.
   */
  protected DevcieBaseInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForStandard title,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.rv = rv;
  }

  @NonNull
  public static DevcieBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and keeps the caller's choice of parent and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevcieBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevcieBaseInfoLayoutBinding>inflateInternal(inflater, R.layout.devcie_base_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DevcieBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevcieBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is never attached.
    return ViewDataBinding.<DevcieBaseInfoLayoutBinding>inflateInternal(inflater, R.layout.devcie_base_info_layout, null, false, component);
  }

  public static DevcieBaseInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevcieBaseInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id to this type.
    return (DevcieBaseInfoLayoutBinding)bind(component, view, R.layout.devcie_base_info_layout);
  }
}
