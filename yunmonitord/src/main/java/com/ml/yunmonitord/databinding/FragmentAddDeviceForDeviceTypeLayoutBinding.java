/*
 * Exposes a screen's title bar, six card views and six text views as typed final fields, with
 * static helpers that inflate its layout or bind an existing view tree. All inflate overloads go
 * through inflateInternal and both bind overloads through the library bind call, each with the
 * same layout resource. DataBindingUtil's default component is used when none is passed. The
 * concrete subclass supplies every field through the protected constructor, which assigns them in
 * parameter order.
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
 * Holds the views of fragment_add_device_for_device_type_layout: six device-type cards, each with its label.
 */
public abstract class FragmentAddDeviceForDeviceTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.CardView card1;

  @NonNull
  public final android.support.v7.widget.CardView card2;

  @NonNull
  public final android.support.v7.widget.CardView card3;

  @NonNull
  public final android.support.v7.widget.CardView card4;

  @NonNull
  public final android.support.v7.widget.CardView card5;

  @NonNull
  public final android.support.v7.widget.CardView card6;

  @NonNull
  public final com.ml.yunmonitord.view.TitleViewForStandard title;

  /**
   * The label names run tv, then tv1 to tv5; in the subclass's slot order tv follows card1, and
   * each tvN follows card(N+1).
   */
  @NonNull
  public final android.widget.TextView tv;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4;

  @NonNull
  public final android.widget.TextView tv5;

  /**
   * The parameters list all the cards first, then the title, then the labels, while the subclass's
   * slots alternate card and label; adding a card or a label needs a parameter here and a matching
   * cast there.
   */
  protected FragmentAddDeviceForDeviceTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.CardView card1,
      android.support.v7.widget.CardView card2,
      android.support.v7.widget.CardView card3,
      android.support.v7.widget.CardView card4,
      android.support.v7.widget.CardView card5,
      android.support.v7.widget.CardView card6,
      com.ml.yunmonitord.view.TitleViewForStandard title,
      android.widget.TextView tv,
      android.widget.TextView tv1,
      android.widget.TextView tv2,
      android.widget.TextView tv3,
      android.widget.TextView tv4,
      android.widget.TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static FragmentAddDeviceForDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceForDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDeviceForDeviceTypeLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_for_device_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDeviceForDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDeviceForDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the caller gets the detached root and must add it to a
    // container itself.
    return ViewDataBinding.<FragmentAddDeviceForDeviceTypeLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_for_device_type_layout, null, false, component);
  }

  public static FragmentAddDeviceForDeviceTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeviceForDeviceTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads pass this layout's id, so the view given must be the root of that
    // layout.
    return (FragmentAddDeviceForDeviceTypeLayoutBinding)bind(component, view, R.layout.fragment_add_device_for_device_type_layout);
  }
}
