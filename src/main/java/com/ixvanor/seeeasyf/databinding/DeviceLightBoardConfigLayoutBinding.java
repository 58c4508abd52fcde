/*
 * Gives typed access to the views and bound variables of the device_light_board_config_layout
 * resource. The static inflate and bind methods build an instance from that layout or from a view
 * tree already inflated from it. The constructor stores each view reference once. Callers then
 * hand in a DeviceInfoBean and several observable fields through the abstract setters, and the
 * getters read those values back from the protected fields.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Abstract, so every instance comes from the inflate or bind factories below, which return a
 * concrete subclass that implements the setters.
 */
public abstract class DeviceLightBoardConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contrastTv;

  @NonNull
  public final AppCompatTextView contrastTv2;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final ConstraintLayout lightDayCl;

  @NonNull
  public final ConstraintLayout lightLuminance;

  @NonNull
  public final ConstraintLayout lightModelCl;

  @NonNull
  public final AppCompatTextView lightModelIm;

  @NonNull
  public final AppCompatTextView lightModelTv;

  @NonNull
  public final ConstraintLayout lightOpenCl;

  @NonNull
  public final AppCompatTextView lightOpenIm;

  @NonNull
  public final AppCompatTextView lightOpenTv;

  @NonNull
  public final SeekBar seekbarLightLuminance;

  @NonNull
  public final TextView speed;

  @NonNull
  public final AppCompatTextView start1;

  @NonNull
  public final AppCompatTextView start2;

  @NonNull
  public final AppCompatTextView startTv1;

  @NonNull
  public final AppCompatTextView startTv2;

  @NonNull
  public final AppCompatTextView stop1;

  @NonNull
  public final AppCompatTextView stop2;

  @NonNull
  public final AppCompatTextView stopTv1;

  @NonNull
  public final AppCompatTextView stopTv2;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * Bound variables are protected rather than final because they are filled in after construction,
   * by the subclass's setter implementations; until then they hold null.
   */
  protected DeviceInfoBean bean;

  /**
   * Declared as raw ObservableField, while the matching setters and getters use the typed form
   * ObservableField<Integer> or ObservableField<String>.
   */
  protected ObservableField type;

  /**
   * Backs the speed variable under a different name, since the field speed already holds the
   * TextView.
   */
  protected ObservableField speedValue;

  protected ObservableField luminance;

  protected ObservableField daylight;

  protected ObservableField modle;

  protected ObservableField lightswitch;

  protected ObservableField starttime;

  protected ObservableField endTime;

  protected ObservableField startdaytime;

  protected ObservableField enddayTime;

  /**
   * Takes one argument per view with an id in the layout, in the same order as the field
   * declarations.
   */
  protected DeviceLightBoardConfigLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contrastTv, AppCompatTextView contrastTv2,
      FrameLayout fl, AppCompatImageView im, ConstraintLayout lightDayCl,
      ConstraintLayout lightLuminance, ConstraintLayout lightModelCl, AppCompatTextView lightModelIm,
      AppCompatTextView lightModelTv, ConstraintLayout lightOpenCl, AppCompatTextView lightOpenIm,
      AppCompatTextView lightOpenTv, SeekBar seekbarLightLuminance, TextView speed,
      AppCompatTextView start1, AppCompatTextView start2, AppCompatTextView startTv1,
      AppCompatTextView startTv2, AppCompatTextView stop1, AppCompatTextView stop2,
      AppCompatTextView stopTv1, AppCompatTextView stopTv2, AppCompatTextView sure,
      ConstraintLayout time1, ConstraintLayout time2, TitleViewForStandard title, AppCompatTextView tv,
      View v1, View v2, NewMediaPlayLayout video) {
    // The base class receives the binding component, the root view, and the count of observable
    // values this binding tracks, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.contrastTv = contrastTv;
    this.contrastTv2 = contrastTv2;
    this.fl = fl;
    this.im = im;
    this.lightDayCl = lightDayCl;
    this.lightLuminance = lightLuminance;
    this.lightModelCl = lightModelCl;
    this.lightModelIm = lightModelIm;
    this.lightModelTv = lightModelTv;
    this.lightOpenCl = lightOpenCl;
    this.lightOpenIm = lightOpenIm;
    this.lightOpenTv = lightOpenTv;
    this.seekbarLightLuminance = seekbarLightLuminance;
    this.speed = speed;
    this.start1 = start1;
    this.start2 = start2;
    this.startTv1 = startTv1;
    this.startTv2 = startTv2;
    this.stop1 = stop1;
    this.stop2 = stop2;
    this.stopTv1 = stopTv1;
    this.stopTv2 = stopTv2;
    this.sure = sure;
    this.time1 = time1;
    this.time2 = time2;
    this.title = title;
    this.tv = tv;
    this.v1 = v1;
    this.v2 = v2;
    this.video = video;
  }

  /**
   * Each abstract setter is implemented by the concrete subclass; null is accepted for every
   * variable.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return bean;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  /**
   * Reads speedValue, not the field named speed, which is the TextView.
   */
  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speedValue;
  }

  public abstract void setLuminance(@Nullable ObservableField<Integer> luminance);

  @Nullable
  public ObservableField<Integer> getLuminance() {
    return luminance;
  }

  public abstract void setDaylight(@Nullable ObservableField<Integer> daylight);

  @Nullable
  public ObservableField<Integer> getDaylight() {
    return daylight;
  }

  /**
   * The only variable typed with String; the others wrap Integer.
   */
  public abstract void setModle(@Nullable ObservableField<String> modle);

  @Nullable
  public ObservableField<String> getModle() {
    return modle;
  }

  public abstract void setLightswitch(@Nullable ObservableField<Integer> lightswitch);

  @Nullable
  public ObservableField<Integer> getLightswitch() {
    return lightswitch;
  }

  public abstract void setStarttime(@Nullable ObservableField<Integer> starttime);

  @Nullable
  public ObservableField<Integer> getStarttime() {
    return starttime;
  }

  public abstract void setEndTime(@Nullable ObservableField<Integer> endTime);

  @Nullable
  public ObservableField<Integer> getEndTime() {
    return endTime;
  }

  public abstract void setStartdaytime(@Nullable ObservableField<Integer> startdaytime);

  @Nullable
  public ObservableField<Integer> getStartdaytime() {
    return startdaytime;
  }

  public abstract void setEnddayTime(@Nullable ObservableField<Integer> enddayTime);

  @Nullable
  public ObservableField<Integer> getEnddayTime() {
    return enddayTime;
  }

  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached and gets no layout params from a
    // container; it uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form with the default component. With attachToParent true, the
    // root is added to the given parent during inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload funnels into this call or the one below, so the layout id is fixed to
    // device_light_board_config_layout in just two places.
    return ViewDataBinding.<DeviceLightBoardConfigLayoutBinding>inflateInternal(inflater, R.layout.device_light_board_config_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null parent and false for attaching, matching the one-argument inflate.
    return ViewDataBinding.<DeviceLightBoardConfigLayoutBinding>inflateInternal(inflater, R.layout.device_light_board_config_layout, null, false, component);
  }

  public static DeviceLightBoardConfigLayoutBinding bind(@NonNull View view) {
    // Binds to a view tree that is already inflated, using the default component; the view must
    // come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceLightBoardConfigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call picks the binding class from the layout id, and the result is cast to
    // this type; a view from another layout would not yield this binding.
    return (DeviceLightBoardConfigLayoutBinding)bind(component, view, R.layout.device_light_board_config_layout);
  }
}
