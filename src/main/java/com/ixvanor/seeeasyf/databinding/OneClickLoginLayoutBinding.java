package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * Abstract binding for one_click_login_layout. It exposes the back and title containers, the title
 * text and the retry text as public fields.
 */
public abstract class OneClickLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final AppCompatTextView retryGetList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleCl;

  /**
   * The four views are assigned after the base constructor runs, so a subclass must pass them in
   * this exact order: back, retryGetList, title, titleCl.
   */
  protected OneClickLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout back, AppCompatTextView retryGetList, TextView title,
      ConstraintLayout titleCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.retryGetList = retryGetList;
    this.title = title;
    this.titleCl = titleCl;
  }

  /**
   * The parent may be null. The default component is used. When attachToRoot is true, the inflated
   * views are added to root.
   */
  @NonNull
  public static OneClickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing override errors in certain Activities.
   * Prefer using the method which receives DataBindingComponent as a parameter.
   */
  @Deprecated
  @NonNull
  public static OneClickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OneClickLoginLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.one_click_login_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false. The caller attaches the returned root view.
   */
  @NonNull
  public static OneClickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing override errors in certain Activities.
   * Prefer using the method which receives DataBindingComponent as a parameter.
   */
  @Deprecated
  @NonNull
  public static OneClickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OneClickLoginLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.one_click_login_layout, null, false, component);
  }

  /**
   * For a view already inflated from one_click_login_layout. The default component is used.
   */
  public static OneClickLoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing override errors in certain Activities.
   * Prefer using the method which receives DataBindingComponent as a parameter.
   */
  @Deprecated
  public static OneClickLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OneClickLoginLayoutBinding)ViewDataBinding.bind(component, view, R.layout.one_click_login_layout);
  }
}
