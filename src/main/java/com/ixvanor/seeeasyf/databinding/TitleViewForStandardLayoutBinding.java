/*
 * Declares the standard title bar binding: four views from the standard title layout and four
 * observable variables. The views are the back container, the right image, the title text and the
 * right text. The variables sit in protected fields for the implementation's setters to fill, and
 * each getter returns its field unchanged, so it is null until the matching setter has run. The
 * static factories inflate or bind the standard title layout, and the overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class TitleViewForStandardLayoutBinding extends ViewDataBinding {

  protected ObservableField<Boolean> imrightshow;

  /**
   * Named titleValue because the TextView field below already uses the name title; setTitle and
   * getTitle are its accessors.
   */
  protected ObservableField<String> titleValue;

  protected ObservableField<String> tvright;

  protected ObservableField<Boolean> tvrightshow;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final ImageView imRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * _localFieldCount sets how many observable slots the implementation has; the view arguments
   * must be this layout's views, in this order.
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

  public abstract void setImrightshow(@Nullable ObservableField<Boolean> imrightshow);

  @Nullable
  public ObservableField<Boolean> getImrightshow() {
    return imrightshow;
  }

  /**
   * Abstract, so an implementation can register the observable and request a rebind; it must store
   * the value in titleValue for getTitle to return it.
   */
  public abstract void setTitle(@Nullable ObservableField<String> title);

  @Nullable
  public ObservableField<String> getTitle() {
    return titleValue;
  }

  public abstract void setTvright(@Nullable ObservableField<String> tvright);

  @Nullable
  public ObservableField<String> getTvright() {
    return tvright;
  }

  public abstract void setTvrightshow(@Nullable ObservableField<Boolean> tvrightshow);

  @Nullable
  public ObservableField<Boolean> getTvrightshow() {
    return tvrightshow;
  }

  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a hierarchy.
    return (TitleViewForStandardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_standard_layout, null, false, component);
  }

  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; root may be null only when
    // attachToRoot is false.
    return (TitleViewForStandardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_standard_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewForStandardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForStandardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from the standard title layout, so that the binding
    // created for it is this type.
    return (TitleViewForStandardLayoutBinding)bind(component, view, R.layout.title_view_for_standard_layout);
  }
}
