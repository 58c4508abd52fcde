/*
 * Declares the views and two observable variables of a lighting-strategy layout, with static
 * inflate and bind factories. All the factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.device_light_strategy_layout. A concrete subclass supplies
 * setModel and setSpeed and stores the values in the protected model and speedValue fields that
 * the getters return.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DeviceLightStrategyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLightStrategy;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivLightStrategy;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tvLightStrategy;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * Declared with a raw type; getModel hands it out as ObservableField<String>, so the subclass
   * must store a field holding strings.
   */
  protected ObservableField model;

  /**
   * Returned by getSpeed as ObservableField<Integer>, so it must hold integers. It is named apart
   * from the speed TextView.
   */
  protected ObservableField speedValue;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers
   * listeners in.
   */
  protected DeviceLightStrategyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLightStrategy, FrameLayout fl, ImageView ivLightStrategy, TextView speed,
      TitleViewForStandard title, TextView tvLightStrategy, NewMediaPlayLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLightStrategy = clLightStrategy;
    this.fl = fl;
    this.ivLightStrategy = ivLightStrategy;
    this.speed = speed;
    this.title = title;
    this.tvLightStrategy = tvLightStrategy;
    this.video = video;
  }

  public abstract void setModel(@Nullable ObservableField<String> model);

  @Nullable
  public ObservableField<String> getModel() {
    return model;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speedValue);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speedValue;
  }

  @NonNull
  public static DeviceLightStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil; attachToRoot decides whether
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceLightStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the base class returns the matching binding
    // subclass for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_light_strategy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceLightStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceLightStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_light_strategy_layout, null, false, component);
  }

  public static DeviceLightStrategyLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a device_light_strategy_layout, since that layout id is passed
    // on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceLightStrategyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class producing a binding for the given layout id.
    return (DeviceLightStrategyLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_light_strategy_layout);
  }
}
