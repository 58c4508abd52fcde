/*
 * Declares the view references of the video playback layout and six observable inputs that drive
 * it: a reset flag, channel name, video time, offline flag, progress flag and error text. Concrete
 * subclasses receive the views already cast from the mapped layout and must implement the six
 * setters. The getters return whatever field the last setter stored. The static inflate and bind
 * overloads all go through ViewDataBinding with R.layout.play_video_new_layout, and the overloads
 * without a component use DataBindingUtil's default one.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.ml.yunmonitord.R;

public abstract class PlayVideoNewLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so callers may keep these
   * references for the life of the binding.
   */
  @NonNull
  public final TextView channelName;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout playVideoRoot;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView ptzDirectionDown;

  @NonNull
  public final ImageView ptzDirectionLeft;

  @NonNull
  public final ImageView ptzDirectionLeftDown;

  @NonNull
  public final ImageView ptzDirectionLeftUp;

  @NonNull
  public final ImageView ptzDirectionRight;

  @NonNull
  public final ImageView ptzDirectionRightDown;

  @NonNull
  public final ImageView ptzDirectionRightUp;

  @NonNull
  public final ImageView ptzDirectionUp;

  @NonNull
  public final TextView record;

  @NonNull
  public final ZoomableTextureView textureview;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ConstraintLayout videoOffline;

  @NonNull
  public final TextView videoOffline2;

  @NonNull
  public final ImageView videoReset;

  @NonNull
  public final TextView viewHelp;

  /**
   * Each ObservableField below stays null until its setter is called, and the getters return
   * exactly what was stored.
   */
  @Bindable
  protected ObservableField<Boolean> mVideoReset;

  @Bindable
  protected ObservableField<String> mChannelName;

  @Bindable
  protected ObservableField<String> mVideoTime;

  @Bindable
  protected ObservableField<Boolean> mOffLine;

  @Bindable
  protected ObservableField<Boolean> mShowProgressbar;

  @Bindable
  protected ObservableField<String> mError;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the views
   * must arrive in this parameter order, because each one is assigned to the field of the same
   * name.
   */
  protected PlayVideoNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelName, Guideline gl, ConstraintLayout playVideoRoot,
      ProgressBar progressbar, ImageView ptzDirectionDown, ImageView ptzDirectionLeft,
      ImageView ptzDirectionLeftDown, ImageView ptzDirectionLeftUp,
      ImageView ptzDirectionRight, ImageView ptzDirectionRightDown,
      ImageView ptzDirectionRightUp, ImageView ptzDirectionUp, TextView record,
      ZoomableTextureView textureview, TextView tv, ConstraintLayout videoOffline,
      TextView videoOffline2, ImageView videoReset, TextView viewHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
    this.gl = gl;
    this.playVideoRoot = playVideoRoot;
    this.progressbar = progressbar;
    this.ptzDirectionDown = ptzDirectionDown;
    this.ptzDirectionLeft = ptzDirectionLeft;
    this.ptzDirectionLeftDown = ptzDirectionLeftDown;
    this.ptzDirectionLeftUp = ptzDirectionLeftUp;
    this.ptzDirectionRight = ptzDirectionRight;
    this.ptzDirectionRightDown = ptzDirectionRightDown;
    this.ptzDirectionRightUp = ptzDirectionRightUp;
    this.ptzDirectionUp = ptzDirectionUp;
    this.record = record;
    this.textureview = textureview;
    this.tv = tv;
    this.videoOffline = videoOffline;
    this.videoOffline2 = videoOffline2;
    this.videoReset = videoReset;
    this.viewHelp = viewHelp;
  }

  /**
   * The setter replaces the whole ObservableField; later value changes inside that field reach the
   * views only if the implementation registers for them.
   */
  public abstract void setVideoReset(@Nullable ObservableField<Boolean> videoReset);

  @Nullable
  public ObservableField<String> getVideoTime() {
    return mVideoTime;
  }

  public abstract void setChannelName(@Nullable ObservableField<String> channelName);

  @Nullable
  public ObservableField<String> getChannelName() {
    return mChannelName;
  }

  public abstract void setVideoTime(@Nullable ObservableField<String> videoTime);

  @Nullable
  public ObservableField<String> getError() {
    return mError;
  }

  public abstract void setShowProgressbar(@Nullable ObservableField<Boolean> showProgressbar);

  @Nullable
  public ObservableField<Boolean> getShowProgressbar() {
    return mShowProgressbar;
  }

  public abstract void setOffLine(@Nullable ObservableField<Boolean> offLine);

  @Nullable
  public ObservableField<Boolean> getOffLine() {
    return mOffLine;
  }

  public abstract void setError(@Nullable ObservableField<String> error);

  @Nullable
  public ObservableField<Boolean> getVideoReset() {
    return mVideoReset;
  }

  /**
   * Inflates the layout under an optional parent; with attachToRoot false the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is handed to inflateInternal and used for this binding's adapters
   * instead of the default component.
   */
  @Deprecated
  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayVideoNewLayoutBinding>inflateInternal(inflater, R.layout.play_video_new_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and no parent layout parameters apply.
   */
  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayVideoNewLayoutBinding>inflateInternal(inflater, R.layout.play_video_new_layout, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout; the cast assumes the view was inflated from
   * play_video_new_layout.
   */
  public static PlayVideoNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayVideoNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view from another layout cannot be returned silently
    // as this binding.
    return (PlayVideoNewLayoutBinding)bind(component, view, R.layout.play_video_new_layout);
  }
}
