/*
 * Gives references to the views of the share new channel layout: a RecyclerView, a select-all
 * container, a title and two plain views. It also holds one bindable variable, select, an
 * observable Boolean. The setter is abstract, so a subclass decides how select is registered and
 * which views react to it, while the getter only returns the stored field. The static inflate and
 * bind methods create a binding for this layout id through ViewDataBinding.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentShareNewChannelLayoutBinding extends ViewDataBinding {
  /**
   * Stays null until a value is stored in it. getSelect reads it directly.
   */
  @Bindable
  protected ObservableField<Boolean> mSelect;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout selectAllTime;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  protected FragmentShareNewChannelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, ConstraintLayout selectAllTime,
      TitleViewForStandard title, View v1, View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.selectAllTime = selectAllTime;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * A subclass must supply this; the base class only declares it.
   */
  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  @Nullable
  public ObservableField<Boolean> getSelect() {
    // Returns the stored reference as it is, which is null before any value is set.
    return mSelect;
  }

  @NonNull
  public static FragmentShareNewChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareNewChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentShareNewChannelLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_channel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareNewChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareNewChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentShareNewChannelLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_channel_layout, null, false, component);
  }

  public static FragmentShareNewChannelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareNewChannelLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from this layout resource; a binding for another layout fails in the
    // cast.
    return (FragmentShareNewChannelLayoutBinding)bind(component, view, R.layout.fragment_share_new_channel_layout);
  }
}
