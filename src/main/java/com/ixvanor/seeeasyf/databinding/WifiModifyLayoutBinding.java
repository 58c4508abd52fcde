/*
 * Declares the binding for wifi_modify_layout with three view fields and no variables. The
 * concrete subclass supplies the views through the constructor. The static methods inflate the
 * layout or bind an existing view, and the overloads without a component use DataBindingUtil's
 * default one.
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
 * Binding for wifi_modify_layout (WifiModifyFragment): the networks the device sees.
 */
public abstract class WifiModifyLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and is non-null after inflation.
   */
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

  /**
   * This is the list view the screen fills, and it is reached directly instead of through a bound
   * variable.
   */
  @NonNull
  public final android.widget.ListView wifiModifyLv;

  /**
   * A FrameLayout container. Nothing in this class writes to it.
   */
  @NonNull
  public final android.widget.FrameLayout fl;

  /**
   * The view parameters must come in the same order the subclass casts them from its bindings
   * array.
   */
  protected WifiModifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvanor.seeeasyf.view.TitleViewForStandard title,
      android.widget.ListView wifiModifyLv,
      android.widget.FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.wifiModifyLv = wifiModifyLv;
    this.fl = fl;
  }

  @NonNull
  public static WifiModifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiModifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates wifi_modify_layout and returns the binding that belongs to it.
    return ViewDataBinding.<WifiModifyLayoutBinding>inflateInternal(inflater, R.layout.wifi_modify_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WifiModifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiModifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false means no layout parameters are taken from a container.
    return ViewDataBinding.<WifiModifyLayoutBinding>inflateInternal(inflater, R.layout.wifi_modify_layout, null, false, component);
  }

  public static WifiModifyLayoutBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiModifyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view under this layout id and casts it to this type.
    return (WifiModifyLayoutBinding)bind(component, view, R.layout.wifi_modify_layout);
  }
}
