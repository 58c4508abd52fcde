/*
 * Typed binding for card_4g_package_item_layout. It exposes the layout's ConstraintLayout, a
 * packageStatus text view and nine text views, tv through tv8, as final fields, and holds the
 * bound Card4gOrderInfoBean2 in mInfo. Storing the bean and updating the views is left to a
 * subclass's setInfo; getInfo only returns the stored field. The static inflate and bind factories
 * load R.layout.card_4g_package_item_layout through ViewDataBinding and return the concrete
 * subclass, and overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.Card4gOrderInfoBean2;

public abstract class Card4gPackageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView packageStatus;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  /**
   * getInfo returns this as is; nothing in this class writes it, so it stays null until a subclass
   * stores a bean.
   */
  @Bindable
  protected Card4gOrderInfoBean2 mInfo;

  /**
   * Stores the views the subclass passes in after finding them in the inflated layout; the count
   * sets how many observable slots the base class tracks.
   */
  protected Card4gPackageItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, TextView packageStatus, TextView tv, TextView tv1,
      TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7,
      TextView tv8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.packageStatus = packageStatus;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
  }

  /**
   * Abstract, so the concrete binding decides how the bean reaches the views.
   */
  public abstract void setInfo(@Nullable Card4gOrderInfoBean2 info);

  @Nullable
  public Card4gOrderInfoBean2 getInfo() {
    return mInfo;
  }

  /**
   * Inflates into the given parent; with attachToRoot false the parent only supplies layout
   * params, and the caller attaches the root.
   */
  @NonNull
  public static Card4gPackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card4gPackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card4gPackageItemLayoutBinding>inflateInternal(inflater, R.layout.card_4g_package_item_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static Card4gPackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card4gPackageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Card4gPackageItemLayoutBinding>inflateInternal(inflater, R.layout.card_4g_package_item_layout, null, false, component);
  }

  /**
   * Binds a view that was inflated from card_4g_package_item_layout; the cast in the deprecated
   * overload depends on that.
   */
  public static Card4gPackageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Card4gPackageItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Card4gPackageItemLayoutBinding)bind(component, view, R.layout.card_4g_package_item_layout);
  }
}
