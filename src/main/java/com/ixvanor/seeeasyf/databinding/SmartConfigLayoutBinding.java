/*
 * Declares the binding for smart_config_layout. It gives callers a title view, an ImageView, a
 * RecyclerView and a FrameLayout as public final fields, plus static factories that inflate the
 * layout or attach to an existing view of it. The factories without a component argument delegate
 * to those that take DataBindingUtil's default component, and all of them resolve the concrete
 * type through the layout id.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class SmartConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final ImageView im;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final FrameLayout fl;

  /**
   * The subclass supplies the four views after it maps the layout, in the order title, im, rv, fl.
   */
  protected SmartConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForStandard title,
      ImageView im,
      RecyclerView rv,
      FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.im = im;
    this.rv = rv;
    this.fl = fl;
  }

  @NonNull
  public static SmartConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding for the layout's top view.
    return ViewDataBinding.<SmartConfigLayoutBinding>inflateInternal(inflater, R.layout.smart_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SmartConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached anywhere yet.
    return ViewDataBinding.<SmartConfigLayoutBinding>inflateInternal(inflater, R.layout.smart_config_layout, null, false, component);
  }

  public static SmartConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a smart_config_layout inflation for this cast to
    // hold.
    return (SmartConfigLayoutBinding)bind(component, view, R.layout.smart_config_layout);
  }
}
