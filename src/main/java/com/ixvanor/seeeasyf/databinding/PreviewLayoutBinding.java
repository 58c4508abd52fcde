/*
 * Declares the view references and variables of the preview_layout layout, plus the static entry
 * points that inflate or bind it. The inflate and bind overloads without a component use
 * DataBindingUtil's default component. They pass R.layout.preview_layout to ViewDataBinding and
 * return the resulting binding cast to this type. Three variables, a DeviceInfoBean and two
 * ObservableField<Boolean> flags for fullscreen and PTZ display, are kept in protected fields that
 * are only read back here. Assigning them goes through abstract setters that a subclass
 * implements. Every view field is final and set once in the constructor.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.view.IconTextView;
import com.ixvanor.seeeasyf.view.PTZPositionView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class PreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView clarity;

  @NonNull
  public final IconTextView drive;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView focusAdd;

  @NonNull
  public final ConstraintLayout focusCl;

  @NonNull
  public final ImageView focusReduce;

  @NonNull
  public final AppCompatTextView focusTv;

  @NonNull
  public final ConstraintLayout functionCl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final IconTextView intercomRadio;

  @NonNull
  public final ConstraintLayout mediaPlay;

  @NonNull
  public final ConstraintLayout mediaPlayLayoutLoding;

  @NonNull
  public final IconTextView monitor;

  @NonNull
  public final ImageView openList;

  @NonNull
  public final IconTextView playback;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final IconTextView ptz;

  @NonNull
  public final PTZPositionView ptzPosition;

  @NonNull
  public final IconTextView shot;

  @NonNull
  public final IconTextView smartRlue;

  @NonNull
  public final IconTextView splitScreen;

  @NonNull
  public final IconTextView talk;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final IconTextView video;

  @NonNull
  public final ImageView zoomAdd;

  @NonNull
  public final ConstraintLayout zoomCl;

  @NonNull
  public final ImageView zoomReduce;

  @NonNull
  public final AppCompatTextView zoomTv;

  /**
   * Written by the subclass's setBean; getBean only returns it, so it stays null until set.
   */
  protected DeviceInfoBean bean;

  /**
   * Kept as a raw ObservableField while the accessors use ObservableField<Boolean>, so
   * getFullscreen and getShowptz return it through an unchecked conversion.
   */
  protected ObservableField fullscreen;

  protected ObservableField showPtz;

  /**
   * _localFieldCount sizes the observable slots the base class tracks. The view arguments are
   * positional, so a caller must pass them in exactly this order, or views land in the wrong
   * fields.
   */
  protected PreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView clarity, IconTextView drive, FrameLayout fl, ImageView focusAdd,
      ConstraintLayout focusCl, ImageView focusReduce, AppCompatTextView focusTv,
      ConstraintLayout functionCl, Guideline gl, IconTextView intercomRadio,
      ConstraintLayout mediaPlay, ConstraintLayout mediaPlayLayoutLoding, IconTextView monitor,
      ImageView openList, IconTextView playback, ProgressBar progress, IconTextView ptz,
      PTZPositionView ptzPosition, IconTextView shot, IconTextView smartRlue,
      IconTextView splitScreen, IconTextView talk, TitleViewForStandard title, TextView tv, View v2,
      View v3, IconTextView video, ImageView zoomAdd, ConstraintLayout zoomCl, ImageView zoomReduce,
      AppCompatTextView zoomTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clarity = clarity;
    this.drive = drive;
    this.fl = fl;
    this.focusAdd = focusAdd;
    this.focusCl = focusCl;
    this.focusReduce = focusReduce;
    this.focusTv = focusTv;
    this.functionCl = functionCl;
    this.gl = gl;
    this.intercomRadio = intercomRadio;
    this.mediaPlay = mediaPlay;
    this.mediaPlayLayoutLoding = mediaPlayLayoutLoding;
    this.monitor = monitor;
    this.openList = openList;
    this.playback = playback;
    this.progress = progress;
    this.ptz = ptz;
    this.ptzPosition = ptzPosition;
    this.shot = shot;
    this.smartRlue = smartRlue;
    this.splitScreen = splitScreen;
    this.talk = talk;
    this.title = title;
    this.tv = tv;
    this.v2 = v2;
    this.v3 = v3;
    this.video = video;
    this.zoomAdd = zoomAdd;
    this.zoomCl = zoomCl;
    this.zoomReduce = zoomReduce;
    this.zoomTv = zoomTv;
  }

  /**
   * Abstract: storing the value and refreshing the views is up to the subclass.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return bean;
  }

  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return fullscreen;
  }

  /**
   * The setter and getter are spelled showptz while the field is showPtz; code that calls them
   * must use the method names as written.
   */
  public abstract void setShowptz(@Nullable ObservableField<Boolean> showPtz);

  @Nullable
  public ObservableField<Boolean> getShowptz() {
    return showPtz;
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.preview_layout into parent when attachToParent is true and
    // returns its binding. The cast assumes that binding extends this class.
    return (PreviewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and attachToParent false.
    return (PreviewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preview_layout, null, false, component);
  }

  /**
   * For a view already inflated from preview_layout. Passing the layout id lets ViewDataBinding
   * build the matching binding for that view.
   */
  public static PreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewLayoutBinding)bind(component, view, R.layout.preview_layout);
  }
}
