/*
 * Binds ball_remote_record_layout. It holds final references to the layout's views, which a
 * subclass looks up once and passes to the constructor. It also holds ten ObservableField
 * variables that callers hand in through abstract setters and read back through getters. Every
 * static inflate and bind method resolves to ViewDataBinding.inflateInternal or bind with this
 * layout's resource id, and the result is cast to this type. Because each variable is an
 * ObservableField holder, a caller can keep the holder it passed in and change the value through
 * set.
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
import com.ixvanor.seeeasyf.view.IconTextView;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout2;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

/**
 * Abstract: the subclass supplies the setters and the binding pass, while this class only stores
 * views and variable holders.
 */
public abstract class BallRemoteRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVideoOperation;

  @NonNull
  public final ConstraintLayout dayCl;

  @NonNull
  public final FrameLayout flS;

  @NonNull
  public final AppCompatImageView fullScreen;

  @NonNull
  public final ConstraintLayout function;

  @NonNull
  public final ConstraintLayout functionCl;

  @NonNull
  public final AppCompatImageView ivPicInPic;

  @NonNull
  public final AppCompatImageView ivPicInPic2;

  @NonNull
  public final AppCompatImageView landscapeBack;

  @NonNull
  public final AppCompatImageView lastMonth;

  @NonNull
  public final IconTextView monitorL;

  @NonNull
  public final AppCompatImageView monitorLand;

  @NonNull
  public final AppCompatTextView monthDay;

  @NonNull
  public final AppCompatImageView nextMonth;

  @NonNull
  public final AppCompatImageView pause;

  @NonNull
  public final AppCompatImageView pause2;

  @NonNull
  public final IconTextView shotL;

  @NonNull
  public final AppCompatImageView shotLand;

  @NonNull
  public final AppCompatImageView showshot;

  @NonNull
  public final AppCompatTextView speed2;

  @NonNull
  public final AppCompatImageView speedAdd2;

  @NonNull
  public final IconTextView speedL;

  @NonNull
  public final AppCompatImageView speedRemove2;

  @NonNull
  public final TimeRuleView2 timeRule;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vBlack;

  @NonNull
  public final View vWhite;

  /**
   * video and video2 have the same type, NewMediaPlayLayout2. They are two separate instances, and
   * each is reached only through its own field.
   */
  @NonNull
  public final NewMediaPlayLayout2 video;

  @NonNull
  public final NewMediaPlayLayout2 video2;

  @NonNull
  public final ConstraintLayout videoCl;

  @NonNull
  public final IconTextView videoL;

  @NonNull
  public final AppCompatImageView videoLand;

  @NonNull
  public final AppCompatImageView videoPause;

  @NonNull
  public final AppCompatTextView videoTime;

  @Bindable
  protected ObservableField<Boolean> mPause;

  @Bindable
  protected ObservableField<Boolean> mLandfunction;

  @Bindable
  protected ObservableField<Boolean> mShowshot;

  /**
   * mMonth, mYear and mDay are separate Integer holders. Nothing in this class ties them together
   * or checks their ranges.
   */
  @Bindable
  protected ObservableField<Integer> mMonth;

  @Bindable
  protected ObservableField<Boolean> mFullscreen;

  @Bindable
  protected ObservableField<Integer> mYear;

  @Bindable
  protected ObservableField<Float> mSpeed;

  @Bindable
  protected ObservableField<Integer> mDay;

  @Bindable
  protected ObservableField<Integer> mVideotime;

  @Bindable
  protected ObservableField<Boolean> mShowBlack;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed-field slots from
   * it. The view arguments are stored without checks in the order received, so any change to the
   * parameter order must be matched by every caller.
   */
  protected BallRemoteRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVideoOperation,
      ConstraintLayout dayCl,
      FrameLayout flS,
      AppCompatImageView fullScreen,
      ConstraintLayout function,
      ConstraintLayout functionCl,
      AppCompatImageView ivPicInPic,
      AppCompatImageView ivPicInPic2,
      AppCompatImageView landscapeBack,
      AppCompatImageView lastMonth,
      IconTextView monitorL,
      AppCompatImageView monitorLand,
      AppCompatTextView monthDay,
      AppCompatImageView nextMonth,
      AppCompatImageView pause,
      AppCompatImageView pause2,
      IconTextView shotL,
      AppCompatImageView shotLand,
      AppCompatImageView showshot,
      AppCompatTextView speed2,
      AppCompatImageView speedAdd2,
      IconTextView speedL,
      AppCompatImageView speedRemove2,
      TimeRuleView2 timeRule,
      View v1,
      View v2,
      View vBlack,
      View vWhite,
      NewMediaPlayLayout2 video,
      NewMediaPlayLayout2 video2,
      ConstraintLayout videoCl,
      IconTextView videoL,
      AppCompatImageView videoLand,
      AppCompatImageView videoPause,
      AppCompatTextView videoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVideoOperation = clVideoOperation;
    this.dayCl = dayCl;
    this.flS = flS;
    this.fullScreen = fullScreen;
    this.function = function;
    this.functionCl = functionCl;
    this.ivPicInPic = ivPicInPic;
    this.ivPicInPic2 = ivPicInPic2;
    this.landscapeBack = landscapeBack;
    this.lastMonth = lastMonth;
    this.monitorL = monitorL;
    this.monitorLand = monitorLand;
    this.monthDay = monthDay;
    this.nextMonth = nextMonth;
    this.pause = pause;
    this.pause2 = pause2;
    this.shotL = shotL;
    this.shotLand = shotLand;
    this.showshot = showshot;
    this.speed2 = speed2;
    this.speedAdd2 = speedAdd2;
    this.speedL = speedL;
    this.speedRemove2 = speedRemove2;
    this.timeRule = timeRule;
    this.v1 = v1;
    this.v2 = v2;
    this.vBlack = vBlack;
    this.vWhite = vWhite;
    this.video = video;
    this.video2 = video2;
    this.videoCl = videoCl;
    this.videoL = videoL;
    this.videoLand = videoLand;
    this.videoPause = videoPause;
    this.videoTime = videoTime;
  }

  /**
   * Abstract, so the concrete binding decides how storing a new holder schedules a rebind. A null
   * argument is allowed.
   */
  public abstract void setPause(@Nullable ObservableField<Boolean> pause);

  /**
   * Returns the holder itself, not its value. Read the Boolean with get, which may itself return
   * null.
   */
  @Nullable
  public ObservableField<Boolean> getPause() {
    return mPause;
  }

  public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);

  @Nullable
  public ObservableField<Boolean> getLandfunction() {
    return mLandfunction;
  }

  public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);

  @Nullable
  public ObservableField<Boolean> getShowshot() {
    return mShowshot;
  }

  public abstract void setMonth(@Nullable ObservableField<Integer> month);

  @Nullable
  public ObservableField<Integer> getMonth() {
    return mMonth;
  }

  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return mFullscreen;
  }

  public abstract void setYear(@Nullable ObservableField<Integer> year);

  @Nullable
  public ObservableField<Integer> getYear() {
    return mYear;
  }

  public abstract void setSpeed(@Nullable ObservableField<Float> speed);

  @Nullable
  public ObservableField<Float> getSpeed() {
    return mSpeed;
  }

  public abstract void setDay(@Nullable ObservableField<Integer> day);

  @Nullable
  public ObservableField<Integer> getDay() {
    return mDay;
  }

  public abstract void setVideotime(@Nullable ObservableField<Integer> videotime);

  @Nullable
  public ObservableField<Integer> getVideotime() {
    return mVideotime;
  }

  public abstract void setShowBlack(@Nullable ObservableField<Boolean> showBlack);

  @Nullable
  public ObservableField<Boolean> getShowBlack() {
    return mShowBlack;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() to the four-argument overload. That value is null
   * unless a default component was set.
   */
  @NonNull
  public static BallRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static BallRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ball_remote_record_layout through DataBindingUtil and
    // returns its binding, typed here by the generic argument.
    return ViewDataBinding.<BallRemoteRecordLayoutBinding>inflateInternal(inflater, R.layout.ball_remote_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BallRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root view comes back detached, and its layout
   * attributes get no parent LayoutParams until it is added somewhere.
   */
  @NonNull
  @Deprecated
  public static BallRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BallRemoteRecordLayoutBinding>inflateInternal(inflater, R.layout.ball_remote_record_layout, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout, using the default component.
   */
  public static BallRemoteRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BallRemoteRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through ViewDataBinding.bind with this layout's id and casts the result
    // to this type.
    return (BallRemoteRecordLayoutBinding)bind(component, view, R.layout.ball_remote_record_layout);
  }
}
