/*
 * Binds the views of device_video_flip_gunball_layout and holds three integer fields for it: type,
 * speed and mirror. The static inflate and bind methods resolve the layout through
 * ViewDataBinding, defaulting to DataBindingUtil's component when none is given, and return the
 * concrete binding. Views are fixed at construction. The three fields are read through getters
 * here but written only through abstract setters, so the subclass can watch them and refresh the
 * dependent text views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DeviceVideoFlipGunballLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMirrorMode;

  @NonNull
  public final ConstraintLayout deviceNameCl;

  @NonNull
  public final AppCompatImageView deviceNameIm;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView ivMirrorMode;

  @NonNull
  public final AppCompatTextView speed;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tvMirrorMode;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * These raw fields are exposed as ObservableField<Integer> by getType, getSpeed and getMirror;
   * each stays null until its setter runs in the subclass.
   */
  protected ObservableField mType;

  protected ObservableField mSpeed;

  protected ObservableField mMirror;

  /**
   * Ten views are passed in already resolved; _localFieldCount tells ViewDataBinding how many
   * observable slots to track.
   */
  protected DeviceVideoFlipGunballLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMirrorMode, ConstraintLayout deviceNameCl,
      AppCompatImageView deviceNameIm, AppCompatTextView deviceNameTv, FrameLayout fl,
      AppCompatImageView ivMirrorMode, AppCompatTextView speed, TitleViewForStandard title,
      AppCompatTextView tvMirrorMode, NewMediaPlayLayout video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMirrorMode = clMirrorMode;
    this.deviceNameCl = deviceNameCl;
    this.deviceNameIm = deviceNameIm;
    this.deviceNameTv = deviceNameTv;
    this.fl = fl;
    this.ivMirrorMode = ivMirrorMode;
    this.speed = speed;
    this.title = title;
    this.tvMirrorMode = tvMirrorMode;
    this.video = video;
  }

  @Deprecated
  @NonNull
  public static DeviceVideoFlipGunballLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; root and attachToRoot control whether the new view is added to root.
    return (DeviceVideoFlipGunballLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_video_flip_gunball_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceVideoFlipGunballLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceVideoFlipGunballLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the four-argument form with a null parent and false, so the root view is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceVideoFlipGunballLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  public static DeviceVideoFlipGunballLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceVideoFlipGunballLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_video_flip_gunball_layout);
  }

  public static DeviceVideoFlipGunballLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  @Nullable
  public ObservableField<Integer> getMirror() {
    return mMirror;
  }

  /**
   * The three setters are abstract so the subclass can register each field in its own slot and
   * request a rebind.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  public abstract void setMirror(@Nullable ObservableField<Integer> mirror);
}
