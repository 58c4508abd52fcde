/*
 * Declares the view handles and two Boolean observable variables for the context_dlog_layout
 * dialog, plus static inflate and bind entry points. ContextDlogLayoutBindingImpl implements the
 * abstract setters and registers listeners, so a new value in titleShow or gropShow changes which
 * parts of the dialog are visible.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class ContextDlogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView context;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final Guideline gline1;

  /**
   * A plain View; gropShow makes it VISIBLE or INVISIBLE, so it keeps its space in the layout when
   * hidden.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Shown or set GONE according to gropShow, unlike line2, which only becomes INVISIBLE.
   */
  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  /**
   * Visible only while titleShow holds true; a null field or value hides it with GONE.
   */
  @NonNull
  public final TextView title;

  /**
   * Raw-typed storage behind the getters; set it through setGropShow or setTitleShow so listener
   * registration follows the stored value.
   */
  protected ObservableField gropShow;

  protected ObservableField titleShow;

  /**
   * The implementation passes a local field count of 2, one listener slot per observable variable.
   */
  protected ContextDlogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implemented to move the listener onto the new field and queue a rebind; null detaches the old
   * field, and the next bind treats the flag as false.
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
   * Delegates to the Object-component overload with the default component, so the result has no
   * parent.
   */
  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContextDlogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.context_dlog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContextDlogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.context_dlog_layout, null, false, component);
  }

  /**
   * Binds an already inflated context_dlog_layout view using the default binding component.
   */
  public static ContextDlogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

	@Deprecated
  public static ContextDlogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContextDlogLayoutBinding)bind(component, view, R.layout.context_dlog_layout);
  }
}
