/*
 * Exposes the five views of the 4G package layout as public final fields and keeps one observable
 * integer, mType, that chooses the highlighted tab. Every inflate and bind overload ends in the
 * library with R.layout.fragment_card_4g_package_layout, and the concrete subclass fills the
 * fields and keeps the tabs in step with mType. setType is abstract so that the subclass can
 * register for changes of the field at the moment it is set.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

/**
 * Holds the views of fragment_card_4g_package_layout and the selected tab (0 all, 1 in use, 2 expired).
 */
public abstract class FragmentCard4gPackageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView all;

  @NonNull
  public final android.support.v7.widget.RecyclerView rv;

  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard title;

  @NonNull
  public final android.widget.TextView use;

  @NonNull
  public final android.widget.TextView used;

  /**
   * Written only through the subclass's setType. getType returns the same reference, which is null
   * until setType is first called.
   */
  @Bindable
  protected android.databinding.ObservableField<java.lang.Integer> mType;

  /**
   * The views arrive in alphabetical order of the field names, and the subclass matches that order
   * by position. Each is stored once, and the final fields are never reassigned.
   */
  protected FragmentCard4gPackageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView all,
      android.support.v7.widget.RecyclerView rv,
      com.ml.yunmonitord.view.TitleViewForStandard title,
      android.widget.TextView use,
      android.widget.TextView used) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.rv = rv;
    this.title = title;
    this.use = use;
    this.used = used;
  }

  public abstract void setType(@Nullable android.databinding.ObservableField<java.lang.Integer> type);

  @Nullable
  public android.databinding.ObservableField<java.lang.Integer> getType() {
    return mType;
  }

  @NonNull
  public static FragmentCard4gPackageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCard4gPackageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCard4gPackageLayoutBinding>inflateInternal(inflater, R.layout.fragment_card_4g_package_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCard4gPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCard4gPackageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the layout comes back detached and its root takes no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentCard4gPackageLayoutBinding>inflateInternal(inflater, R.layout.fragment_card_4g_package_layout, null, false, component);
  }

  public static FragmentCard4gPackageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCard4gPackageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from fragment_card_4g_package_layout, because
    // this layout id decides which binding the library builds for it.
    return (FragmentCard4gPackageLayoutBinding)bind(component, view, R.layout.fragment_card_4g_package_layout);
  }
}
