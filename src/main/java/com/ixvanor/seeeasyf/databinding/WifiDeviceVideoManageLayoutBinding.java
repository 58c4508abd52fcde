/*
 * Holds typed references to the views of the video-management layout and one nullable DataDTO
 * variable. The subclass keeps that variable in step with the views. All inflate overloads go
 * through ViewDataBinding.inflateInternal with R.layout.wifi_device_video_manage_layout. The bind
 * overloads do the same through ViewDataBinding.bind. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.VideoManageBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Abstract so the subclass can supply setDto and the code that copies dto values into the views.
 * The public view fields are fixed at construction and never reassigned.
 */
public abstract class WifiDeviceVideoManageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final LinearLayout videoManageAlltimeLy;

  @NonNull
  public final LinearLayout videoManageEtime;

  @NonNull
  public final TextView videoManageEtimeTv;

  @NonNull
  public final AppCompatTextView videoManageRb1;

  @NonNull
  public final TextView videoManageSdDay;

  @NonNull
  public final AppCompatTextView videoManageSdFormat;

  @NonNull
  public final TextView videoManageSdInfo;

  @NonNull
  public final TextView videoManageSdRemain;

  @NonNull
  public final TextView videoManageSdStats;

  @NonNull
  public final LinearLayout videoManageStime;

  @NonNull
  public final TextView videoManageStimeTv;

  @NonNull
  public final ConstraintLayout videoModel;

  /**
   * Written only by the subclass's setDto. It stays null until a DTO is bound, so getDto can
   * return null.
   */
  protected VideoManageBean.DataDTO dto;

  /**
   * Argument order must match the casts in the subclass constructor. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve; the subclass passes 1, for dto.
   */
  protected WifiDeviceVideoManageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, ImageView im, ImageView im1, TitleViewForStandard title,
      LinearLayout videoManageAlltimeLy, LinearLayout videoManageEtime,
      TextView videoManageEtimeTv, AppCompatTextView videoManageRb1,
      TextView videoManageSdDay, AppCompatTextView videoManageSdFormat,
      TextView videoManageSdInfo, TextView videoManageSdRemain, TextView videoManageSdStats,
      LinearLayout videoManageStime, TextView videoManageStimeTv, ConstraintLayout videoModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.im = im;
    this.im1 = im1;
    this.title = title;
    this.videoManageAlltimeLy = videoManageAlltimeLy;
    this.videoManageEtime = videoManageEtime;
    this.videoManageEtimeTv = videoManageEtimeTv;
    this.videoManageRb1 = videoManageRb1;
    this.videoManageSdDay = videoManageSdDay;
    this.videoManageSdFormat = videoManageSdFormat;
    this.videoManageSdInfo = videoManageSdInfo;
    this.videoManageSdRemain = videoManageSdRemain;
    this.videoManageSdStats = videoManageSdStats;
    this.videoManageStime = videoManageStime;
    this.videoManageStimeTv = videoManageStimeTv;
    this.videoModel = videoModel;
  }

  /**
   * Implementations must store the value in dto, register for its property changes and request a
   * rebind, or the views will not update.
   */
  public abstract void setDto(@Nullable VideoManageBean.DataDTO dto);

  @Nullable
  public VideoManageBean.DataDTO getDto() {
    return dto;
  }

  @NonNull
  public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, so the layout is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent; the binding is returned
    // either way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, typed to this class.
    return ViewDataBinding.<WifiDeviceVideoManageLayoutBinding>inflateInternal(inflater, R.layout.wifi_device_video_manage_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WifiDeviceVideoManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached root with no parent layout params applied.
    return ViewDataBinding.<WifiDeviceVideoManageLayoutBinding>inflateInternal(inflater, R.layout.wifi_device_video_manage_layout, null, false, component);
  }

  public static WifiDeviceVideoManageLayoutBinding bind(@NonNull View view) {
    // Use for a view already inflated from this layout; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiDeviceVideoManageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's layout is wifi_device_video_manage_layout.
    return (WifiDeviceVideoManageLayoutBinding)bind(component, view, R.layout.wifi_device_video_manage_layout);
  }
}
