/*
 * Declares the view references and the two bindable records for a device list item layout, plus
 * static factories that inflate or bind that layout into this type. A subclass receives every view
 * through the constructor and must implement setInfo and setInfoProperty. The getters return
 * whatever mInfo and mInfoProperty hold. Every inflate and bind path uses
 * R.layout.device_list_item_big_layout, and the shorter overloads fill in DataBindingUtil's
 * default component.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;

/**
 * The views are public final fields set once in the constructor, so callers use them directly
 * without any lookup.
 */
public abstract class DeviceListItemBigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alarm;

  @NonNull
  public final ImageView alarm1;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final ImageView alarmread;

  @NonNull
  public final TextView deivceNickName;

  @NonNull
  public final AppCompatImageView deviceArm;

  @NonNull
  public final ImageView deviceType;

  @NonNull
  public final ImageView offlineBg;

  @NonNull
  public final AppCompatTextView offlineTime;

  @NonNull
  public final ConstraintLayout offlineTimeLy;

  @NonNull
  public final AppCompatTextView offlineTimeTv;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView play2;

  @NonNull
  public final ConstraintLayout playback;

  @NonNull
  public final ImageView playback1;

  @NonNull
  public final TextView playbackTv;

  @NonNull
  public final ConstraintLayout service;

  @NonNull
  public final ImageView service1;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final ConstraintLayout set;

  @NonNull
  public final ImageView set1;

  @NonNull
  public final TextView setTv;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final ImageView share1;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView viewHelp;

  @NonNull
  public final ConstraintLayout yun;

  @NonNull
  public final ImageView yun1;

  @NonNull
  public final ImageView yunIm;

  @NonNull
  public final TextView yunTv;

  /**
   * Starts as null; getInfo returns whatever device record is stored here.
   */
  @Bindable
  protected DeviceInfoBean mInfo;

  /**
   * Starts as null; getInfoProperty returns whatever property record is stored here.
   */
  @Bindable
  protected DevicePropertyBean mInfoProperty;

  /**
   * _localFieldCount goes to the parent as the number of observable listener slots. Each view must
   * be passed in its own parameter position, since it is stored in the field of the same name.
   */
  protected DeviceListItemBigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alarm, ImageView alarm1, TextView alarmTv, ImageView alarmread,
      TextView deivceNickName, AppCompatImageView deviceArm, ImageView deviceType, ImageView offlineBg,
      AppCompatTextView offlineTime, ConstraintLayout offlineTimeLy, AppCompatTextView offlineTimeTv,
      ImageView play, ImageView play2, ConstraintLayout playback, ImageView playback1, TextView playbackTv,
      ConstraintLayout service, ImageView service1, TextView serviceTv, ConstraintLayout set, ImageView set1,
      TextView setTv, ConstraintLayout share, ImageView share1, TextView shareTv, TextView viewHelp,
      ConstraintLayout yun, ImageView yun1, ImageView yunIm, TextView yunTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarm = alarm;
    this.alarm1 = alarm1;
    this.alarmTv = alarmTv;
    this.alarmread = alarmread;
    this.deivceNickName = deivceNickName;
    this.deviceArm = deviceArm;
    this.deviceType = deviceType;
    this.offlineBg = offlineBg;
    this.offlineTime = offlineTime;
    this.offlineTimeLy = offlineTimeLy;
    this.offlineTimeTv = offlineTimeTv;
    this.play = play;
    this.play2 = play2;
    this.playback = playback;
    this.playback1 = playback1;
    this.playbackTv = playbackTv;
    this.service = service;
    this.service1 = service1;
    this.serviceTv = serviceTv;
    this.set = set;
    this.set1 = set1;
    this.setTv = setTv;
    this.share = share;
    this.share1 = share1;
    this.shareTv = shareTv;
    this.viewHelp = viewHelp;
    this.yun = yun;
    this.yun1 = yun1;
    this.yunIm = yunIm;
    this.yunTv = yunTv;
  }

  /**
   * Abstract, so the concrete binding for this layout decides how the record is stored and which
   * views it refreshes.
   */
  public abstract void setInfo(@Nullable DeviceInfoBean info);

  @Nullable
  public DeviceInfoBean getInfo() {
    return mInfo;
  }

  public abstract void setInfoProperty(@Nullable DevicePropertyBean infoProperty);

  @Nullable
  public DevicePropertyBean getInfoProperty() {
    return mInfoProperty;
  }

  /**
   * This method will invoke {@link #inflate(LayoutInflater, ViewGroup, boolean,
   * Object)} with `DataBindingUtil.getDefaultComponent()`.
   */
  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and builds its binding, and the cast expects that
    // binding to be of this type. attachToParent decides whether the root is added to parent.
    return (DeviceListItemBigLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_list_item_big_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * This method will invoke {@link #inflate(LayoutInflater, Object)} with
   * `DataBindingUtil.getDefaultComponent()`.
   */
  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a view hierarchy itself.
    return (DeviceListItemBigLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_list_item_big_layout, null, false, bindingComponent);
  }

  /**
   * This method will invoke {@link #bind(View, Object)} with
   * `DataBindingUtil.getDefaultComponent()`.
   */
  public static DeviceListItemBigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemBigLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that already holds this layout in a binding, instead of inflating a new one.
    return (DeviceListItemBigLayoutBinding)bind(bindingComponent, view, R.layout.device_list_item_big_layout);
  }
}
