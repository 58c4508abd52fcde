/*
 * Declares the demo layout's two handles, the root ConstraintLayout itself and a standard title
 * view. It also provides the static inflate and bind entry points, which build the concrete
 * binding for R.layout.fragment_demo_layout through ViewDataBinding.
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
 * Holds the views of fragment_demo_layout: the root the web page is added to, and the title.
 */
public abstract class FragmentDemoLayoutBinding extends ViewDataBinding {
  /**
   * The same object as getRoot(), because the subclass fills it from slot 0.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout root;

  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard title;

  /**
   * The subclass passes 0 for _localFieldCount; nothing here is observed.
   */
  protected FragmentDemoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout root,
      com.ml.yunmonitord.view.TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static FragmentDemoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDemoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the new views their layout params, and becomes their parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentDemoLayoutBinding>inflateInternal(inflater, R.layout.fragment_demo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDemoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root.
    return ViewDataBinding.<FragmentDemoLayoutBinding>inflateInternal(inflater, R.layout.fragment_demo_layout, null, false, component);
  }

  public static FragmentDemoLayoutBinding bind(@NonNull View view) {
    // Binds to views already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDemoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (FragmentDemoLayoutBinding)bind(component, view, R.layout.fragment_demo_layout);
  }
}
