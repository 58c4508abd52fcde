/*
 * Holds the views of a two-option selector title bar: a ConstraintLayout container with a
 * guideline, two selectable text views and two further text views. It also holds two bindable
 * Boolean observable fields, type and Imrightshow. Static factories inflate
 * title_view_for_select_layout or bind an existing view. The setters are abstract so that the
 * subclass decides how a new field is observed and pushed to the views. The getters only return
 * the stored field, which is null until a setter runs.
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
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

public abstract class TitleViewForSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout select;

  @NonNull
  public final AppCompatTextView selectTvLeft;

  @NonNull
  public final AppCompatTextView selectTvRight;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * In TitleViewForSelectLayoutBindingImpl, true highlights selectTvLeft, and false or null
   * highlights selectTvRight.
   */
  @Bindable
  protected ObservableField<Boolean> mType;

  @Bindable
  protected ObservableField<Boolean> mImrightshow;

  /**
   * TitleViewForSelectLayoutBindingImpl passes 2 for _localFieldCount and hands each view over in
   * this parameter order.
   */
  protected TitleViewForSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ConstraintLayout select,
      AppCompatTextView selectTvLeft, AppCompatTextView selectTvRight, AppCompatTextView tvLeft,
      AppCompatTextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.select = select;
    this.selectTvLeft = selectTvLeft;
    this.selectTvRight = selectTvRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public abstract void setType(@Nullable ObservableField<Boolean> type);

  @Nullable
  public ObservableField<Boolean> getType() {
    return mType;
  }

  public abstract void setImrightshow(@Nullable ObservableField<Boolean> Imrightshow);

  @Nullable
  public ObservableField<Boolean> getImrightshow() {
    return mImrightshow;
  }

  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // the layout params.
    return ViewDataBinding.<TitleViewForSelectLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached anywhere.
    return ViewDataBinding.<TitleViewForSelectLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_select_layout, null, false, component);
  }

  public static TitleViewForSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewForSelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of title_view_for_select_layout.
    return (TitleViewForSelectLayoutBinding)bind(component, view, R.layout.title_view_for_select_layout);
  }
}
