/*
 * Declares the binding type for fragment_card_4g_manage_layout. It exposes the layout's views as
 * final fields, including a TitleViewForStandard, and holds three bindable model objects: info,
 * config and dConfig. The abstract setters leave the update logic to the subclass, and the getters
 * simply return the stored fields. The static inflate and bind methods either create the view tree
 * from the layout or wrap a view that already holds it. The overloads without a component fall
 * back to DataBindingUtil's default component.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.NetDefaultConfigBean;
import com.ml.yunmonitord.model.NetLteConfigBean;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentCard4gManageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView allPackages;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView flowRecharge;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  /**
   * Despite its name, tv16 is typed as an ImageView, so code that treats it as a TextView does not
   * compile.
   */
  @NonNull
  public final ImageView tv16;

  @NonNull
  public final TextView tv17;

  @NonNull
  public final TextView tv18;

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

  @NonNull
  public final TextView tv9;

  /**
   * Set through setInfo. It is null until then, and getInfo returns it without a copy.
   */
  @Bindable
  protected Card4GInfoBean2 mInfo;

  /**
   * Set through setConfig, returned by getConfig, and null until set.
   */
  @Bindable
  protected NetLteConfigBean mConfig;

  /**
   * Set through setDConfig, returned by getDConfig, and null until set.
   */
  @Bindable
  protected NetDefaultConfigBean mDConfig;

  /**
   * Takes 25 views in string sort order, so tv10 to tv18 come before tv2. A view added to the
   * layout must be inserted at its sorted position here, in the field list and in the subclass
   * call.
   */
  protected FragmentCard4gManageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allPackages, ConstraintLayout cl, ImageView copy,
      FrameLayout fl, TextView flowRecharge, TitleViewForStandard title, TextView tv, TextView tv1,
      TextView tv10, TextView tv11, TextView tv12, TextView tv13, TextView tv14, TextView tv15,
      ImageView tv16, TextView tv17, TextView tv18, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9) {
    // _localFieldCount sets how many observable fields the base class can track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.allPackages = allPackages;
    this.cl = cl;
    this.copy = copy;
    this.fl = fl;
    this.flowRecharge = flowRecharge;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  /**
   * Accepts null. The subclass decides how the value reaches the views.
   */
  public abstract void setInfo(@Nullable Card4GInfoBean2 info);

  @Nullable
  public Card4GInfoBean2 getInfo() {
    return mInfo;
  }

  /**
   * Accepts null. Storing the value into mConfig is left to the implementing subclass.
   */
  public abstract void setConfig(@Nullable NetLteConfigBean config);

  @Nullable
  public NetLteConfigBean getConfig() {
    return mConfig;
  }

  /**
   * Accepts null. Storing the value into mDConfig is left to the implementing subclass.
   */
  public abstract void setDConfig(@Nullable NetDefaultConfigBean DConfig);

  @Nullable
  public NetDefaultConfigBean getDConfig() {
    return mDConfig;
  }

  @NonNull
  public static FragmentCard4gManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static FragmentCard4gManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new views stay
    // detached.
    return ViewDataBinding.<FragmentCard4gManageLayoutBinding>inflateInternal(inflater, R.layout.fragment_card_4g_manage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCard4gManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static FragmentCard4gManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentCard4gManageLayoutBinding>inflateInternal(inflater, R.layout.fragment_card_4g_manage_layout, null, false, component);
  }

  public static FragmentCard4gManageLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static FragmentCard4gManageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_card_4g_manage_layout.
    return (FragmentCard4gManageLayoutBinding)bind(component, view, R.layout.fragment_card_4g_manage_layout);
  }
}
