/*
 * Declares typed final fields for a chooser layout and two observable string variables, title and
 * context. The views include a title row with its text, content text, a list, a guideline, a plain
 * view v1 and a cancel text. Static factories inflate the layout or bind an existing root, with
 * either the default component or a given one. The subclass fills the views in the constructor and
 * implements both setters. The getters only return what those setters stored, so they are null
 * until set.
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

import com.ml.yunmonitord.R;

/**
 * Holds the views of fragment_universal_type_choose_layout and its variables.
 */
public abstract class FragmentUniversalTypeChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancle;

  @NonNull
  public final android.support.constraint.ConstraintLayout cl;

  /**
   * This is the TextView. The string variable of the same name is mContext, which getContext
   * returns.
   */
  @NonNull
  public final android.widget.TextView context;

  @NonNull
  public final android.support.constraint.Guideline gl;

  @NonNull
  public final android.support.constraint.ConstraintLayout reTitle;

  @NonNull
  public final android.support.constraint.ConstraintLayout root;

  @NonNull
  public final android.support.v7.widget.RecyclerView rv;

  /**
   * This is the TextView. The string variable of the same name is mTitle, which getTitle returns.
   */
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.view.View v1;

  /**
   * Set only through the subclass's setTitle, and null until then.
   */
  @Bindable
  protected ObservableField<String> mTitle;

  /**
   * Set only through the subclass's setContext, and null until then.
   */
  @Bindable
  protected ObservableField<String> mContext;

  protected FragmentUniversalTypeChooseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancle,
      android.support.constraint.ConstraintLayout cl,
      android.widget.TextView context,
      android.support.constraint.Guideline gl,
      android.support.constraint.ConstraintLayout reTitle,
      android.support.constraint.ConstraintLayout root,
      android.support.v7.widget.RecyclerView rv,
      android.widget.TextView title,
      android.view.View v1) {
    // _localFieldCount sizes the observed-slot table that the subclass uses for these variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.cl = cl;
    this.context = context;
    this.gl = gl;
    this.reTitle = reTitle;
    this.root = root;
    this.rv = rv;
    this.title = title;
    this.v1 = v1;
  }

  /**
   * Abstract, so storing mTitle and refreshing the views are left to the subclass.
   */
  public abstract void setTitle(@Nullable ObservableField<String> title);

  @Nullable
  public ObservableField<String> getTitle() {
    return mTitle;
  }

  /**
   * Abstract like setTitle. The parameter is the observable string, not the context TextView
   * field.
   */
  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentUniversalTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. When attachToRoot is false, root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUniversalTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUniversalTypeChooseLayoutBinding>inflateInternal(inflater, R.layout.fragment_universal_type_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUniversalTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUniversalTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is returned unattached and without container layout params.
    return ViewDataBinding.<FragmentUniversalTypeChooseLayoutBinding>inflateInternal(inflater, R.layout.fragment_universal_type_choose_layout, null, false, component);
  }

  public static FragmentUniversalTypeChooseLayoutBinding bind(@NonNull View view) {
    // Builds the binding for an existing root of this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUniversalTypeChooseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is a root inflated from fragment_universal_type_choose_layout.
    return (FragmentUniversalTypeChooseLayoutBinding)bind(component, view, R.layout.fragment_universal_type_choose_layout);
  }
}
