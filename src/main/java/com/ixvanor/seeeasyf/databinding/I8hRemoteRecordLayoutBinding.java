/*
 * Declares the typed binding for the i8h_remote_record_layout layout. It keeps a final field for
 * each view it names and ten observable holders for values such as pause, full screen, speed, the
 * date parts and the play time. It also offers static inflate and bind entry points. The
 * constructor only stores the view references it is handed, and a subclass finds those views and
 * supplies them. The holder setters are abstract, so listener registration and rebinding happen in
 * the subclass, while the getters here return the stored holder, which stays null until its setter
 * runs.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForMediaPlay;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.i8h.ipconnection.view.I8hPlayLayout2;

/**
 * Callers hold this abstract type. Instances come from inflate or bind, and the protected
 * constructor is reached only through a subclass.
 */
public abstract class I8hRemoteRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dayCl;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ConstraintLayout functionCl;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView landscapeBack;

  @NonNull
  public final ImageView lastMonth;

  @NonNull
  public final ImageView monitorL;

  @NonNull
  public final ImageView monitorLand;

  @NonNull
  public final TextView monthDay;

  @NonNull
  public final ImageView nextMonth;

  /**
   * Its background, like pause2's, follows the pause holder in the subclass's bindings, so it is
   * set as a background and not as an image source.
   */
  @NonNull
  public final AppCompatImageView pause;

  @NonNull
  public final ImageView pause2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView shotL;

  @NonNull
  public final ImageView shotLand;

  @NonNull
  public final ImageView showshot;

  /**
   * speed and speed2 get the same text on every pass that touches speed.
   */
  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speed2;

  @NonNull
  public final ImageView speedAdd;

  @NonNull
  public final ImageView speedAdd2;

  @NonNull
  public final ImageView speedRemove;

  @NonNull
  public final ImageView speedRemove2;

  @NonNull
  public final TimeRuleView2 timeRule;

  @NonNull
  public final TitleViewForMediaPlay title;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final I8hPlayLayout2 video;

  @NonNull
  public final ConstraintLayout videoCl;

  @NonNull
  public final ImageView videoL;

  @NonNull
  public final ImageView videoLand;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final ConstraintLayout videoType;

  /**
   * This and the nine holders below are raw ObservableField references. The typed getters expose
   * them with their element types, and each setter replaces the reference.
   */
  protected ObservableField mPause;

  protected ObservableField mLandfunction;

  protected ObservableField mVideotype;

  /**
   * setShowshot writes this field and getShowshot reads it, even though the spelling differs.
   */
  protected ObservableField mShotshow;

  protected ObservableField mMonth;

  protected ObservableField mFullscreen;

  protected ObservableField mYear;

  protected ObservableField mSpeed;

  protected ObservableField mDay;

  protected ObservableField mVideotime;

  /**
   * Stores each view exactly as passed. _localFieldCount tells ViewDataBinding how many observable
   * slots to track, and the subclass passes 10, one for each holder.
   */
  protected I8hRemoteRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dayCl, ImageView fullScreen, ConstraintLayout functionCl, ImageView im,
      ImageView landscapeBack, ImageView lastMonth, ImageView monitorL, ImageView monitorLand,
      TextView monthDay, ImageView nextMonth, AppCompatImageView pause, ImageView pause2,
      RecyclerView rv, ImageView shotL, ImageView shotLand, ImageView showshot, TextView speed,
      TextView speed2, ImageView speedAdd, ImageView speedAdd2, ImageView speedRemove,
      ImageView speedRemove2, TimeRuleView2 timeRule, TitleViewForMediaPlay title, View v1, View v2,
      I8hPlayLayout2 video, ConstraintLayout videoCl, ImageView videoL, ImageView videoLand,
      TextView videoTime, ConstraintLayout videoType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayCl = dayCl;
    this.fullScreen = fullScreen;
    this.functionCl = functionCl;
    this.im = im;
    this.landscapeBack = landscapeBack;
    this.lastMonth = lastMonth;
    this.monitorL = monitorL;
    this.monitorLand = monitorLand;
    this.monthDay = monthDay;
    this.nextMonth = nextMonth;
    this.pause = pause;
    this.pause2 = pause2;
    this.rv = rv;
    this.shotL = shotL;
    this.shotLand = shotLand;
    this.showshot = showshot;
    this.speed = speed;
    this.speed2 = speed2;
    this.speedAdd = speedAdd;
    this.speedAdd2 = speedAdd2;
    this.speedRemove = speedRemove;
    this.speedRemove2 = speedRemove2;
    this.timeRule = timeRule;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
    this.video = video;
    this.videoCl = videoCl;
    this.videoL = videoL;
    this.videoLand = videoLand;
    this.videoTime = videoTime;
    this.videoType = videoType;
  }

  /**
   * Implementations register the holder for change callbacks and mark the pause views dirty.
   * Passing null drops the old holder, and the views then bind as if the value were false.
   */
  public abstract void setPause(@Nullable ObservableField<Boolean> pause);

  /**
   * Returns null until setPause has been called.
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

  public abstract void setVideotype(@Nullable ObservableField<String> videotype);

  @Nullable
  public ObservableField<String> getVideotype() {
    return mVideotype;
  }

  public abstract void setShowshot(@Nullable ObservableField<Boolean> shotshow);

  @Nullable
  public ObservableField<Boolean> getShowshot() {
    return mShotshow;
  }

  /**
   * The month, year and day holders feed both the date text and the play-time text.
   */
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

  /**
   * Uses the default binding component. The view is inflated with no parent, so it is not attached
   * anywhere.
   */
  @NonNull
  public static I8hRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. The cast relies on the binding
    // made for that layout being of this type.
    return (I8hRemoteRecordLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i8h_remote_record_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static I8hRemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and attachToRoot false.
    return (I8hRemoteRecordLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i8h_remote_record_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static I8hRemoteRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hRemoteRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, or the binding returned will not cast to this type.
    return (I8hRemoteRecordLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_remote_record_layout);
  }
}
