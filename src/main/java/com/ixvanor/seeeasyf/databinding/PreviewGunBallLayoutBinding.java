/*
 * Abstract binding for preview_gun_ball_layout. It holds final references to twenty-four views and
 * declares two ObservableField<Boolean> inputs, mFullscreen and mShowPtz. Instances come from the
 * static inflate methods, which build the layout, or from bind, which wraps an already inflated
 * view. A subclass supplies the views to the constructor and implements the two abstract setters
 * that decide how the inputs reach the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.IconTextView;
import com.ixvanor.seeeasyf.view.PTZPositionView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class PreviewGunBallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewForStandard title;

  /**
   * calibration is one of ten IconTextView fields, along with clarity, drive, monitor, playback,
   * ptz, shot, smartRlue, talk and video.
   */
  @NonNull
  public final IconTextView calibration;

  /**
   * clPtz is a ConstraintLayout, separate from the ptz IconTextView and from the PTZPositionView
   * held in ptzPosition.
   */
  @NonNull
  public final ConstraintLayout clPtz;

  @NonNull
  public final IconTextView clarity;

  @NonNull
  public final IconTextView drive;

  @NonNull
  public final FrameLayout fl;

  /**
   * focusAdd, focusReduce, zoomAdd, zoomReduce, ivClose and openList are all plain ImageView
   * instances.
   */
  @NonNull
  public final ImageView focusAdd;

  @NonNull
  public final ImageView focusReduce;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView ivClose;

  /**
   * mediaPlay and mediaPlayLayoutLoding are both ConstraintLayout containers with separate
   * references.
   */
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
  public final IconTextView ptz;

  @NonNull
  public final PTZPositionView ptzPosition;

  @NonNull
  public final IconTextView shot;

  @NonNull
  public final IconTextView smartRlue;

  @NonNull
  public final IconTextView talk;

  @NonNull
  public final IconTextView video;

  @NonNull
  public final ImageView zoomAdd;

  @NonNull
  public final ImageView zoomReduce;

  /**
   * The field itself may be null, or it may hold null, so code reading get() must check before
   * unboxing the Boolean.
   */
  @Bindable
  protected ObservableField<Boolean> mFullscreen;

  @Bindable
  protected ObservableField<Boolean> mShowPtz;

  /**
   * Several parameters share IconTextView or ImageView, so swapped arguments still compile and
   * store the wrong view in a field. The order must match exactly.
   */
  protected PreviewGunBallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForStandard title,
      IconTextView calibration,
      ConstraintLayout clPtz,
      IconTextView clarity,
      IconTextView drive,
      FrameLayout fl,
      ImageView focusAdd,
      ImageView focusReduce,
      Guideline gl,
      Guideline gl2,
      ImageView ivClose,
      ConstraintLayout mediaPlay,
      ConstraintLayout mediaPlayLayoutLoding,
      IconTextView monitor,
      ImageView openList,
      IconTextView playback,
      IconTextView ptz,
      PTZPositionView ptzPosition,
      IconTextView shot,
      IconTextView smartRlue,
      IconTextView talk,
      IconTextView video,
      ImageView zoomAdd,
      ImageView zoomReduce) {
    // _localFieldCount sizes the listener slots ViewDataBinding keeps for observable inputs.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.calibration = calibration;
    this.clPtz = clPtz;
    this.clarity = clarity;
    this.drive = drive;
    this.fl = fl;
    this.focusAdd = focusAdd;
    this.focusReduce = focusReduce;
    this.gl = gl;
    this.gl2 = gl2;
    this.ivClose = ivClose;
    this.mediaPlay = mediaPlay;
    this.mediaPlayLayoutLoding = mediaPlayLayoutLoding;
    this.monitor = monitor;
    this.openList = openList;
    this.playback = playback;
    this.ptz = ptz;
    this.ptzPosition = ptzPosition;
    this.shot = shot;
    this.smartRlue = smartRlue;
    this.talk = talk;
    this.video = video;
    this.zoomAdd = zoomAdd;
    this.zoomReduce = zoomReduce;
  }

  /**
   * Abstract so the implementation can register a listener on the new field and schedule a rebind;
   * getFullscreen only returns the stored reference.
   */
  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return mFullscreen;
  }

  /**
   * Same pattern as setFullscreen: the implementation stores the field, and getShowPtz returns it
   * unchanged, null included.
   */
  public abstract void setShowPtz(@Nullable ObservableField<Boolean> showPtz);

  @Nullable
  public ObservableField<Boolean> getShowPtz() {
    return mShowPtz;
  }

  @NonNull
  public static PreviewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, null unless one was set for the whole app, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<PreviewGunBallLayoutBinding>inflateInternal(inflater, R.layout.preview_gun_ball_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root lacks layout parameters until a caller adds it to a
    // container.
    return ViewDataBinding.<PreviewGunBallLayoutBinding>inflateInternal(inflater, R.layout.preview_gun_ball_layout, null, false, component);
  }

  public static PreviewGunBallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewGunBallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from preview_gun_ball_layout.
    return (PreviewGunBallLayoutBinding)bind(component, view, R.layout.preview_gun_ball_layout);
  }
}
