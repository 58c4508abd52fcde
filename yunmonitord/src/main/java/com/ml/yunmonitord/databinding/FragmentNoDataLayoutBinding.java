/*
 * Binding base for fragment_no_data_layout that exposes one ImageView handle and one observable
 * String variable named text. The static inflate and bind methods create an instance through
 * ViewDataBinding, and FragmentNoDataLayoutBindingImpl supplies setText.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ml.yunmonitord.R;

public abstract class FragmentNoDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  /**
   * Holds the ObservableField last passed to setText, or null before the first call.
   */
  @Bindable
  protected ObservableField<String> mText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding may watch.
   */
  protected FragmentNoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView im) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
  }

  @Nullable
  public ObservableField<String> getText() {
    return mText;
  }

  public abstract void setText(@Nullable ObservableField<String> text);

  /**
   * Overloads without a component argument pass DataBindingUtil's default one; root and
   * attachToRoot follow LayoutInflater rules.
   */
  @NonNull
  public static FragmentNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoDataLayoutBinding>inflateInternal(inflater, R.layout.fragment_no_data_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoDataLayoutBinding>inflateInternal(inflater, R.layout.fragment_no_data_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_no_data_layout instead of inflating a new
   * tree.
   */
  public static FragmentNoDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoDataLayoutBinding)bind(component, view, R.layout.fragment_no_data_layout);
  }
}
