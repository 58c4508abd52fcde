/*
 * Declares the typed view handles for the cloud-manage menu layout, plus the static ways to get a
 * binding for it. The inflate methods create the views from
 * R.layout.fragment_cloud_manage_layout2, and bind wraps views that were already inflated. All of
 * them end in ViewDataBinding, which builds the concrete subclass, so callers never construct one
 * directly.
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
 * Holds the views of fragment_cloud_manage_layout2: back and the two entries, download and delete.
 */
public abstract class FragmentCloudManageLayout2Binding extends ViewDataBinding {
  /**
   * Each handle is final and assigned once in the constructor, from the slot the subclass looked
   * up.
   */
  @NonNull
  public final android.widget.ImageView cloudManageBack;

  @NonNull
  public final android.support.constraint.ConstraintLayout cloudManageDeleteLy;

  @NonNull
  public final android.support.constraint.ConstraintLayout cloudManageDownLy;

  /**
   * _localFieldCount is how many observables the subclass tracks; the Impl passes 0.
   */
  protected FragmentCloudManageLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cloudManageBack,
      android.support.constraint.ConstraintLayout cloudManageDeleteLy,
      android.support.constraint.ConstraintLayout cloudManageDownLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudManageBack = cloudManageBack;
    this.cloudManageDeleteLy = cloudManageDeleteLy;
    this.cloudManageDownLy = cloudManageDownLy;
  }

  @NonNull
  public static FragmentCloudManageLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudManageLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the new views their layout params, and becomes their parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCloudManageLayout2Binding>inflateInternal(inflater, R.layout.fragment_cloud_manage_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudManageLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudManageLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the views are not attached and get no layout params from one.
    return ViewDataBinding.<FragmentCloudManageLayout2Binding>inflateInternal(inflater, R.layout.fragment_cloud_manage_layout2, null, false, component);
  }

  public static FragmentCloudManageLayout2Binding bind(@NonNull View view) {
    // Used for views already inflated from this layout; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudManageLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (FragmentCloudManageLayout2Binding)bind(component, view, R.layout.fragment_cloud_manage_layout2);
  }
}
