/*
 * Binding base for fragment_notification_open_layout, holding a ConstraintLayout handle, a
 * TitleViewForStandard handle and one observable Integer variable named bean. inflate builds the
 * view tree from the layout resource, while bind attaches to a tree already inflated from it. Both
 * return the instance ViewDataBinding produces, and storing a new bean is left to the abstract
 * setBean.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentNotificationOpenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout soundAlarmCl;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Stays null until setBean runs, and getBean returns it unchanged, so callers must check for
   * null before reading the Integer.
   */
  @Bindable
  protected ObservableField<Integer> mBean;

  /**
   * Both views are stored once in final fields and are never reassigned.
   */
  protected FragmentNotificationOpenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout soundAlarmCl, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.soundAlarmCl = soundAlarmCl;
    this.title = title;
  }

  @Nullable
  public ObservableField<Integer> getBean() {
    return mBean;
  }

  public abstract void setBean(@Nullable ObservableField<Integer> bean);

  /**
   * Passes DataBindingUtil's default component, which remains null unless the app has set one.
   */
  @NonNull
  public static FragmentNotificationOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the returned
   * root view.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationOpenLayoutBinding>inflateInternal(inflater, R.layout.fragment_notification_open_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationOpenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationOpenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout_ attributes wait until the view is
    // added somewhere.
    return ViewDataBinding.<FragmentNotificationOpenLayoutBinding>inflateInternal(inflater, R.layout.fragment_notification_open_layout, null, false, component);
  }

  /**
   * The view must come from fragment_notification_open_layout, because the lookup uses that layout
   * id and the result is cast to this type.
   */
  public static FragmentNotificationOpenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationOpenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentNotificationOpenLayoutBinding)bind(component, view, R.layout.fragment_notification_open_layout);
  }
}
