/*
 * Declares the typed handle for the permission-application layout, exposing its five views as
 * public final fields and one bindable observable string, mContext. Every inflate and bind variant
 * ends in the data binding library with R.layout.fragment_permission_application_layout, which
 * returns the concrete subclass for that layout. Callers then call setContext, and a later rebind
 * puts the string on screen.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

public abstract class FragmentPermissionApplicationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancle;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView toOpen;

  /**
   * Only the subclass's setContext assigns this, so getContext returns null until then.
   */
  @Bindable
  protected ObservableField<String> mContext;

  /**
   * Receives the views the subclass pulled out of the inflated tree; _localFieldCount is how many
   * observables the base class can watch, and the subclass passes one, for the context field.
   */
  protected FragmentPermissionApplicationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancle, ConstraintLayout dialogCl,
      ConstraintLayout dialogClRoot, AppCompatTextView title, AppCompatTextView toOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.title = title;
    this.toOpen = toOpen;
  }

  /**
   * Abstract so that storing the field can be tied to change tracking and a rebind in the
   * subclass, not just an assignment.
   */
  public abstract void setContext(@Nullable ObservableField<String> Context);

  @Nullable
  public ObservableField<String> getContext() {
    return mContext;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPermissionApplicationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionApplicationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentPermissionApplicationLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permission_application_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionApplicationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPermissionApplicationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentPermissionApplicationLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_permission_application_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static FragmentPermissionApplicationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionApplicationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPermissionApplicationLayoutBinding)bind(component, view, R.layout.fragment_permission_application_layout);
  }
}
