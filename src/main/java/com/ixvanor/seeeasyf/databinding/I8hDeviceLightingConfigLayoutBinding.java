/*
 * Holds the lighting settings layout's thirty views, among them an I8hPlayLayout video view, a
 * luminance SeekBar, numbered start and stop texts with the time1 and time2 row layouts, and the
 * title bar. It also holds eleven ObservableField variables: ten Integer values for switch, config
 * type, type, times, daylight, luminance and speed, plus the String modle. Views are fixed by the
 * constructor, while variables are assigned through abstract setters the subclass implements and
 * read back by getters that return the stored reference or null. Every inflate and bind path
 * resolves to i8h_device_lighting_config_layout.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.view.I8hPlayLayout;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class I8hDeviceLightingConfigLayoutBinding extends ViewDataBinding {
  /**
   * contrastTv and contrastTv2 are separate TextViews. The numeric suffixes here and on the start,
   * stop and time fields tell paired views apart by name only.
   */
  @NonNull
  public final TextView contrastTv;

  @NonNull
  public final TextView contrastTv2;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ConstraintLayout lightDayCl;

  @NonNull
  public final ConstraintLayout lightLuminance;

  @NonNull
  public final ConstraintLayout lightModelCl;

  @NonNull
  public final ImageView lightModelIm;

  @NonNull
  public final TextView lightModelTv;

  @NonNull
  public final ConstraintLayout lightOpenCl;

  @NonNull
  public final ImageView lightOpenIm;

  @NonNull
  public final TextView lightOpenTv;

  @NonNull
  public final SeekBar seekbarLightLuminance;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView start1;

  @NonNull
  public final TextView start2;

  @NonNull
  public final TextView startTv1;

  @NonNull
  public final TextView startTv2;

  @NonNull
  public final TextView stop1;

  @NonNull
  public final TextView stop2;

  @NonNull
  public final TextView stopTv1;

  @NonNull
  public final TextView stopTv2;

  @NonNull
  public final TextView sure;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  /**
   * v1 and v2 are plain View instances, so only View methods apply without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * This is the only field typed from com.i8h.ipconnection; its methods come from that class, not
   * from this binding.
   */
  @NonNull
  public final I8hPlayLayout video;

  /**
   * These variable fields have no m prefix, unlike the variables of the other bindings, so
   * subclass code names them exactly as written here.
   */
  @Bindable
  protected ObservableField<Integer> lightConfigType;

  @Bindable
  protected ObservableField<Integer> lightswitch;

  /**
   * Start and end times are Integer observables. An ObservableField created empty yields null from
   * get(), which throws if unboxed to int.
   */
  @Bindable
  protected ObservableField<Integer> startdaytime;

  /**
   * modle is the only String variable here; all others hold Integer.
   */
  @Bindable
  protected ObservableField<String> modle;

  @Bindable
  protected ObservableField<Integer> luminance;

  @Bindable
  protected ObservableField<Integer> starttime;

  @Bindable
  protected ObservableField<Integer> type;

  @Bindable
  protected ObservableField<Integer> enddayTime;

  @Bindable
  protected ObservableField<Integer> endTime;

  @Bindable
  protected ObservableField<Integer> daylight;

  /**
   * The TextView field already holds the name speed, so this observable uses speedValue; getSpeed
   * returns it, not the speed view.
   */
  @Bindable
  protected ObservableField<Integer> speedValue;

  /**
   * Thirty views arrive in parameter order and are stored as given. Most are TextView or
   * ConstraintLayout, so a shifted argument still compiles but binds the wrong field, for example
   * start1 receiving start2.
   */
  protected I8hDeviceLightingConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contrastTv,
      TextView contrastTv2,
      FrameLayout fl,
      ImageView im,
      ConstraintLayout lightDayCl,
      ConstraintLayout lightLuminance,
      ConstraintLayout lightModelCl,
      ImageView lightModelIm,
      TextView lightModelTv,
      ConstraintLayout lightOpenCl,
      ImageView lightOpenIm,
      TextView lightOpenTv,
      SeekBar seekbarLightLuminance,
      TextView speed,
      TextView start1,
      TextView start2,
      TextView startTv1,
      TextView startTv2,
      TextView stop1,
      TextView stop2,
      TextView stopTv1,
      TextView stopTv2,
      TextView sure,
      ConstraintLayout time1,
      ConstraintLayout time2,
      TitleViewForStandard title,
      TextView tv,
      View v1,
      View v2,
      I8hPlayLayout video) {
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
   * Abstract: the subclass decides how the new ObservableField is stored and observed.
   */
  public abstract void setLightConfigType(@Nullable ObservableField<Integer> lightConfigType);

  @Nullable
  public ObservableField<Integer> getLightConfigType() {
    // Each getter returns the stored reference, or null if its setter has not run.
    return lightConfigType;
  }

  public abstract void setLightswitch(@Nullable ObservableField<Integer> lightswitch);

  @Nullable
  public ObservableField<Integer> getLightswitch() {
    return lightswitch;
  }

  public abstract void setStartdaytime(@Nullable ObservableField<Integer> startdaytime);

  @Nullable
  public ObservableField<Integer> getStartdaytime() {
    return startdaytime;
  }

  public abstract void setModle(@Nullable ObservableField<String> modle);

  @Nullable
  public ObservableField<String> getModle() {
    return modle;
  }

  public abstract void setLuminance(@Nullable ObservableField<Integer> luminance);

  @Nullable
  public ObservableField<Integer> getLuminance() {
    return luminance;
  }

  public abstract void setStarttime(@Nullable ObservableField<Integer> starttime);

  @Nullable
  public ObservableField<Integer> getStarttime() {
    return starttime;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  public abstract void setEnddayTime(@Nullable ObservableField<Integer> enddayTime);

  @Nullable
  public ObservableField<Integer> getEnddayTime() {
    return enddayTime;
  }

  public abstract void setEndTime(@Nullable ObservableField<Integer> endTime);

  @Nullable
  public ObservableField<Integer> getEndTime() {
    return endTime;
  }

  public abstract void setDaylight(@Nullable ObservableField<Integer> daylight);

  @Nullable
  public ObservableField<Integer> getDaylight() {
    return daylight;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  /**
   * Reads speedValue; the speed field is the TextView, not this value.
   */
  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speedValue;
  }

  @NonNull
  public static I8hDeviceLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates i8h_device_lighting_config_layout and adds its root to root only when attachToRoot
    // is true.
    return ViewDataBinding.<I8hDeviceLightingConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_lighting_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hDeviceLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the caller attaches the returned root itself.
    return ViewDataBinding.<I8hDeviceLightingConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_lighting_config_layout, null, false, component);
  }

  public static I8hDeviceLightingConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceLightingConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the base bind result is cast without further checks.
    return (I8hDeviceLightingConfigLayoutBinding)bind(component, view, R.layout.i8h_device_lighting_config_layout);
  }
}
