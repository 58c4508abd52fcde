/*
 * Holds typed handles to the views of fragment_new_osd_config_layout and twelve observable
 * variables, nine Integer and three String, that a concrete binding turns into view state.
 * Instances come only from the static inflate and bind methods, which call ViewDataBinding to
 * create the view tree or attach to an existing one and return the subclass instance it builds.
 * The constructor stores every view reference in a final field, so the handles never change for
 * the binding's life. Getters only read the stored variables; storing a new variable and updating
 * views from it is left to the abstract setters.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

/**
 * Abstract because each setter must be supplied by a subclass; callers never construct this type
 * directly and get it through inflate or bind instead.
 */
public abstract class FragmentNewOsdConfigLayoutBinding extends ViewDataBinding {
  /**
   * The three context rows share one pattern of container, icon and label, told apart only by the
   * suffix none, 1 or 2; the three String variables mContextcontext, mContextcontext1 and
   * mContextcontext2 use the same suffixes.
   */
  @NonNull
  public final ConstraintLayout contextContextCl;

  @NonNull
  public final ConstraintLayout contextContextCl1;

  @NonNull
  public final ConstraintLayout contextContextCl2;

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
   * Four corner-named labels for the context section; the time section has its own separate set
   * from timeLeftUp to timeRightDown, so changing one section's corner views does not touch the
   * other's.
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

  @NonNull
  public final TextView ctv;

  @NonNull
  public final TextView ctv1;

  @NonNull
  public final TextView ctv2;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView im;

  /**
   * Each of the time, font and context sections has a body container and a title label with the
   * same prefix, osdTimeBody with osdTimeTitle and so on.
   */
  @NonNull
  public final ConstraintLayout osdContextBody;

  @NonNull
  public final TextView osdContextTitle;

  @NonNull
  public final ConstraintLayout osdFontBody;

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

  /**
   * The main and sub font rows each pair an icon with a label; their names match the
   * mMainStreamFont and mSubStreamFont variables.
   */
  @NonNull
  public final ImageView osdMainIm;

  @NonNull
  public final TextView osdMainTv;

  @NonNull
  public final ConstraintLayout osdTimeBody;

  @NonNull
  public final TextView osdTimeTitle;

  /**
   * Time format and time show format rows follow the same container, icon and label pattern as the
   * context rows above.
   */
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

  @NonNull
  public final ConstraintLayout timeShowFormatCl;

  @NonNull
  public final ImageView timeShowFormatClIm;

  @NonNull
  public final TextView timeShowFormatClTv;

  @NonNull
  public final ConstraintLayout timeWhereCl;

  /**
   * The only handle whose type is a project view class rather than a framework widget.
   */
  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @Bindable
  protected ObservableField<Integer> mType;

  @Bindable
  protected ObservableField<Integer> mTimeshow;

  @Bindable
  protected ObservableField<Integer> mTimeformat;

  @Bindable
  protected ObservableField<Integer> mMainStreamFont;

  @Bindable
  protected ObservableField<Integer> mSubStreamFont;

  @Bindable
  protected ObservableField<Integer> mTimewhere;

  @Bindable
  protected ObservableField<Integer> mTimeshowformat;

  @Bindable
  protected ObservableField<Integer> mContextshow;

  /**
   * These three hold String values, unlike the Integer variables around them, so a caller must
   * pass ObservableField<String> to their setters.
   */
  @Bindable
  protected ObservableField<String> mContextcontext;

  @Bindable
  protected ObservableField<String> mContextcontext1;

  @Bindable
  protected ObservableField<String> mContextcontext2;

  @Bindable
  protected ObservableField<Integer> mContextwhere;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of watched observable fields;
   * the views arrive already located in the inflated tree and are only stored here, one parameter
   * per field in declaration order.
   */
  protected FragmentNewOsdConfigLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contextContextCl, ConstraintLayout contextContextCl1,
      ConstraintLayout contextContextCl2, ImageView contextContextIm, ImageView contextContextIm1,
      ImageView contextContextIm2, TextView contextContextTv, TextView contextContextTv1,
      TextView contextContextTv2, TextView contextLeftDown, TextView contextLeftUp,
      TextView contextRightDown, TextView contextRightUp, ConstraintLayout contextShowCl,
      ImageView contextShowIm, TextView contextShowTv, ConstraintLayout contextWhereCl,
      TextView ctv, TextView ctv1, TextView ctv2, FrameLayout fl, ImageView im,
      ConstraintLayout osdContextBody, TextView osdContextTitle, ConstraintLayout osdFontBody,
      ConstraintLayout osdFontCl, ConstraintLayout osdFontSubCl, ImageView osdFontSubIm,
      TextView osdFontSubTv, TextView osdFontTitle, ImageView osdMainIm, TextView osdMainTv,
      ConstraintLayout osdTimeBody, TextView osdTimeTitle, ConstraintLayout timeFormatCl,
      ImageView timeFormatIm, TextView timeFormatTv, TextView timeLeftDown, TextView timeLeftUp,
      TextView timeRightDown, TextView timeRightUp, ConstraintLayout timeShowCl,
      ConstraintLayout timeShowFormatCl, ImageView timeShowFormatClIm,
      TextView timeShowFormatClTv, ConstraintLayout timeWhereCl, TitleViewForStandard title,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contextContextCl = contextContextCl;
    this.contextContextCl1 = contextContextCl1;
    this.contextContextCl2 = contextContextCl2;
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

  /**
   * Each getter returns the stored field as is, with no fallback value, so a caller must check for
   * null before calling get on the result.
   */
  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  @Nullable
  public ObservableField<Integer> getTimeshow() {
    return mTimeshow;
  }

  @Nullable
  public ObservableField<Integer> getTimeformat() {
    return mTimeformat;
  }

  @Nullable
  public ObservableField<Integer> getMainStreamFont() {
    return mMainStreamFont;
  }

  @Nullable
  public ObservableField<Integer> getSubStreamFont() {
    return mSubStreamFont;
  }

  @Nullable
  public ObservableField<Integer> getTimewhere() {
    return mTimewhere;
  }

  @Nullable
  public ObservableField<Integer> getTimeshowformat() {
    return mTimeshowformat;
  }

  @Nullable
  public ObservableField<Integer> getContextshow() {
    return mContextshow;
  }

  @Nullable
  public ObservableField<String> getContextcontext() {
    return mContextcontext;
  }

  @Nullable
  public ObservableField<String> getContextcontext1() {
    return mContextcontext1;
  }

  @Nullable
  public ObservableField<String> getContextcontext2() {
    return mContextcontext2;
  }

  @Nullable
  public ObservableField<Integer> getContextwhere() {
    return mContextwhere;
  }

  /**
   * Every setter is abstract, so how a new ObservableField is stored and how the views react to it
   * is decided by the concrete binding; the matching getter only reports what was stored.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  public abstract void setTimeshow(@Nullable ObservableField<Integer> timeshow);

  public abstract void setTimeformat(@Nullable ObservableField<Integer> timeformat);

  public abstract void setMainStreamFont(@Nullable ObservableField<Integer> mainStreamFont);

  public abstract void setSubStreamFont(@Nullable ObservableField<Integer> subStreamFont);

  public abstract void setTimewhere(@Nullable ObservableField<Integer> timewhere);

  public abstract void setTimeshowformat(@Nullable ObservableField<Integer> timeshowformat);

  public abstract void setContextshow(@Nullable ObservableField<Integer> contextshow);

  public abstract void setContextcontext(@Nullable ObservableField<String> contextcontext);

  public abstract void setContextcontext1(@Nullable ObservableField<String> contextcontext1);

  public abstract void setContextcontext2(@Nullable ObservableField<String> contextcontext2);

  public abstract void setContextwhere(@Nullable ObservableField<Integer> contextwhere);

  /**
   * Delegates with DataBindingUtil's default component, which remains null unless the app has set
   * one.
   */
  @NonNull
  public static FragmentNewOsdConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_new_osd_config_layout under root; with attachToRoot false, root only
   * supplies layout params and the caller must add the returned binding's root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentNewOsdConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewOsdConfigLayoutBinding>inflateInternal(inflater, R.layout.fragment_new_osd_config_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not resolved until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentNewOsdConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewOsdConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false together, because attaching needs a parent.
    return ViewDataBinding.<FragmentNewOsdConfigLayoutBinding>inflateInternal(inflater, R.layout.fragment_new_osd_config_layout, null, false, component);
  }

  /**
   * The view must belong to a tree inflated from fragment_new_osd_config_layout, since the lookup
   * uses that layout id and the result is cast to this type.
   */
  public static FragmentNewOsdConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewOsdConfigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNewOsdConfigLayoutBinding)bind(component, view, R.layout.fragment_new_osd_config_layout);
  }
}
