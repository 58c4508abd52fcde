/*
 * Declares the binding for share_time_context_channel_item_layout. It exposes the top
 * ConstraintLayout as root and the check ImageView as select, and holds one ShareAdapterItemBean
 * in mBean. setBean is left to the subclass, which stores the bean, observes it and schedules a
 * rebind, while getBean just returns the field. The inflate and bind overloads all resolve through
 * R.layout.share_time_context_channel_item_layout, and the shorter ones use DataBindingUtil's
 * default component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ShareAdapterItemBean;

/**
 * Row of the share week / content / channel lists: the item title and its check mark, bound to one
 * ShareAdapterItemBean; the whole row (root) is the click target.
 */
public abstract class ShareTimeContextChannelItemLayoutBinding extends ViewDataBinding {
  /**
   * The layout's top view, found at index 0, so it is the same view as getRoot() but typed as
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;
  /**
   * Its image is chosen from the bean's isselect value on each rebind.
   */
  @NonNull
  public final ImageView select;
  /**
   * Set only through setBean; writing it directly skips the dirty flag and the observer
   * registration, so the views would stay stale.
   */
  protected ShareAdapterItemBean mBean;

  /**
   * The subclass passes 1 for _localFieldCount, the one slot used to observe the bean.
   */
  protected ShareTimeContextChannelItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView select) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.select = select;
  }

  public abstract void setBean(@Nullable ShareAdapterItemBean bean);

  @Nullable
  public ShareAdapterItemBean getBean() {
    // Null until setBean has been called.
    return mBean;
  }

  @NonNull
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the row out of root, which only lends layout parameters.
    return ViewDataBinding.<ShareTimeContextChannelItemLayoutBinding>inflateInternal(inflater, R.layout.share_time_context_channel_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareTimeContextChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShareTimeContextChannelItemLayoutBinding>inflateInternal(inflater, R.layout.share_time_context_channel_item_layout, null, false, component);
  }

  public static ShareTimeContextChannelItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareTimeContextChannelItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated share_time_context_channel_item_layout.
    return (ShareTimeContextChannelItemLayoutBinding)bind(component, view, R.layout.share_time_context_channel_item_layout);
  }
}
