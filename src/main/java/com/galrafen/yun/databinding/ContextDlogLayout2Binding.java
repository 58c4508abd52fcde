/*
 * Declares the typed handle for the context_dlog_layout2 resource. Nine views are held as final
 * fields, and two ObservableField<Boolean> variables, gropShow and titleShow, have abstract
 * setters that leave observation and rebinding to a subclass. The static inflate and bind methods
 * fill in DataBindingUtil's default component and end in ViewDataBinding calls keyed by the layout
 * id.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class ContextDlogLayout2Binding extends ViewDataBinding {
  @NonNull
  public final TextView context;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final Guideline gline1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView title;

  /**
   * Protected and set only through setGropShow; getGropShow returns whatever was last stored,
   * possibly null.
   */
  @Bindable
  protected ObservableField<Boolean> gropShow;

  /**
   * Same contract as gropShow, used through setTitleShow and getTitleShow.
   */
  @Bindable
  protected ObservableField<Boolean> titleShow;

  /**
   * All nine views arrive already looked up and must be non-null; _localFieldCount bounds how many
   * observables the base class tracks.
   */
  protected ContextDlogLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView context, ConstraintLayout dialogCl, ConstraintLayout dialogClRoot, Guideline gline1,
      View line2, View line3, TextView textLeft, TextView textRight, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.context = context;
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.gline1 = gline1;
    this.line2 = line2;
    this.line3 = line3;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.title = title;
  }

  /**
   * Implementations must both store the field and observe it, since the getter reads only the
   * stored value.
   */
  public abstract void setGropShow(@Nullable ObservableField<Boolean> gropShow);

  @Nullable
  public ObservableField<Boolean> getGropShow() {
    return gropShow;
  }

  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return titleShow;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; a null root attaches nothing.
   */
  @NonNull
  public static ContextDlogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ContextDlogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContextDlogLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContextDlogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding, and the generic call casts it to this type.
    return ViewDataBinding.<ContextDlogLayout2Binding>inflateInternal(inflater, R.layout.context_dlog_layout2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContextDlogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContextDlogLayout2Binding>inflateInternal(inflater, R.layout.context_dlog_layout2, null, false, component);
  }

  @Deprecated
  public static ContextDlogLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from context_dlog_layout2.
    return (ContextDlogLayout2Binding)bind(component, view, R.layout.context_dlog_layout2);
  }
}
