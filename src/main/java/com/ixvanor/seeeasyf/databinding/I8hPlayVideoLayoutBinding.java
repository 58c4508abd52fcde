/*
 * Defines the typed binding for the i8h_play_video_layout layout, holding seven observable
 * variables (three String and four Boolean fields) and fifteen child views. The views include a
 * root ConstraintLayout, a progress bar, eight ptzDirection image views and a ZoomableTextureView.
 * Callers build a binding through the static inflate or bind factories, pass observable fields to
 * the setters and then change the field values. The setters are abstract, so the concrete subclass
 * decides how each value affects the views, while the getters only return the stored field.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class I8hPlayVideoLayoutBinding extends ViewDataBinding {
 
  /**
   * Each variable field starts as null and is written only by a subclass setter, so every getter
   * below can return null until that setter runs.
   */
  protected androidx.databinding.ObservableField<java.lang.String> videoTimeText;
  protected androidx.databinding.ObservableField<java.lang.String> channelNameText;
  protected androidx.databinding.ObservableField<java.lang.String> errorText;
  /**
   * The four Boolean fields can also hold null inside a non-null ObservableField, so code that
   * reads them must unbox them with care.
   */
  protected androidx.databinding.ObservableField<java.lang.Boolean> showProgressbarState;
  protected androidx.databinding.ObservableField<java.lang.Boolean> offLineState;
  protected androidx.databinding.ObservableField<java.lang.Boolean> videoResetState;
  protected androidx.databinding.ObservableField<java.lang.Boolean> videoPauseState;

  /**
   * Takes every child view already found in the inflated hierarchy, so this class never searches
   * for views itself. The local field count tells the base class how many observable slots to
   * track.
   */
  protected I8hPlayVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatTextView I8hPlayVideoLayoutBindingchannelName
      , androidx.constraintlayout.widget.ConstraintLayout I8hPlayVideoLayoutBindingplayVideoRoot
      , android.widget.ProgressBar I8hPlayVideoLayoutBindingprogressbar
      , androidx.appcompat.widget.AppCompatImageView I8hPlayVideoLayoutBindingptzDirectionDown
      , androidx.appcompat.widget.AppCompatImageView I8hPlayVideoLayoutBindingptzDirectionLeft
      , androidx.appcompat.widget.AppCompatImageView I8hPlayVideoLayoutBindingptzDirectionLeftDown
      , androidx.appcompat.widget.AppCompatImageView I8hPlayVideoLayoutBindingptzDirectionLeftUp
      , androidx.appcompat.widget.AppCompatImageView I8hPlayVideoLayoutBindingptzDirectionRight
      , androidx.appcompat.widget.AppCompatImageView I8hPlayVideoLayoutBindingptzDirectionRightDown
      , androidx.appcompat.widget.AppCompatImageView I8hPlayVideoLayoutBindingptzDirectionRightUp
      , androidx.appcompat.widget.AppCompatImageView I8hPlayVideoLayoutBindingptzDirectionUp
      , androidx.appcompat.widget.AppCompatTextView I8hPlayVideoLayoutBindingrecord
      , com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView I8hPlayVideoLayoutBindingtextureview
      , androidx.appcompat.widget.AppCompatTextView I8hPlayVideoLayoutBindingtv
      , androidx.appcompat.widget.AppCompatImageView I8hPlayVideoLayoutBindingvideoReset
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigns the channelName view field; the channelName variable is held separately in
    // channelNameText and read through getChannelName.
    this.channelName = I8hPlayVideoLayoutBindingchannelName;
    this.playVideoRoot = I8hPlayVideoLayoutBindingplayVideoRoot;
    this.progressbar = I8hPlayVideoLayoutBindingprogressbar;
    this.ptzDirectionDown = I8hPlayVideoLayoutBindingptzDirectionDown;
    this.ptzDirectionLeft = I8hPlayVideoLayoutBindingptzDirectionLeft;
    this.ptzDirectionLeftDown = I8hPlayVideoLayoutBindingptzDirectionLeftDown;
    this.ptzDirectionLeftUp = I8hPlayVideoLayoutBindingptzDirectionLeftUp;
    this.ptzDirectionRight = I8hPlayVideoLayoutBindingptzDirectionRight;
    this.ptzDirectionRightDown = I8hPlayVideoLayoutBindingptzDirectionRightDown;
    this.ptzDirectionRightUp = I8hPlayVideoLayoutBindingptzDirectionRightUp;
    this.ptzDirectionUp = I8hPlayVideoLayoutBindingptzDirectionUp;
    this.record = I8hPlayVideoLayoutBindingrecord;
    this.textureview = I8hPlayVideoLayoutBindingtextureview;
    this.tv = I8hPlayVideoLayoutBindingtv;
    // videoReset here is the image view, while the Boolean variable with the same name sits in
    // videoResetState behind getVideoReset.
    this.videoReset = I8hPlayVideoLayoutBindingvideoReset;
  }
  /**
   * Each setter takes an ObservableField and not a plain value, so the views can follow later
   * changes to the field without the setter being called again.
   */
  public abstract void setChannelName(@Nullable androidx.databinding.ObservableField<java.lang.String> channelNameText);
  public abstract void setError(@Nullable androidx.databinding.ObservableField<java.lang.String> errorText);
  public abstract void setOffLine(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> offLineState);
  public abstract void setShowProgressbar(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> showProgressbarState);
  public abstract void setVideoPause(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> videoPauseState);
  public abstract void setVideoReset(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> videoResetState);
  /**
   * Accepts null, which clears the variable.
   */
  public abstract void setVideoTime(@Nullable androidx.databinding.ObservableField<java.lang.String> videoTimeText);
  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getVideoTime() {return videoTimeText;}
  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getChannelName() {return channelNameText;}
  @Nullable
  public androidx.databinding.ObservableField<java.lang.String> getError() {return errorText;}
  @Nullable
  public androidx.databinding.ObservableField<java.lang.Boolean> getShowProgressbar() {return showProgressbarState;}
  @Nullable
  public androidx.databinding.ObservableField<java.lang.Boolean> getOffLine() {return offLineState;}
  @Nullable
  public androidx.databinding.ObservableField<java.lang.Boolean> getVideoReset() {return videoResetState;}
  @Nullable
  public androidx.databinding.ObservableField<java.lang.Boolean> getVideoPause() {return videoPauseState;}
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView channelName;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout playVideoRoot;
  @NonNull
  public final android.widget.ProgressBar progressbar;
  /**
   * The eight ptzDirection image views are exposed only as fields, and none of the shown setters
   * refers to them.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ptzDirectionDown;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ptzDirectionLeft;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ptzDirectionLeftDown;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ptzDirectionLeftUp;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ptzDirectionRight;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ptzDirectionRightDown;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ptzDirectionRightUp;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ptzDirectionUp;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView record;
  @NonNull
  public final com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView textureview;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tv;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView videoReset;
  @NonNull
  public static I8hPlayVideoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may itself be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hPlayVideoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static I8hPlayVideoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the library maps this layout resource to this binding type.
    return (I8hPlayVideoLayoutBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.i8h_play_video_layout, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static I8hPlayVideoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return (I8hPlayVideoLayoutBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.i8h_play_video_layout, null, false, component);
  }
  public static I8hPlayVideoLayoutBinding bind(@NonNull android.view.View view) {
    // Binds to an already inflated view instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static I8hPlayVideoLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Looks up the existing hierarchy under view by the same layout resource id that inflate uses.
    return (I8hPlayVideoLayoutBinding)bind(component, view, com.ixvanor.seeeasyf.R.layout.i8h_play_video_layout);
  }
}
