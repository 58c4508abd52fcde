/*
 * Declares the account-binding item views and the inflate and bind entry points for
 * account_binding_item_layout; the concrete subclass maps the views and renders the bound
 * AccountBindingBean. Overloads without a component argument forward to their component-taking
 * twins with DataBindingUtil's default component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AccountBindingBean;

public abstract class AccountBindingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * Holds the last bean given to setBean, which getBean returns as stored; it is null until
   * setBean is called.
   */
  protected AccountBindingBean bean;

  protected AccountBindingItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView im, ImageView im1, TextView tv, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.im1 = im1;
    this.tv = tv;
    this.tv2 = tv2;
  }

  /**
   * The implementation registers the bean for change callbacks, stores it here and requests a
   * rebind.
   */
  public abstract void setBean(@Nullable AccountBindingBean bean);

  @Nullable
  public AccountBindingBean getBean() {
    return bean;
  }

  @NonNull
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root on its own, for the caller
    // to add.
    return (AccountBindingItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_binding_item_layout, null, false, component);
  }

  @NonNull
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountBindingItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_binding_item_layout, root, attachToRoot, component);
  }

  public static AccountBindingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBindingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of account_binding_item_layout, because the result is cast to this
    // type.
    return (AccountBindingItemLayoutBinding)bind(component, view, R.layout.account_binding_item_layout);
  }
}
