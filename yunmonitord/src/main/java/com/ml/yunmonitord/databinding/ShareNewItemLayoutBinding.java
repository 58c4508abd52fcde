/*
 * Binds share_new_item_layout to a UserInfoBean and exposes four image views: delete, edit,
 * editNick and im. Each inflate overload leads to inflateInternal with the same layout id, and the
 * overloads that take no component use DataBindingUtil's default one. bind wraps a view that
 * already exists instead of inflating. setUser is abstract, so a subclass stores the user and
 * schedules the rebind. getUser returns the last value set, or null.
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
import android.widget.ImageView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.UserInfoBean;

public abstract class ShareNewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  /**
   * Edit and editNick are separate image views, each reached by its own view id in the subclass.
   */
  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView editNick;

  /**
   * Image view the subclass fills with the user's round avatar.
   */
  @NonNull
  public final ImageView im;

  @Bindable
  protected UserInfoBean mUser;

  /**
   * Receives views already located by the subclass. The implementation passes 0 local fields
   * because the user object is not observed.
   */
  protected ShareNewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, ImageView edit, ImageView editNick, ImageView im) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.edit = edit;
    this.editNick = editNick;
    this.im = im;
  }

  public abstract void setUser(@Nullable UserInfoBean User);

  @Nullable
  public UserInfoBean getUser() {
    return mUser;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; root may be null.
   */
  @NonNull
  public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareNewItemLayoutBinding>inflateInternal(inflater, R.layout.share_new_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and never attaches.
   */
  @NonNull
  public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareNewItemLayoutBinding>inflateInternal(inflater, R.layout.share_new_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from share_new_item_layout.
   */
  public static ShareNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareNewItemLayoutBinding)bind(component, view, R.layout.share_new_item_layout);
  }
}
