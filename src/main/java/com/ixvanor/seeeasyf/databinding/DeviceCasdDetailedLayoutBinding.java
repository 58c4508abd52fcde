/*
 * Holds typed references to the views of the device_casd_detailed_layout resource and to the two
 * beans that drive them, and provides static inflate and bind entry points that produce an
 * instance. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one, which passes the layout id to
 * ViewDataBinding. The info and infoProperty setters are abstract.
 * DeviceCasdDetailedLayoutBindingImpl implements them by storing each bean in the protected field
 * its getter returns and then scheduling a rebind.
 */
package com.ixvanor.seeeasyf.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;

public abstract class DeviceCasdDetailedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alarm;

  @NonNull
  public final ImageView alarm1;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final ImageView alarmread;

  /**
   * Receives the device nickname, or the device name when the nickname is empty, as chosen in the
   * subclass's binding pass.
   */
  @NonNull
  public final TextView deivceNickName;

  /**
   * Hidden only when the property bean reports an arm state of -1; otherwise, including when no
   * property bean is set, it is visible.
   */
  @NonNull
  public final AppCompatImageView deviceArm;

  @NonNull
  public final ImageView deviceType;

  /**
   * Shown only while the device is offline; the subclass sets its visibility from the device
   * status together with viewHelp.
   */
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

  /**
   * Visible only when the device status equals 1, the opposite of offlineBg and viewHelp.
   */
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

  /**
   * Its background is the only icon that switches between an online and an offline image with the
   * device status.
   */
  @NonNull
  public final ImageView yunIm;

  @NonNull
  public final TextView yunTv;

  /**
   * Last bean passed to setInfo; getInfo returns it and the subclass reads it on each binding
   * pass.
   */
  protected DeviceInfoBean info;

  /**
   * Last bean passed to setInfoProperty; only the arm icon's visibility depends on it.
   */
  protected DevicePropertyBean infoProperty;

  /**
   * _localFieldCount is how many observable objects the binding tracks; the subclass passes 2, one
   * slot for each bean.
   */
  protected DeviceCasdDetailedLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout alarm, ImageView alarm1, TextView alarmTv,
      ImageView alarmread, TextView deivceNickName, AppCompatImageView deviceArm,
      ImageView deviceType, ImageView offlineBg, AppCompatTextView offlineTime,
      ConstraintLayout offlineTimeLy, AppCompatTextView offlineTimeTv, ImageView play,
      ImageView play2, ConstraintLayout playback, ImageView playback1, TextView playbackTv,
      ConstraintLayout rootView, ConstraintLayout rootView2, ConstraintLayout set, ImageView set1,
      TextView setTv, ConstraintLayout share, ImageView share1, TextView shareTv,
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

  public abstract void setInfo(@Nullable DeviceInfoBean info);

  @Nullable
  public DeviceInfoBean getInfo() {
    return info;
  }

  public abstract void setInfoProperty(@Nullable DevicePropertyBean infoProperty);

  @Nullable
  public DevicePropertyBean getInfoProperty() {
    return infoProperty;
  }

  /**
   * Inflates with no parent, so the resulting root view is not attached to any view group.
   */
  @NonNull
  public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards with the default component; with attachToRoot false the parent only supplies layout
   * parameters for the inflated root.
   */
  @NonNull
  public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceCasdDetailedLayoutBinding>inflateInternal(inflater, R.layout.device_casd_detailed_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceCasdDetailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceCasdDetailedLayoutBinding>inflateInternal(inflater, R.layout.device_casd_detailed_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DeviceCasdDetailedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceCasdDetailedLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceCasdDetailedLayoutBinding)bind(component, view, R.layout.device_casd_detailed_layout);
  }
}
