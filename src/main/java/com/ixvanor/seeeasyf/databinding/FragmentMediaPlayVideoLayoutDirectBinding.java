/*
 * Binds the views of one media-playback screen layout to a set of observable fields. The
 * observable fields cover the date (day, month, year), the playback state (pause, speed, video
 * time, video type) and the display toggles (fullscreen, landscape functions, screenshot). The
 * static factories inflate the layout or attach to an existing view and return this type. The
 * caller then passes ObservableField instances through the abstract setters, which a concrete
 * subclass implements. The getters hand back whichever instance was last stored in the matching
 * protected field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForMediaPlay;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.i8h.ipconnection.view.PlayLayout4Direct;

/**
 * Suppresses unchecked warnings from the generic inflate and bind calls below.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentMediaPlayVideoLayoutDirectBinding extends ViewDataBinding {
  /**
   * Returns the current mDay reference as it stands, which is null until an ObservableField has
   * been stored there.
   */
  @Nullable
  public ObservableField<Integer> getDay() {
    return mDay;
  }

  /**
   * Abstract, so the concrete binding decides how the field is stored and which views refresh when
   * its value changes; passing null is allowed by the annotation.
   */
  public abstract void setDay(@Nullable ObservableField<Integer> day);

  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return mFullscreen;
  }

  /**
   * Same contract as setDay: the subclass stores the field and reacts to its changes.
   */
  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  @Nullable
  public ObservableField<Boolean> getLandfunction() {
    return mLandfunction;
  }

  public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);

  @Nullable
  public ObservableField<Integer> getMonth() {
    return mMonth;
  }

  public abstract void setMonth(@Nullable ObservableField<Integer> month);

  @Nullable
  public ObservableField<Boolean> getPause() {
    return mPause;
  }

  public abstract void setPause(@Nullable ObservableField<Boolean> pause);

  @Nullable
  public ObservableField<Boolean> getShowshot() {
    return mShowshot;
  }

  public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getVideotime() {
    return mVideotime;
  }

  public abstract void setVideotime(@Nullable ObservableField<Integer> videotime);

  @Nullable
  public ObservableField<String> getVideotype() {
    return mVideotype;
  }

  public abstract void setVideotype(@Nullable ObservableField<String> videotype);

  @Nullable
  public ObservableField<Integer> getYear() {
    return mYear;
  }

  public abstract void setYear(@Nullable ObservableField<Integer> year);

  /**
   * Each view field is final, set once in the constructor and marked NonNull, so callers may use
   * it directly after inflate or bind returns.
   */
  @NonNull
  public final ConstraintLayout dayCl;

  @NonNull
  public final ImageView download;

  @NonNull
  public final FrameLayout fl;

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
  public final PlayLayout4Direct video;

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
   * Protected so the concrete subclass can store the fields passed to the setters; the public
   * getters read these fields.
   */
  @Nullable
  protected ObservableField<Integer> mDay;

  @Nullable
  protected ObservableField<Boolean> mFullscreen;

  @Nullable
  protected ObservableField<Boolean> mLandfunction;

  @Nullable
  protected ObservableField<Integer> mMonth;

  @Nullable
  protected ObservableField<Boolean> mPause;

  @Nullable
  protected ObservableField<Boolean> mShowshot;

  @Nullable
  protected ObservableField<Integer> mSpeed;

  @Nullable
  protected ObservableField<Integer> mVideotime;

  @Nullable
  protected ObservableField<String> mVideotype;

  @Nullable
  protected ObservableField<Integer> mYear;

  /**
   * Receives every view already resolved from the inflated hierarchy, in the same order as the
   * field list, and keeps them as-is.
   */
  protected FragmentMediaPlayVideoLayoutDirectBinding(Object component, View root, int localFieldCount,
      ConstraintLayout dayCl, ImageView download, FrameLayout fl, ImageView fullScreen,
      ConstraintLayout functionCl, ImageView im, ImageView landscapeBack, ImageView lastMonth,
      ImageView monitorL, ImageView monitorLand, TextView monthDay, ImageView nextMonth,
      AppCompatImageView pause, ImageView pause2, RecyclerView rv, ImageView shotL, ImageView shotLand,
      ImageView showshot, TextView speed, TextView speed2, ImageView speedAdd, ImageView speedAdd2,
      ImageView speedRemove, ImageView speedRemove2, TimeRuleView2 timeRule, TitleViewForMediaPlay title,
      View v1, View v2, PlayLayout4Direct video, ConstraintLayout videoCl, ImageView videoL,
      ImageView videoLand, TextView videoTime, ConstraintLayout videoType) {
    // The base class receives localFieldCount, the number of observable fields it tracks for
    // change callbacks; this call must come before the field assignments.
    super(component, root, localFieldCount);
    this.dayCl = dayCl;
    this.download = download;
    this.fl = fl;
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

  @NonNull
  public static FragmentMediaPlayVideoLayoutDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false by delegating to the two-argument overload,
    // using the default binding component set in DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMediaPlayVideoLayoutDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload, so every inflate path
    // ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMediaPlayVideoLayoutDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding; when attachToRoot is
    // true the new root view is added to root, and when root is null nothing is attached.
    return ViewDataBinding.<FragmentMediaPlayVideoLayoutDirectBinding>inflateInternal(inflater, R.layout.fragment_media_play_video_layout_direct, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMediaPlayVideoLayoutDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is returned detached for
    // the caller to place.
    return ViewDataBinding.<FragmentMediaPlayVideoLayoutDirectBinding>inflateInternal(inflater, R.layout.fragment_media_play_video_layout_direct, null, false, component);
  }

  /**
   * Use this when the layout's views already exist, for example when they were inflated elsewhere;
   * no new views are created.
   */
  public static FragmentMediaPlayVideoLayoutDirectBinding bind(@NonNull View view) {
    // Delegates with the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaPlayVideoLayoutDirectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the given layout id, so the cast is needed
    // to expose the typed view fields and setters.
    return (FragmentMediaPlayVideoLayoutDirectBinding)bind(component, view, R.layout.fragment_media_play_video_layout_direct);
  }
}
