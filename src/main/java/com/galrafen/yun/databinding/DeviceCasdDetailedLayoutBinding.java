/*
 * Holds typed references to the views of the device_casd_detailed_layout layout, plus two bindable
 * data slots: a DeviceInfoBean and a DevicePropertyBean. Callers get an instance from one of the
 * static inflate or bind methods, each of which goes through ViewDataBinding's layout lookup for
 * that one layout id. They then push data with setInfo and setInfoProperty. The concrete subclass
 * implements those setters and decides which views change. The getters only return what the last
 * setter stored.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;

public abstract class DeviceCasdDetailedLayoutBinding extends ViewDataBinding {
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

  /**
   * Outermost view of the layout; the subclass passes the view at binding index 0 here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second, inner container, distinct from rootView, which the subclass looks up by id.
   */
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
   * Last value passed to setInfo, or null before the first call; the subclass reads it at the
   * start of each binding pass.
   */
  @Bindable
  protected DeviceInfoBean mInfo;

  /**
   * Last value passed to setInfoProperty, or null before the first call; read alongside mInfo
   * during each binding pass.
   */
  @Bindable
  protected DevicePropertyBean mInfoProperty;

  /**
   * Takes every view already resolved by the subclass and stores each one in its matching final
   * field. _localFieldCount is the number of observable slots the subclass will register beans
   * into.
   */
  protected DeviceCasdDetailedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alarm, ImageView alarm1, TextView alarmTv, ImageView alarmread,
      TextView deivceNickName, AppCompatImageView deviceArm, ImageView deviceType, ImageView offlineBg,
      AppCompatTextView offlineTime, ConstraintLayout offlineTimeLy, AppCompatTextView offlineTimeTv,
      ImageView play, ImageView play2, ConstraintLayout playback, ImageView playback1,
      TextView playbackTv, ConstraintLayout rootView, ConstraintLayout rootView2,
      ConstraintLayout service, ImageView service1, TextView serviceTv, ConstraintLayout set,
      ImageView set1, TextView setTv, ConstraintLayout share, ImageView share1, TextView shareTv,
      TextView viewHelp, ConstraintLayout yun, ImageView yun1, ImageView yunIm, TextView yunTv) {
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
   * Returns the stored reference only; it does not read anything back from the views.
   */
  @Nullable
  public DeviceInfoBean getInfo() {
    return mInfo;
  }

  /**
   * Same as getInfo but for the property bean, which may be null even after info is set.
   */
  @Nullable
  public DevicePropertyBean getInfoProperty() {
    return mInfoProperty;
  }

  /**
   * Implementations must store the bean, mark the binding dirty and schedule a rebind; passing
   * null is allowed and leaves bean-derived values at their defaults.
   */
  public abstract void setInfo(@Nullable DeviceInfoBean info);

  /**
   * Implementations follow the same store, mark dirty and rebind steps as setInfo, for the
   * property bean.
   */
  public abstract void setInfoProperty(@Nullable DevicePropertyBean infoProperty);

  /**
   * Inflates the layout with the default binding component; attachToRoot has the usual
   * LayoutInflater meaning for the given parent.
   */
  @NonNull
  public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.inflateInternal with this layout id, so the returned object is
   * whatever binding the library maps to device_casd_detailed_layout.
   */
  @Deprecated
  @NonNull
  public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_casd_detailed_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is not attached anywhere.
   */
  @NonNull
  public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, using the given component.
   */
  @Deprecated
  @NonNull
  public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_casd_detailed_layout, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout instead of inflating a new one.
   */
  public static DeviceCasdDetailedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from device_casd_detailed_layout; a view from another
   * layout will not yield this type.
   */
  @Deprecated
  public static DeviceCasdDetailedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceCasdDetailedLayoutBinding)bind(component, view, R.layout.device_casd_detailed_layout);
  }
}
