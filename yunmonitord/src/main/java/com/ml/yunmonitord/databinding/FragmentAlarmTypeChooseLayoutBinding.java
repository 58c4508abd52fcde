/*
 * Gives the alarm type picker typed access to seven views (a TextView, three ConstraintLayouts, a
 * Guideline, a RecyclerView and a View) and supplies static factories for the binding. Overloads
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those hand this layout's resource id to the library's inflateInternal or bind.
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
 * Holds the views of fragment_alarm_type_choose_layout.
 */
public abstract class FragmentAlarmTypeChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancle;

  @NonNull
  public final android.support.constraint.ConstraintLayout cl;

  @NonNull
  public final android.support.constraint.Guideline gl;

  @NonNull
  public final android.support.constraint.ConstraintLayout reTitle;

  /**
   * Inside the static methods below, root means their ViewGroup parameter, never this instance
   * field.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout root;

  @NonNull
  public final android.support.v7.widget.RecyclerView rv;

  @NonNull
  public final android.view.View v1;

  protected FragmentAlarmTypeChooseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancle,
      android.support.constraint.ConstraintLayout cl,
      android.support.constraint.Guideline gl,
      android.support.constraint.ConstraintLayout reTitle,
      android.support.constraint.ConstraintLayout root,
      android.support.v7.widget.RecyclerView rv,
      android.view.View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    // All seven fields are final and assigned only here.
    this.cancle = cancle;
    this.cl = cl;
    this.gl = gl;
    this.reTitle = reTitle;
    this.root = root;
    this.rv = rv;
    this.v1 = v1;
  }

  @NonNull
  public static FragmentAlarmTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot has an effect only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlarmTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlarmTypeChooseLayoutBinding>inflateInternal(inflater, R.layout.fragment_alarm_type_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlarmTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlarmTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned tree is detached; the caller must add its root view to a container.
    return ViewDataBinding.<FragmentAlarmTypeChooseLayoutBinding>inflateInternal(inflater, R.layout.fragment_alarm_type_choose_layout, null, false, component);
  }

  public static FragmentAlarmTypeChooseLayoutBinding bind(@NonNull View view) {
    // DataBindingUtil's default component may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlarmTypeChooseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be this layout's root; the library's result is cast to this type.
    return (FragmentAlarmTypeChooseLayoutBinding)bind(component, view, R.layout.fragment_alarm_type_choose_layout);
  }
}
