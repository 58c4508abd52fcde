/*
 * Binding base for context_scroll_dlog_layout. It holds the dialogCl container, the title,
 * context, textLeft and textRight TextViews, and two observable Boolean switches. Callers set the
 * switches through the abstract setters, and the implementing class registers them and shows or
 * hides views. The getters return the stored fields. All inflate and bind overloads resolve to
 * this layout id.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class ContextScrollDlogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView context;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  /**
   * The implementing setter writes this field, and its value then drives the visibility of
   * textLeft, with null meaning hidden.
   */
  @Bindable
  protected ObservableField<Boolean> mGropShow;

  /**
   * Drives the visibility of the title view in the same way; a null field, or a null value inside
   * it, counts as false.
   */
  @Bindable
  protected ObservableField<Boolean> mTitleShow;

  /**
   * The subclass passes 2 as the local field count, one observer slot for each observable field
   * above.
   */
  protected ContextScrollDlogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialogCl,
      TextView title,
      TextView context,
      TextView textLeft,
      TextView textRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCl = dialogCl;
    this.title = title;
    this.context = context;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  /**
   * The implementation stores the field so that getGropShow returns it, and registers it so that
   * later set calls on it trigger a rebind.
   */
  public abstract void setGropShow(@Nullable ObservableField<Boolean> gropShow);

  @Nullable
  public ObservableField<Boolean> getGropShow() {
    // Null until a setter has run.
    return mGropShow;
  }

  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return mTitleShow;
  }

  @NonNull
  public static ContextScrollDlogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContextScrollDlogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContextScrollDlogLayoutBinding>inflateInternal(inflater, R.layout.context_scroll_dlog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContextScrollDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContextScrollDlogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ContextScrollDlogLayoutBinding>inflateInternal(inflater, R.layout.context_scroll_dlog_layout, null, false, component);
  }

  public static ContextScrollDlogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContextScrollDlogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContextScrollDlogLayoutBinding)bind(component, view, R.layout.context_scroll_dlog_layout);
  }
}
