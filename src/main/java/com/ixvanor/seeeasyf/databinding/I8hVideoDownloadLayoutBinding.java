/*
 * Binds a download screen layout to four observable fields: a status text, a button label, a
 * progress text and a flag that switches the screen between progress mode and image mode.
 * Instances come from the inflate or bind overloads, which all use this screen's layout resource.
 * The concrete subclass registers each observable field passed to a setter and rewrites the
 * matching views whenever that field changes. Besides the bound views, this class exposes the
 * timing rows, their labels and images, and the title view so that callers can wire them up
 * directly.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.CircleProgressView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Each setter is abstract because the subclass must also register the observable and schedule a
 * rebind. The getters here only return the stored field references.
 */
@SuppressWarnings("unchecked")
public abstract class I8hVideoDownloadLayoutBinding extends ViewDataBinding {
  /**
   * circle, ivImg, progress, status and tvDownload are the views the subclass changes from the
   * observable fields. The rest are only located by id and handed out here.
   */
  @NonNull
  public final CircleProgressView circle;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clTiming;

  @NonNull
  public final TextView drop1;

  @NonNull
  public final TextView drop2;

  @NonNull
  public final TextView drop3;

  @NonNull
  public final TextView drop4;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView progress;

  @NonNull
  public final TextView start1;

  @NonNull
  public final TextView start2;

  @NonNull
  public final TextView start3;

  @NonNull
  public final TextView startTv1;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final TextView stop1;

  @NonNull
  public final TextView stop2;

  @NonNull
  public final TextView stop3;

  @NonNull
  public final TextView stopTv1;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tvDownload;

  /**
   * These hold the observable fields most recently passed to the setters, and each one may be
   * null. The subclass reads them during a binding pass, calling get() on each field instead of
   * holding a copy of its value.
   */
  protected ObservableField<String> mStatus;

  protected ObservableField<String> mBtStr;

  /**
   * A null field, or a field whose value is null, is treated by the subclass as false, which puts
   * the screen in image mode rather than progress mode.
   */
  protected ObservableField<Boolean> mShowProgress;

  protected ObservableField<String> mProgress;

  protected I8hVideoDownloadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circle, ConstraintLayout clProgress, ConstraintLayout clTiming,
      TextView drop1, TextView drop2, TextView drop3, TextView drop4, FrameLayout fl, ImageView im1,
      ImageView im2, AppCompatImageView ivImg, AppCompatTextView progress, TextView start1,
      TextView start2, TextView start3, TextView startTv1, AppCompatTextView status, TextView stop1,
      TextView stop2, TextView stop3, TextView stopTv1, ConstraintLayout time1,
      ConstraintLayout time2, TitleViewForStandard title, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.clProgress = clProgress;
    this.clTiming = clTiming;
    this.drop1 = drop1;
    this.drop2 = drop2;
    this.drop3 = drop3;
    this.drop4 = drop4;
    this.fl = fl;
    this.im1 = im1;
    this.im2 = im2;
    this.ivImg = ivImg;
    this.progress = progress;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.startTv1 = startTv1;
    this.status = status;
    this.stop1 = stop1;
    this.stop2 = stop2;
    this.stop3 = stop3;
    this.stopTv1 = stopTv1;
    this.time1 = time1;
    this.time2 = time2;
    this.title = title;
    this.tvDownload = tvDownload;
  }

  /**
   * Implementations must register the field so that later set() calls on it refresh the status
   * text without calling this setter again.
   */
  public abstract void setStatus(@Nullable ObservableField<String> status);

  @Nullable
  public ObservableField<String> getStatus() {
    // Returns the field object itself, so callers can update the status text by setting a value on
    // it.
    return mStatus;
  }

  public abstract void setBtStr(@Nullable ObservableField<String> btStr);

  @Nullable
  public ObservableField<String> getBtStr() {
    return mBtStr;
  }

  public abstract void setShowProgress(@Nullable ObservableField<Boolean> showProgress);

  @Nullable
  public ObservableField<Boolean> getShowProgress() {
    // Returns the flag field last passed to setShowProgress, or null if none has been set.
    return mShowProgress;
  }

  public abstract void setProgress(@Nullable ObservableField<String> progress);

  @Nullable
  public ObservableField<String> getProgress() {
    return mProgress;
  }

  @NonNull
  public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a binding whose root has no parent, so the caller must attach the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use DataBindingUtil with a non-null DataBindingComponent
   */
  @Deprecated
  @NonNull
  public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with this screen's layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.i8h_video_download_layout, root, attachToRoot, component);
  }

  /**
   * This version is deprecated. Use DataBindingUtil with a non-null DataBindingComponent
   */
  @Deprecated
  @NonNull
  public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.i8h_video_download_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this screen's layout instead of inflating a new
   * one.
   */
  public static I8hVideoDownloadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use DataBindingUtil with a non-null DataBindingComponent
   */
  @Deprecated
  public static I8hVideoDownloadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the layout named here.
    return (I8hVideoDownloadLayoutBinding)bind(component, view, R.layout.i8h_video_download_layout);
  }
}
