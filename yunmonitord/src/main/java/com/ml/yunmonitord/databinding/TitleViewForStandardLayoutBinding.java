/*
 * Holds the views of the standard title bar: a back container, a right-side image, a title
 * TextView and a right-side text view. It also holds four bindable observable fields: the title
 * text, the right-side text, and Boolean flags for showing the right text and the right image.
 * Static factories inflate title_view_for_standard_layout or bind an existing view. The setters
 * are abstract, so a concrete subclass decides how each field is observed and applied. The getters
 * only return the stored field, which is null until its setter runs.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class TitleViewForStandardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final ImageView imRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvRight;

  @Bindable
  protected ObservableField<String> mTitle;

  @Bindable
  protected ObservableField<String> mTvright;

  /**
   * This Boolean field and the one below are wrapped in ObservableField, so a subclass can listen
   * for later set calls as well as for replacement of the whole field.
   */
  @Bindable
  protected ObservableField<Boolean> mTvrightshow;

  @Bindable
  protected ObservableField<Boolean> mImrightshow;

  /**
   * _localFieldCount tells the base class how many observable registration slots to reserve.
   */
  protected TitleViewForStandardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout back, ImageView imRight, TextView title,
      AppCompatTextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.imRight = imRight;
    this.title = title;
    this.tvRight = tvRight;
  }

  public abstract void setTitle(@Nullable ObservableField<String> title);

  @Nullable
  public ObservableField<String> getTitle() {
    return mTitle;
  }

  public abstract void setTvright(@Nullable ObservableField<String> Tvright);

  @Nullable
  public ObservableField<String> getTvright() {
    return mTvright;
  }

  public abstract void setTvrightshow(@Nullable ObservableField<Boolean> Tvrightshow);

  @Nullable
  public ObservableField<Boolean> getTvrightshow() {
    return mTvrightshow;
  }

  public abstract void setImrightshow(@Nullable ObservableField<Boolean> Imrightshow);

  @Nullable
  public ObservableField<Boolean> getImrightshow() {
    return mImrightshow;
  }

  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // the layout params.
    return ViewDataBinding.<TitleViewForStandardLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_standard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<TitleViewForStandardLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_standard_layout, null, false, component);
  }

  public static TitleViewForStandardLayoutBinding bind(@NonNull View view) {
    // Binds the default component in the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewForStandardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of title_view_for_standard_layout.
    return (TitleViewForStandardLayoutBinding)bind(component, view, R.layout.title_view_for_standard_layout);
  }
}
