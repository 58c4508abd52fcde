/*
 * Declares the account-cancellation screen's views and the inflate and bind entry points for
 * account_cancellation_layout. The views are a TitleViewForStandard title, eight AppCompatTextView
 * lines and a FrameLayout. There are no bound variables, setters or getters; the fields are plain
 * references for callers to read or set up in code. Overloads without a component argument forward
 * to their component-taking twins with DataBindingUtil's default component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class AccountCancellationLayoutBinding extends ViewDataBinding {
  /**
   * Holds the view at slot 10, the last one that mapBindings registers by id.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv8;

  /**
   * Only the subclass calls this, passing the views that mapBindings found; the parameter order
   * must match the casts there.
   */
  protected AccountCancellationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, TitleViewForStandard title, AppCompatTextView tv1,
      AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tv4, AppCompatTextView tv5,
      AppCompatTextView tv6, AppCompatTextView tv7, AppCompatTextView tv8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
  }

  /**
   * New views use the given inflater's context.
   */
  @NonNull
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned unattached, with no parent view.
    return (AccountCancellationLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_cancellation_layout, null, false, component);
  }

  @NonNull
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root as part of inflation.
    return (AccountCancellationLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.account_cancellation_layout, root, attachToRoot, component);
  }

  public static AccountCancellationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountCancellationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of account_cancellation_layout, since the result is cast to this type.
    return (AccountCancellationLayoutBinding)bind(component, view, R.layout.account_cancellation_layout);
  }
}
