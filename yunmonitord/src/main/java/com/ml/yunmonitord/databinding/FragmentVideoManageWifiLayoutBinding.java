/*
 * Holds typed references to sixteen views of the fragment_video_manage_wifi_layout layout and one
 * bindable VideoManageBean.DataDTO variable, dto. A subclass passes every view into the
 * constructor and implements setDto, and getDto returns the stored value. The static inflate
 * overloads build the layout from that same layout id through inflateInternal, and the bind
 * overloads attach to a view already built from it; those without a component argument use
 * DataBindingUtil's default component.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VideoManageBean;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentVideoManageWifiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @Bindable
  protected VideoManageBean.DataDTO mDto;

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
   * Views are stored in the order of the parameters, and several share a type (TextView,
   * LinearLayout, AppCompatTextView), so a subclass passing two of the same type in swapped order
   * would compile yet bind the wrong views. _localFieldCount tells the base class how many
   * observable fields it may register.
   */
  protected FragmentVideoManageWifiLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, ImageView im, ImageView im1, TitleViewForStandard title,
      LinearLayout videoManageAlltimeLy, LinearLayout videoManageEtime,
      TextView videoManageEtimeTv, AppCompatTextView videoManageRb1, TextView videoManageSdDay,
      AppCompatTextView videoManageSdFormat, TextView videoManageSdInfo,
      TextView videoManageSdRemain, TextView videoManageSdStats, LinearLayout videoManageStime,
      TextView videoManageStimeTv, ConstraintLayout videoModel) {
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
   * An implementation stores dto and requests a rebind so that views bound to it are updated.
   */
  public abstract void setDto(@Nullable VideoManageBean.DataDTO Dto);

  @Nullable
  public VideoManageBean.DataDTO getDto() {
    return mDto;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root, when given, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentVideoManageWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoManageWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoManageWifiLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_manage_wifi_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any container.
   */
  @NonNull
  public static FragmentVideoManageWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoManageWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as every other overload, so each route builds the same view tree.
    return ViewDataBinding.<FragmentVideoManageWifiLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_manage_wifi_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static FragmentVideoManageWifiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoManageWifiLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so a view from a different layout fails at the
    // cast.
    return (FragmentVideoManageWifiLayoutBinding)bind(component, view, R.layout.fragment_video_manage_wifi_layout);
  }
}
