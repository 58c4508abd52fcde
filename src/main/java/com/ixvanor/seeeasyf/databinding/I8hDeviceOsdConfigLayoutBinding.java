/*
 * Holds the fifty-one views of the on-screen display settings layout, grouped by name into time,
 * text-content and font sections, with corner position choices for time and text. It also holds
 * fourteen ObservableField variables: eleven Integer values for display, format, position, enable
 * and stream font settings, and three String values for text content. Views are fixed at
 * construction, while variables are set through abstract setters the subclass implements and read
 * back by getters that return the stored reference or null. Every inflate and bind path resolves
 * to i8h_device_osd_config_layout.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class I8hDeviceOsdConfigLayoutBinding extends ViewDataBinding {
  /**
   * The suffixes none, 1 and 2 recur on the contextContext layouts, images and texts, on ctv, ctv1
   * and ctv2, and on the String variables mContextcontext, mContextcontext1 and mContextcontext2.
   */
  @NonNull
  public final ConstraintLayout contextContextCl;

  @NonNull
  public final ConstraintLayout contextContextCl1;

  @NonNull
  public final ConstraintLayout contextContextCl2;

  @NonNull
  public final ConstraintLayout contextContextEnableCl;

  @NonNull
  public final ImageView contextContextIm;

  @NonNull
  public final ImageView contextContextIm1;

  @NonNull
  public final ImageView contextContextIm2;

  @NonNull
  public final TextView contextContextTv;

  @NonNull
  public final TextView contextContextTv1;

  @NonNull
  public final TextView contextContextTv2;

  /**
   * Four corner TextViews for the content position; the time section has its own set from
   * timeLeftDown to timeRightUp. By name, mContextwhere and mTimewhere are the matching Integer
   * variables.
   */
  @NonNull
  public final TextView contextLeftDown;

  @NonNull
  public final TextView contextLeftUp;

  @NonNull
  public final TextView contextRightDown;

  @NonNull
  public final TextView contextRightUp;

  @NonNull
  public final ConstraintLayout contextShowCl;

  @NonNull
  public final ImageView contextShowIm;

  @NonNull
  public final TextView contextShowTv;

  @NonNull
  public final ConstraintLayout contextWhereCl;

  /**
   * ctv, ctv1 and ctv2 are bare TextViews separate from contextContextTv and its numbered twins;
   * both sets follow the same suffix order.
   */
  @NonNull
  public final TextView ctv;

  @NonNull
  public final TextView ctv1;

  @NonNull
  public final TextView ctv2;

  /**
   * fl is a FrameLayout and the only field of that type here.
   */
  @NonNull
  public final FrameLayout fl;

  /**
   * timeEnableIm comes between fl and im in the constructor's parameter order, so its place in
   * that list, not its name, decides which view it receives.
   */
  @NonNull
  public final ImageView timeEnableIm;

  @NonNull
  public final ImageView im;

  /**
   * osdContextBody, osdFontBody and osdTimeBody are the three section bodies, and each has a title
   * TextView.
   */
  @NonNull
  public final ConstraintLayout osdContextBody;

  @NonNull
  public final TextView osdContextTitle;

  @NonNull
  public final ConstraintLayout osdFontBody;

  /**
   * For the font rows, osdMainIm and osdMainTv match mMainStreamFont by name, and the osdFontSub
   * views match mSubStreamFont.
   */
  @NonNull
  public final ConstraintLayout osdFontCl;

  @NonNull
  public final ConstraintLayout osdFontSubCl;

  @NonNull
  public final ImageView osdFontSubIm;

  @NonNull
  public final TextView osdFontSubTv;

  @NonNull
  public final TextView osdFontTitle;

  @NonNull
  public final ImageView osdMainIm;

  @NonNull
  public final TextView osdMainTv;

  @NonNull
  public final ConstraintLayout osdTimeBody;

  @NonNull
  public final TextView osdTimeTitle;

  @NonNull
  public final ConstraintLayout timeEnableCl;

  @NonNull
  public final ConstraintLayout timeFormatCl;

  @NonNull
  public final ImageView timeFormatIm;

  @NonNull
  public final TextView timeFormatTv;

  @NonNull
  public final TextView timeLeftDown;

  @NonNull
  public final TextView timeLeftUp;

  @NonNull
  public final TextView timeRightDown;

  @NonNull
  public final TextView timeRightUp;

  @NonNull
  public final ConstraintLayout timeShowCl;

  /**
   * timeShowFormatCl and timeFormatCl are distinct rows with their own image and text, matched by
   * name to mTimeshowformat and mTimeformat.
   */
  @NonNull
  public final ConstraintLayout timeShowFormatCl;

  @NonNull
  public final ImageView timeShowFormatClIm;

  @NonNull
  public final TextView timeShowFormatClTv;

  @NonNull
  public final ConstraintLayout timeWhereCl;

  /**
   * The title bar uses the app's own TitleViewForStandard class, like the other settings bindings.
   */
  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  /**
   * Each variable stays null until its setter assigns it. An ObservableField created empty returns
   * null from get(), which throws if unboxed to int.
   */
  @Bindable
  protected ObservableField<Integer> mTimeshowformat;

  @Bindable
  protected ObservableField<Integer> mType;

  @Bindable
  protected ObservableField<Integer> mTimeenble;

  @Bindable
  protected ObservableField<Integer> mMainStreamFont;

  @Bindable
  protected ObservableField<Integer> mTimewhere;

  /**
   * The three content strings are the only String variables; every other variable is Integer.
   */
  @Bindable
  protected ObservableField<String> mContextcontext1;

  @Bindable
  protected ObservableField<Integer> mTimeshow;

  @Bindable
  protected ObservableField<String> mContextcontext2;

  @Bindable
  protected ObservableField<Integer> mSubStreamFont;

  @Bindable
  protected ObservableField<Integer> mTimeformat;

  @Bindable
  protected ObservableField<Integer> mContextwhere;

  @Bindable
  protected ObservableField<Integer> mContextshow;

  @Bindable
  protected ObservableField<String> mContextcontext;

  /**
   * mTitleenble and mTimeenble differ by one letter and have separate setters, so mixing them up
   * still compiles but changes the other setting.
   */
  @Bindable
  protected ObservableField<Integer> mTitleenble;

  /**
   * Fifty-one views arrive in parameter order and are stored as given. Many share the TextView,
   * ImageView or ConstraintLayout types, so a shifted argument still compiles but binds the wrong
   * field.
   */
  protected I8hDeviceOsdConfigLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contextContextCl,
      ConstraintLayout contextContextCl1,
      ConstraintLayout contextContextCl2,
      ConstraintLayout contextContextEnableCl,
      ImageView contextContextIm,
      ImageView contextContextIm1,
      ImageView contextContextIm2,
      TextView contextContextTv,
      TextView contextContextTv1,
      TextView contextContextTv2,
      TextView contextLeftDown,
      TextView contextLeftUp,
      TextView contextRightDown,
      TextView contextRightUp,
      ConstraintLayout contextShowCl,
      ImageView contextShowIm,
      TextView contextShowTv,
      ConstraintLayout contextWhereCl,
      TextView ctv,
      TextView ctv1,
      TextView ctv2,
      FrameLayout fl,
      ImageView timeEnableIm,
      ImageView im,
      ConstraintLayout osdContextBody,
      TextView osdContextTitle,
      ConstraintLayout osdFontBody,
      ConstraintLayout osdFontCl,
      ConstraintLayout osdFontSubCl,
      ImageView osdFontSubIm,
      TextView osdFontSubTv,
      TextView osdFontTitle,
      ImageView osdMainIm,
      TextView osdMainTv,
      ConstraintLayout osdTimeBody,
      TextView osdTimeTitle,
      ConstraintLayout timeEnableCl,
      ConstraintLayout timeFormatCl,
      ImageView timeFormatIm,
      TextView timeFormatTv,
      TextView timeLeftDown,
      TextView timeLeftUp,
      TextView timeRightDown,
      TextView timeRightUp,
      ConstraintLayout timeShowCl,
      ConstraintLayout timeShowFormatCl,
      ImageView timeShowFormatClIm,
      TextView timeShowFormatClTv,
      ConstraintLayout timeWhereCl,
      TitleViewForStandard title,
      TextView tv) {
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
  }

  public abstract void setTimeshowformat(@Nullable ObservableField<Integer> timeshowformat);

  /**
   * Each getter returns the stored ObservableField itself, or null if its setter has not run;
   * holders of the reference see later set() calls on it.
   */
  @Nullable
  public ObservableField<Integer> getTimeshowformat() {
    return mTimeshowformat;
  }

  /**
   * This has the same name as setType in the lighting binding, but it is a separate abstract
   * method on a separate class.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  public abstract void setTimeenble(@Nullable ObservableField<Integer> timeenble);

  @Nullable
  public ObservableField<Integer> getTimeenble() {
    return mTimeenble;
  }

  /**
   * The two font settings are separate Integer variables, one per stream name.
   */
  public abstract void setMainStreamFont(@Nullable ObservableField<Integer> mainStreamFont);

  @Nullable
  public ObservableField<Integer> getMainStreamFont() {
    return mMainStreamFont;
  }

  public abstract void setTimewhere(@Nullable ObservableField<Integer> timewhere);

  @Nullable
  public ObservableField<Integer> getTimewhere() {
    return mTimewhere;
  }

  /**
   * The content strings use suffixes 1 and 2 for the second and third texts, matching
   * contextContextTv1 and contextContextTv2 by name.
   */
  public abstract void setContextcontext1(@Nullable ObservableField<String> contextcontext1);

  @Nullable
  public ObservableField<String> getContextcontext1() {
    return mContextcontext1;
  }

  /**
   * mTimeshow and mTimeshowformat are separate variables, read through getTimeshow and
   * getTimeshowformat.
   */
  public abstract void setTimeshow(@Nullable ObservableField<Integer> timeshow);

  @Nullable
  public ObservableField<Integer> getTimeshow() {
    return mTimeshow;
  }

  public abstract void setContextcontext2(@Nullable ObservableField<String> contextcontext2);

  @Nullable
  public ObservableField<String> getContextcontext2() {
    return mContextcontext2;
  }

  public abstract void setSubStreamFont(@Nullable ObservableField<Integer> subStreamFont);

  @Nullable
  public ObservableField<Integer> getSubStreamFont() {
    return mSubStreamFont;
  }

  public abstract void setTimeformat(@Nullable ObservableField<Integer> timeformat);

  @Nullable
  public ObservableField<Integer> getTimeformat() {
    return mTimeformat;
  }

  /**
   * Integer position value; by name it goes with the views from contextLeftUp to contextRightDown.
   */
  public abstract void setContextwhere(@Nullable ObservableField<Integer> contextwhere);

  @Nullable
  public ObservableField<Integer> getContextwhere() {
    return mContextwhere;
  }

  public abstract void setContextshow(@Nullable ObservableField<Integer> contextshow);

  @Nullable
  public ObservableField<Integer> getContextshow() {
    return mContextshow;
  }

  public abstract void setContextcontext(@Nullable ObservableField<String> contextcontext);

  @Nullable
  public ObservableField<String> getContextcontext() {
    return mContextcontext;
  }

  public abstract void setTitleenble(@Nullable ObservableField<Integer> titleenble);

  @Nullable
  public ObservableField<Integer> getTitleenble() {
    return mTitleenble;
  }

  @NonNull
  public static I8hDeviceOsdConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceOsdConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates i8h_device_osd_config_layout; the root joins root only when attachToRoot is true,
    // and the binding is returned either way.
    return ViewDataBinding.<I8hDeviceOsdConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_osd_config_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hDeviceOsdConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceOsdConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is unattached and the caller must add it.
    return ViewDataBinding.<I8hDeviceOsdConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_osd_config_layout, null, false, component);
  }

  public static I8hDeviceOsdConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceOsdConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the base bind result is cast without further
    // checks.
    return (I8hDeviceOsdConfigLayoutBinding)bind(component, view, R.layout.i8h_device_osd_config_layout);
  }
}
