/*
 * Gives typed access to the five views of R.layout.fragment_device_reset_password_layout and
 * creates bindings for that layout. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The view references
 * arrive through the protected constructor, which FragmentDeviceResetPasswordLayoutBindingImpl
 * calls once it has resolved them.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentDeviceResetPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  /**
   * _localFieldCount is the number of observable objects the binding tracks. The Impl passes 0
   * here, because this layout binds no data.
   */
  protected FragmentDeviceResetPasswordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView next, TitleViewForStandard title,
      AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static FragmentDeviceResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_reset_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated unattached, and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceResetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceResetPasswordLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_reset_password_layout, null, false, component);
  }

  public static FragmentDeviceResetPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceResetPasswordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (FragmentDeviceResetPasswordLayoutBinding)bind(component, view, R.layout.fragment_device_reset_password_layout);
  }
}
