/*
 * Abstract binding for dialog_context_edit_layout. It holds final references to ten views of the
 * inflated layout and three observable fields (isShow, titleShow, context), whose setters a
 * subclass implements to push their values into those views. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with R.layout.dialog_context_edit_layout,
 * which build the concrete binding for that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class DialogContextEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final EditText context;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final AppCompatImageView ivShow;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final AppCompatTextView textLeft;

  @NonNull
  public final AppCompatTextView textRight;

  @NonNull
  public final AppCompatTextView title;

  /**
   * These three fields are protected so the subclass setters can store them. Each getter returns
   * the field last set, and returns null until a setter has run.
   */
  protected ObservableField<Boolean> isShowValue;

  protected ObservableField<Boolean> titleShowValue;

  protected ObservableField<String> contextValue;

  /**
   * The views arrive already cast from the inflated tree. _localFieldCount tells the base class
   * how many observable fields the subclass may register.
   */
  protected DialogContextEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView clear, EditText context, ConstraintLayout dialogCl,
      ConstraintLayout dialogClRoot, Guideline gl1, AppCompatImageView ivShow, Guideline line2,
      AppCompatTextView textLeft, AppCompatTextView textRight, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.context = context;
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.gl1 = gl1;
    this.ivShow = ivShow;
    this.line2 = line2;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.title = title;
  }

  /**
   * Abstract, so the layout-specific subclass decides which views to refresh when the field is
   * replaced.
   */
  public abstract void setIsShow(@Nullable ObservableField<Boolean> isShow);

  @Nullable
  public ObservableField<Boolean> getIsShow() {
    return isShowValue;
  }

  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return titleShowValue;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return contextValue;
  }

  @NonNull
  public static DialogContextEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any binding adapters registered there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogContextEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated. The view is looked up against
   * dialog_context_edit_layout, so it should come from that layout.
   */
  public static DialogContextEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContextEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is created and returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_context_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogContextEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_context_edit_layout, null, false, component);
  }

  @Deprecated
  public static DialogContextEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogContextEditLayoutBinding)bind(component, view, R.layout.dialog_context_edit_layout);
  }
}
