/*
 * Gives code typed access to the single TextView tv of text_item_layout. Each inflate overload
 * ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind with that
 * layout id, and overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * The concrete subclass created there supplies the found view to the constructor.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class TextItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * Only subclasses call this. tv is fixed once set here.
   */
  protected TextItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  /**
   * When attachToRoot is false, the returned root must still be added to a parent by the caller.
   */
  @NonNull
  public static TextItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextItemLayoutBinding>inflateInternal(inflater, R.layout.text_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static TextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TextItemLayoutBinding>inflateInternal(inflater, R.layout.text_item_layout, null, false, component);
  }

  /**
   * Wraps an existing view of text_item_layout instead of inflating a new one.
   */
  public static TextItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from text_item_layout.
    return (TextItemLayoutBinding)bind(component, view, R.layout.text_item_layout);
  }
}
