/*
 * Declares the binding for the device info popup layout: it keeps final references to the layout's
 * image, text and container views and two bindable variables, a DeviceInfoBean and a
 * DevicePropertyBean. Subclasses implement the variable setters, and the static inflate and bind
 * methods create instances. Calls that take no component pass DataBindingUtil's default component
 * to the deprecated overload of the same kind. All instances are tied to
 * R.layout.device_info_pop_layout.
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

public abstract class DeviceInfoPopLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the view the subclass passes in,
   * so it is fixed for the binding's lifetime.
   */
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
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootView2;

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
   * Read by the generated subclass when it binds; setInfo is expected to store the new value here
   * before a rebind.
   */
  @Bindable
  protected DeviceInfoBean mInfo;

  /**
   * The second bindable variable, with its own abstract setter and getter, kept apart from mInfo.
   */
  @Bindable
  protected DevicePropertyBean mInfoProperty;

  /**
   * The subclass must pass the views in exactly this parameter order; since many have the same
   * type, a swapped argument compiles but wires the wrong view to a field.
   */
  protected DeviceInfoPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alarm, ImageView alarm1, TextView alarmTv, ImageView alarmread,
      TextView deivceNickName, AppCompatImageView deviceArm, ImageView deviceType,
      ImageView offlineBg, AppCompatTextView offlineTime, ConstraintLayout offlineTimeLy,
      AppCompatTextView offlineTimeTv, ImageView play, ImageView play2, ConstraintLayout playback,
      ImageView playback1, TextView playbackTv, ConstraintLayout rootView,
      ConstraintLayout rootView2, ConstraintLayout service, ImageView service1, TextView serviceTv,
      ConstraintLayout set, ImageView set1, TextView setTv, ConstraintLayout share, ImageView share1,
      TextView shareTv, TextView viewHelp, ConstraintLayout yun, ImageView yun1, ImageView yunIm,
      TextView yunTv) {
    // The local field count goes to ViewDataBinding, which uses it to size its tracking of
    // observable fields.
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
    this.rootView = rootView;
    this.rootView2 = rootView2;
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
   * Implemented by the generated subclass, which stores the value and marks the binding for
   * rebinding.
   */
  public abstract void setInfo(@Nullable DeviceInfoBean Info);

  @Nullable
  public DeviceInfoBean getInfo() {
    return mInfo;
  }

  public abstract void setInfoProperty(@Nullable DevicePropertyBean InfoProperty);

  @Nullable
  public DevicePropertyBean getInfoProperty() {
    return mInfoProperty;
  }

  @NonNull
  public static DeviceInfoPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attach flag are passed on unchanged, so the root is attached to the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceInfoPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed popup layout and returns its binding cast to this type.
    return ViewDataBinding.<DeviceInfoPopLayoutBinding>inflateInternal(inflater, R.layout.device_info_pop_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceInfoPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached anywhere; the caller must add it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceInfoPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so this form never attaches the root.
    return ViewDataBinding.<DeviceInfoPopLayoutBinding>inflateInternal(inflater, R.layout.device_info_pop_layout, null, false, component);
  }

  /**
   * For a view already inflated from the popup layout, using the default component.
   */
  public static DeviceInfoPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceInfoPopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is given the popup layout id, and its result is cast to this binding
    // type.
    return (DeviceInfoPopLayoutBinding)bind(component, view, R.layout.device_info_pop_layout);
  }
}
