/*
 * Abstract binding for stay_add_item_layout that exposes its ten views as final fields, plus two
 * variables: a StayAddBean and an observable String named time. Subclasses implement both setters.
 * The static bind and inflate overloads resolve to this layout resource, fill in the default
 * binding component when none is passed, and cast the result to this type.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.StayAddBean;

public abstract class StayAddItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * In the subclass, the bean supplies the name and time texts; null until setBean is called.
   */
  protected StayAddBean bean;

  /**
   * Stored raw; getTime returns the same object typed as ObservableField<String>.
   */
  protected ObservableField time;

  /**
   * Each view comes in already cast from the subclass's slot array; _localFieldCount is the number
   * of observables the subclass registers.
   */
  protected StayAddItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clState, AppCompatImageView ivClose, AppCompatImageView ivIcon,
      AppCompatImageView ivInfo, AppCompatImageView ivState, AppCompatImageView ivTime,
      ConstraintLayout root, AppCompatTextView tvName, AppCompatTextView tvState,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clState = clState;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.ivState = ivState;
    this.ivTime = ivTime;
    this.root = root;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  public static StayAddItemLayoutBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StayAddItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view under the layout id and narrows it to this type.
    return (StayAddItemLayoutBinding)bind(component, view, R.layout.stay_add_item_layout);
  }

  @NonNull
  public static StayAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StayAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StayAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // new view is added to root.
    return (StayAddItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stay_add_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StayAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view itself.
    return (StayAddItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stay_add_item_layout, null, false, component);
  }

  @Nullable
  public StayAddBean getBean() {
    // Returns the last value given to setBean, which may be null.
    return bean;
  }

  @Nullable
  public ObservableField<String> getTime() {
    // Returns the last value given to setTime, which may be null.
    return time;
  }

  public abstract void setBean(@Nullable StayAddBean bean);

  public abstract void setTime(@Nullable ObservableField<String> time);
}
