/*
 * Declares the select title bar binding: six views from the select title layout, two observable
 * boolean variables, and static factories that inflate or bind that layout. Each getter returns
 * the protected field that the implementation's setter stores, so it gives null until that setter
 * has run. Overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class TitleViewForSelectLayoutBinding extends ViewDataBinding {

  protected ObservableField<Boolean> imrightshow;

  /**
   * In the implementation, true highlights the left select text view and false or null highlights
   * the right one.
   */
  protected ObservableField<Boolean> type;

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
   * The view arguments come from the implementation's slots: the two select texts from 1 and 2,
   * select from 3, the guideline from 4, tvRight from 5 and tvLeft from 6.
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

  public abstract void setImrightshow(@Nullable ObservableField<Boolean> imrightshow);

  @Nullable
  public ObservableField<Boolean> getImrightshow() {
    return imrightshow;
  }

  /**
   * In the implementation, this setter observes the field, so a later set() on it restyles the
   * selector without calling the setter again.
   */
  public abstract void setType(@Nullable ObservableField<Boolean> type);

  @Nullable
  public ObservableField<Boolean> getType() {
    return type;
  }

  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a hierarchy itself.
    return (TitleViewForSelectLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_select_layout, null, false, component);
  }

  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; root may be null only when
    // attachToRoot is false.
    return (TitleViewForSelectLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_select_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleViewForSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast holds only when the view comes from the select title
    // layout.
    return (TitleViewForSelectLayoutBinding)bind(component, view, R.layout.title_view_for_select_layout);
  }
}
