/*
 * Declares the bound views and eight variables of the media_play_new_gun_ball_layout playback
 * layout, and provides the inflate and bind entry points for it. The views are handed in once
 * through the constructor and kept in final public fields, so callers reach them directly on the
 * binding. Each variable has an abstract setter for a subclass to implement and a getter that
 * returns the matching protected field. Seven of the variables are ObservableField values holding
 * a Boolean, Integer or String, and one is a DeviceInfoBean. The fields use the raw
 * ObservableField type, and the getters return them with typed signatures.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.ixvanor.seeeasyf.view.PTZPositionView2;

public abstract class MediaPlayNewGunBallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final AppCompatImageView clarityL;

  @NonNull
  public final AppCompatTextView flow;

  @NonNull
  public final AppCompatImageView fullScreen;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final AppCompatImageView ivBallMove;

  @NonNull
  public final AppCompatImageView landscapeBack;

  @NonNull
  public final PTZPositionView2 landscapePtz;

  @NonNull
  public final LinearLayout llBallMove;

  @NonNull
  public final ConstraintLayout mediaPlayCl;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo1;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo2;

  @NonNull
  public final AppCompatImageView monitorL;

  @NonNull
  public final AppCompatTextView operator;

  @NonNull
  public final AppCompatImageView picInPicL;

  @NonNull
  public final AppCompatImageView picInPicL2;

  @NonNull
  public final AppCompatImageView ptzL;

  @NonNull
  public final AppCompatImageView shotL;

  @NonNull
  public final AppCompatImageView showshot;

  @NonNull
  public final AppCompatImageView signal;

  @NonNull
  public final AppCompatImageView talkL;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvRemind;

  @NonNull
  public final ConstraintLayout videoCl;

  @NonNull
  public final AppCompatImageView videoL;

  @NonNull
  public final AppCompatTextView yunService;

  /**
   * These fields back the getters below. They are protected, so only subclasses or code in this
   * package assign them, and they stay null until then.
   */
  protected ObservableField mFullscreen;

  protected ObservableField mPicInPicShow;

  protected ObservableField mLandfunction;

  protected DeviceInfoBean mBean;

  /**
   * Backs getShowshot; it is a different field from the showshot view declared above, which holds
   * an AppCompatImageView.
   */
  protected ObservableField showshotFlag;

  protected ObservableField mSpeed;

  protected ObservableField mPtzShow;

  protected ObservableField mDirvecount;

  /**
   * Stores each view argument in its final field; _localFieldCount goes to ViewDataBinding to size
   * its observable listener slots.
   */
  protected MediaPlayNewGunBallLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomCl, AppCompatImageView clarityL,
      AppCompatTextView flow, AppCompatImageView fullScreen, AppCompatImageView im,
      AppCompatImageView ivBallMove, AppCompatImageView landscapeBack,
      PTZPositionView2 landscapePtz, LinearLayout llBallMove, ConstraintLayout mediaPlayCl,
      NewMediaPlayLayout mediaplaylayoutvideo1, NewMediaPlayLayout mediaplaylayoutvideo2,
      AppCompatImageView monitorL, AppCompatTextView operator, AppCompatImageView picInPicL,
      AppCompatImageView picInPicL2, AppCompatImageView ptzL, AppCompatImageView shotL,
      AppCompatImageView showshot, AppCompatImageView signal, AppCompatImageView talkL,
      ConstraintLayout topCl, AppCompatTextView tv, AppCompatTextView tv2,
      AppCompatTextView tvRemind, ConstraintLayout videoCl, AppCompatImageView videoL,
      AppCompatTextView yunService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCl = bottomCl;
    this.clarityL = clarityL;
    this.flow = flow;
    this.fullScreen = fullScreen;
    this.im = im;
    this.ivBallMove = ivBallMove;
    this.landscapeBack = landscapeBack;
    this.landscapePtz = landscapePtz;
    this.llBallMove = llBallMove;
    this.mediaPlayCl = mediaPlayCl;
    this.mediaplaylayoutvideo1 = mediaplaylayoutvideo1;
    this.mediaplaylayoutvideo2 = mediaplaylayoutvideo2;
    this.monitorL = monitorL;
    this.operator = operator;
    this.picInPicL = picInPicL;
    this.picInPicL2 = picInPicL2;
    this.ptzL = ptzL;
    this.shotL = shotL;
    this.showshot = showshot;
    this.signal = signal;
    this.talkL = talkL;
    this.topCl = topCl;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvRemind = tvRemind;
    this.videoCl = videoCl;
    this.videoL = videoL;
    this.yunService = yunService;
  }

  /**
   * Left to a subclass; getFullscreen returns mFullscreen, declared raw but exposed as a Boolean
   * field.
   */
  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return mFullscreen;
  }

  public abstract void setPicInPicShow(@Nullable ObservableField<Boolean> picInPicShow);

  @Nullable
  public ObservableField<Boolean> getPicInPicShow() {
    return mPicInPicShow;
  }

  public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);

  @Nullable
  public ObservableField<Boolean> getLandfunction() {
    return mLandfunction;
  }

  /**
   * The only variable that is not an ObservableField; getBean returns mBean as stored.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return mBean;
  }

  /**
   * getShowshot returns showshotFlag, not the showshot image view.
   */
  public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);

  @Nullable
  public ObservableField<Boolean> getShowshot() {
    return showshotFlag;
  }

  /**
   * speed holds an Integer and dirvecount holds a String; every other observable variable here
   * holds a Boolean.
   */
  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  public abstract void setPtzShow(@Nullable ObservableField<Boolean> ptzShow);

  @Nullable
  public ObservableField<Boolean> getPtzShow() {
    return mPtzShow;
  }

  public abstract void setDirvecount(@Nullable ObservableField<String> dirvecount);

  @Nullable
  public ObservableField<String> getDirvecount() {
    return mDirvecount;
  }

  @NonNull
  public static MediaPlayNewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component overloads delegate to the deprecated variants below, passing
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaPlayNewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MediaPlayNewGunBallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaPlayNewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates media_play_new_gun_ball_layout and adds it to root when attachToRoot is true;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_play_new_gun_ball_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MediaPlayNewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.media_play_new_gun_ball_layout, null, false, component);
  }

  @Deprecated
  public static MediaPlayNewGunBallLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the base class's result to this
    // type.
    return (MediaPlayNewGunBallLayoutBinding)bind(component, view, R.layout.media_play_new_gun_ball_layout);
  }
}
