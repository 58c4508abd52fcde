/*
 * Holds the view references and two bound variables, a DeviceInfoBean and a DevicePropertyBean,
 * for the large device list item layout. The constructor only stores the views it is handed.
 * Subclasses supply setInfo and setInfoProperty, and the getters return whatever those setters
 * stored. The static inflate and bind overloads all resolve to ViewDataBinding with
 * R.layout.device_list_item_big_layout, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class DeviceListItemBigLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and non-null, and is set exactly once by the constructor;
   * this class reads none of them.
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
   * The bound variables stay null until the subclass's setInfo or setInfoProperty assigns them, so
   * getInfo and getInfoProperty can return null.
   */
  protected DeviceInfoBean mInfo;

  protected DevicePropertyBean mInfoProperty;

  /**
   * The constructor only copies each view argument into the field of the same name;
   * _localFieldCount goes to ViewDataBinding for the subclass's observable slots.
   */
  protected DeviceListItemBigLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout alarm, ImageView alarm1, TextView alarmTv,
      ImageView alarmread, TextView deivceNickName, AppCompatImageView deviceArm,
      ImageView deviceType, ImageView offlineBg, AppCompatTextView offlineTime,
      ConstraintLayout offlineTimeLy, AppCompatTextView offlineTimeTv, ImageView play,
      ImageView play2, ConstraintLayout playback, ImageView playback1, TextView playbackTv,
      ConstraintLayout set, ImageView set1, TextView setTv, ConstraintLayout share, ImageView share1,
      TextView shareTv, TextView viewHelp, ConstraintLayout yun, ImageView yun1, ImageView yunIm,
      TextView yunTv) {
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
   * This is abstract, so how a new value triggers a rebind is decided by the concrete subclass.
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

  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, which may be null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the root unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_list_item_big_layout, null, false, component);
  }

  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_list_item_big_layout, root, attachToRoot, component);
  }

  public static DeviceListItemBigLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemBigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result to this layout's binding type.
    return (DeviceListItemBigLayoutBinding)bind(component, view, R.layout.device_list_item_big_layout);
  }
}
