/*
 * Binds share_time_context_channel_item_layout to a ShareAdapterItemBean and exposes one
 * ConstraintLayout field named root. The inflate overloads all resolve to inflateInternal with
 * this layout id, using the default component when none is given, and bind wraps an existing view.
 * setBean is abstract and left to a subclass; getBean returns the stored bean, or null before any
 * set.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ShareAdapterItemBean;

public abstract class ShareTimeContextChannelItemLayoutBinding extends ViewDataBinding {
  /**
   * Container view passed in by a subclass. It is separate from the _root constructor parameter
   * and from the parent ViewGroup named root in the inflate methods.
   */
  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected ShareAdapterItemBean mBean;

  /**
   * _localFieldCount gives how many observables a subclass may register for this layout.
   */
  protected ShareTimeContextChannelItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setBean(@Nullable ShareAdapterItemBean bean);

  @Nullable
  public ShareAdapterItemBean getBean() {
    return mBean;
  }

  /**
   * Here root is the optional parent ViewGroup, not the field; attachToRoot decides whether the
   * new view joins it.
   */
  @NonNull
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareTimeContextChannelItemLayoutBinding>inflateInternal(inflater, R.layout.share_time_context_channel_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and never attaches, so the caller must add the view.
   */
  @NonNull
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareTimeContextChannelItemLayoutBinding>inflateInternal(inflater, R.layout.share_time_context_channel_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from share_time_context_channel_item_layout.
   */
  public static ShareTimeContextChannelItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareTimeContextChannelItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShareTimeContextChannelItemLayoutBinding)bind(component, view, R.layout.share_time_context_channel_item_layout);
  }
}
