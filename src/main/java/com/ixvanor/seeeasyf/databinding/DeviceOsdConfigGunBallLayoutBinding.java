/*
 * Binding base for device_osd_config_gun_ball_layout. It exposes 55 views as public final fields,
 * assigned once by the constructor, and fifteen bindable ObservableField properties: twelve hold
 * Integer and three hold String. Each property has an abstract setter for a subclass to implement
 * and a concrete getter that returns the protected field. All inflate and bind overloads resolve
 * to this layout id, using DataBindingUtil's default component when none is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class DeviceOsdConfigGunBallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contextContextCl;

  @NonNull
  public final ConstraintLayout contextContextCl1;

  @NonNull
  public final ConstraintLayout contextContextCl2;

  @NonNull
  public final ConstraintLayout contextContextEnableCl;

  @NonNull
  public final AppCompatImageView contextContextIm;

  @NonNull
  public final AppCompatImageView contextContextIm1;

  @NonNull
  public final AppCompatImageView contextContextIm2;

  @NonNull
  public final AppCompatTextView contextContextTv;

  @NonNull
  public final AppCompatTextView contextContextTv1;

  @NonNull
  public final AppCompatTextView contextContextTv2;

  @NonNull
  public final AppCompatTextView contextLeftDown;

  @NonNull
  public final AppCompatTextView contextLeftUp;

  @NonNull
  public final AppCompatTextView contextRightDown;

  @NonNull
  public final AppCompatTextView contextRightUp;

  @NonNull
  public final ConstraintLayout contextShowCl;

  @NonNull
  public final AppCompatImageView contextShowIm;

  @NonNull
  public final AppCompatTextView contextShowTv;

  @NonNull
  public final ConstraintLayout contextWhereCl;

  @NonNull
  public final AppCompatTextView ctv;

  @NonNull
  public final AppCompatTextView ctv1;

  @NonNull
  public final AppCompatTextView ctv2;

  @NonNull
  public final ConstraintLayout deviceNameCl;

  @NonNull
  public final AppCompatImageView deviceNameIm;

  @NonNull
  public final AppCompatTextView deviceNameTv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView timeEnableIm;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final ConstraintLayout osdContextBody;

  @NonNull
  public final AppCompatTextView osdContextTitle;

  @NonNull
  public final ConstraintLayout osdFontBody;

  @NonNull
  public final ConstraintLayout osdFontCl;

  @NonNull
  public final ConstraintLayout osdFontSubCl;

  @NonNull
  public final AppCompatImageView osdFontSubIm;

  @NonNull
  public final AppCompatTextView osdFontSubTv;

  @NonNull
  public final AppCompatTextView osdFontTitle;

  @NonNull
  public final AppCompatImageView osdMainIm;

  @NonNull
  public final AppCompatTextView osdMainTv;

  @NonNull
  public final ConstraintLayout osdTimeBody;

  @NonNull
  public final AppCompatTextView osdTimeTitle;

  @NonNull
  public final ConstraintLayout timeEnableCl;

  @NonNull
  public final ConstraintLayout timeFormatCl;

  @NonNull
  public final AppCompatImageView timeFormatIm;

  @NonNull
  public final AppCompatTextView timeFormatTv;

  @NonNull
  public final AppCompatTextView timeLeftDown;

  @NonNull
  public final AppCompatTextView timeLeftUp;

  @NonNull
  public final AppCompatTextView timeRightDown;

  @NonNull
  public final AppCompatTextView timeRightUp;

  @NonNull
  public final ConstraintLayout timeShowCl;

  @NonNull
  public final ConstraintLayout timeShowFormatCl;

  @NonNull
  public final AppCompatImageView timeShowFormatClIm;

  @NonNull
  public final AppCompatTextView timeShowFormatClTv;

  @NonNull
  public final ConstraintLayout timeWhereCl;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View v1;

  @Bindable
  protected ObservableField<Integer> timeShowFormat;

  /**
   * Holds an Integer. Both the field and the Integer inside it can be null, so readers must check
   * before unboxing.
   */
  @Bindable
  protected ObservableField<Integer> type;

  @Bindable
  protected ObservableField<Integer> timeEnable;

  /**
   * mainStreamFont and subStreamFont are separate fields with separate setters, and changing one
   * leaves the other untouched.
   */
  @Bindable
  protected ObservableField<Integer> mainStreamFont;

  @Bindable
  protected ObservableField<Integer> timeWhere;

  /**
   * The three String properties, contextContext, contextContext1 and contextContext2, are
   * independent fields, and each has its own setter and getter.
   */
  @Bindable
  protected ObservableField<String> contextContext1;

  @Bindable
  protected ObservableField<Integer> timeShow;

  @Bindable
  protected ObservableField<String> contextContext2;

  @Bindable
  protected ObservableField<Integer> subStreamFont;

  @Bindable
  protected ObservableField<Integer> timeFormat;

  @Bindable
  protected ObservableField<Integer> contextWhere;

  @Bindable
  protected ObservableField<Integer> contextShow;

  @Bindable
  protected ObservableField<String> contextContext;

  /**
   * deviceType keeps the same case in its field, setter and getter, as type, mainStreamFont and
   * subStreamFont do; the other eleven properties do not.
   */
  @Bindable
  protected ObservableField<Integer> deviceType;

  @Bindable
  protected ObservableField<Integer> titleEnable;

  /**
   * Parameters arrive in the same order as the field declarations, which is mostly alphabetical
   * but puts timeEnableIm before im. With dozens of AppCompatTextView and ConstraintLayout
   * arguments of the same type, a swapped pair still compiles and silently wires the wrong view.
   */
  protected DeviceOsdConfigGunBallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contextContextCl,
      ConstraintLayout contextContextCl1,
      ConstraintLayout contextContextCl2,
      ConstraintLayout contextContextEnableCl,
      AppCompatImageView contextContextIm,
      AppCompatImageView contextContextIm1,
      AppCompatImageView contextContextIm2,
      AppCompatTextView contextContextTv,
      AppCompatTextView contextContextTv1,
      AppCompatTextView contextContextTv2,
      AppCompatTextView contextLeftDown,
      AppCompatTextView contextLeftUp,
      AppCompatTextView contextRightDown,
      AppCompatTextView contextRightUp,
      ConstraintLayout contextShowCl,
      AppCompatImageView contextShowIm,
      AppCompatTextView contextShowTv,
      ConstraintLayout contextWhereCl,
      AppCompatTextView ctv,
      AppCompatTextView ctv1,
      AppCompatTextView ctv2,
      ConstraintLayout deviceNameCl,
      AppCompatImageView deviceNameIm,
      AppCompatTextView deviceNameTv,
      FrameLayout fl,
      AppCompatImageView timeEnableIm,
      AppCompatImageView im,
      ConstraintLayout osdContextBody,
      AppCompatTextView osdContextTitle,
      ConstraintLayout osdFontBody,
      ConstraintLayout osdFontCl,
      ConstraintLayout osdFontSubCl,
      AppCompatImageView osdFontSubIm,
      AppCompatTextView osdFontSubTv,
      AppCompatTextView osdFontTitle,
      AppCompatImageView osdMainIm,
      AppCompatTextView osdMainTv,
      ConstraintLayout osdTimeBody,
      AppCompatTextView osdTimeTitle,
      ConstraintLayout timeEnableCl,
      ConstraintLayout timeFormatCl,
      AppCompatImageView timeFormatIm,
      AppCompatTextView timeFormatTv,
      AppCompatTextView timeLeftDown,
      AppCompatTextView timeLeftUp,
      AppCompatTextView timeRightDown,
      AppCompatTextView timeRightUp,
      ConstraintLayout timeShowCl,
      ConstraintLayout timeShowFormatCl,
      AppCompatImageView timeShowFormatClIm,
      AppCompatTextView timeShowFormatClTv,
      ConstraintLayout timeWhereCl,
      TitleViewForStandard title,
      AppCompatTextView tv,
      View v1) {
    // The base constructor runs first, so every view field is still null while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.contextContextCl = contextContextCl;
    this.contextContextCl1 = contextContextCl1;
    this.contextContextCl2 = contextContextCl2;
    this.contextContextEnableCl = contextContextEnableCl;
    this.contextContextIm = contextContextIm;
    this.contextContextIm1 = contextContextIm1;
    this.contextContextIm2 = contextContextIm2;
    this.contextContextTv = contextContextTv;
    this.contextContextTv1 = contextContextTv1;
    this.contextContextTv2 = contextContextTv2;
    this.contextLeftDown = contextLeftDown;
    this.contextLeftUp = contextLeftUp;
    this.contextRightDown = contextRightDown;
    this.contextRightUp = contextRightUp;
    this.contextShowCl = contextShowCl;
    this.contextShowIm = contextShowIm;
    this.contextShowTv = contextShowTv;
    this.contextWhereCl = contextWhereCl;
    this.ctv = ctv;
    this.ctv1 = ctv1;
    this.ctv2 = ctv2;
    this.deviceNameCl = deviceNameCl;
    this.deviceNameIm = deviceNameIm;
    this.deviceNameTv = deviceNameTv;
    this.fl = fl;
    this.timeEnableIm = timeEnableIm;
    this.im = im;
    this.osdContextBody = osdContextBody;
    this.osdContextTitle = osdContextTitle;
    this.osdFontBody = osdFontBody;
    this.osdFontCl = osdFontCl;
    this.osdFontSubCl = osdFontSubCl;
    this.osdFontSubIm = osdFontSubIm;
    this.osdFontSubTv = osdFontSubTv;
    this.osdFontTitle = osdFontTitle;
    this.osdMainIm = osdMainIm;
    this.osdMainTv = osdMainTv;
    this.osdTimeBody = osdTimeBody;
    this.osdTimeTitle = osdTimeTitle;
    this.timeEnableCl = timeEnableCl;
    this.timeFormatCl = timeFormatCl;
    this.timeFormatIm = timeFormatIm;
    this.timeFormatTv = timeFormatTv;
    this.timeLeftDown = timeLeftDown;
    this.timeLeftUp = timeLeftUp;
    this.timeRightDown = timeRightDown;
    this.timeRightUp = timeRightUp;
    this.timeShowCl = timeShowCl;
    this.timeShowFormatCl = timeShowFormatCl;
    this.timeShowFormatClIm = timeShowFormatClIm;
    this.timeShowFormatClTv = timeShowFormatClTv;
    this.timeWhereCl = timeWhereCl;
    this.title = title;
    this.tv = tv;
    // From here on each view reference is final and fixed for the life of the binding.
    this.v1 = v1;
  }

  /**
   * Note the case: the setter and getter use Timeshowformat while the field is timeShowFormat, so
   * callers must use these exact method names.
   */
  public abstract void setTimeshowformat(@Nullable ObservableField<Integer> timeshowformat);

  @Nullable
  public ObservableField<Integer> getTimeshowformat() {
    // Returns the field itself, not its value; calling get on the result can still yield null.
    return timeShowFormat;
  }

  /**
   * This class only declares the setter; how the new field is stored and observed is left to the
   * subclass.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    // Returns the same ObservableField instance that the binding holds, so a caller's set on it
    // changes the binding's value as well.
    return type;
  }

  /**
   * The setter and getter use Timeenble, while the field they belong to is timeEnable.
   */
  public abstract void setTimeenble(@Nullable ObservableField<Integer> timeenble);

  @Nullable
  public ObservableField<Integer> getTimeenble() {
    return timeEnable;
  }

  public abstract void setMainStreamFont(@Nullable ObservableField<Integer> mainStreamFont);

  @Nullable
  public ObservableField<Integer> getMainStreamFont() {
    return mainStreamFont;
  }

  public abstract void setTimewhere(@Nullable ObservableField<Integer> timewhere);

  @Nullable
  public ObservableField<Integer> getTimewhere() {
    return timeWhere;
  }

  /**
   * Setter for contextContext1, written with a lower-case second word.
   */
  public abstract void setContextcontext1(@Nullable ObservableField<String> contextcontext1);

  @Nullable
  public ObservableField<String> getContextcontext1() {
    return contextContext1;
  }

  /**
   * The setter and getter use Timeshow for the field timeShow, which is separate from
   * timeShowFormat.
   */
  public abstract void setTimeshow(@Nullable ObservableField<Integer> timeshow);

  @Nullable
  public ObservableField<Integer> getTimeshow() {
    return timeShow;
  }

  public abstract void setContextcontext2(@Nullable ObservableField<String> contextcontext2);

  @Nullable
  public ObservableField<String> getContextcontext2() {
    return contextContext2;
  }

  public abstract void setSubStreamFont(@Nullable ObservableField<Integer> subStreamFont);

  @Nullable
  public ObservableField<Integer> getSubStreamFont() {
    return subStreamFont;
  }

  /**
   * The setter and getter use Timeformat for the field timeFormat.
   */
  public abstract void setTimeformat(@Nullable ObservableField<Integer> timeformat);

  @Nullable
  public ObservableField<Integer> getTimeformat() {
    return timeFormat;
  }

  /**
   * The setter and getter use Contextwhere for the field contextWhere.
   */
  public abstract void setContextwhere(@Nullable ObservableField<Integer> contextwhere);

  @Nullable
  public ObservableField<Integer> getContextwhere() {
    return contextWhere;
  }

  public abstract void setContextshow(@Nullable ObservableField<Integer> contextshow);

  @Nullable
  public ObservableField<Integer> getContextshow() {
    return contextShow;
  }

  /**
   * The setter and getter use Contextcontext for the field contextContext, the String property
   * with no digit.
   */
  public abstract void setContextcontext(@Nullable ObservableField<String> contextcontext);

  @Nullable
  public ObservableField<String> getContextcontext() {
    return contextContext;
  }

  public abstract void setDeviceType(@Nullable ObservableField<Integer> deviceType);

  @Nullable
  public ObservableField<Integer> getDeviceType() {
    return deviceType;
  }

  /**
   * The setter and getter use Titleenble for the field titleEnable.
   */
  public abstract void setTitleenble(@Nullable ObservableField<Integer> titleenble);

  @Nullable
  public ObservableField<Integer> getTitleenble() {
    // Nothing in this class assigns titleEnable, so this returns null until it is set elsewhere.
    return titleEnable;
  }

  @NonNull
  public static DeviceOsdConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component and keeps the caller's parent and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOsdConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; with attachToRoot true, the
    // view is also added to root.
    return ViewDataBinding.<DeviceOsdConfigGunBallLayoutBinding>inflateInternal(inflater, R.layout.device_osd_config_gun_ball_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceOsdConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOsdConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the returned root is detached, and its root-level layout
    // parameters are not applied.
    return ViewDataBinding.<DeviceOsdConfigGunBallLayoutBinding>inflateInternal(inflater, R.layout.device_osd_config_gun_ball_layout, null, false, component);
  }

  public static DeviceOsdConfigGunBallLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceOsdConfigGunBallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so view must come from
    // device_osd_config_gun_ball_layout.
    return (DeviceOsdConfigGunBallLayoutBinding)bind(component, view, R.layout.device_osd_config_gun_ball_layout);
  }
}
