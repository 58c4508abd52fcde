/*
 * Declares the binding type for fragment_calendar_new_layout. It exposes the layout's views as
 * final fields, including a CalendarView from the calendarview package and three constraint
 * layouts, root, root2 and root3, along with one bindable observable string, time. Callers obtain
 * an instance through inflate, which builds the view tree, or through bind, which wraps a view
 * that already exists. Both reach ViewDataBinding, which returns an object whose constructor fills
 * these fields. Overloads without a component supply DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.calendarview.CalendarView;

public abstract class FragmentCalendarNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarViewLayoutCalendarView;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout root2;

  @NonNull
  public final ConstraintLayout root3;

  @NonNull
  public final ScrollView sl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * Last field given to setTime; getTime returns it as is, and it may be null.
   */
  @Bindable
  protected ObservableField<String> mTime;

  /**
   * Only stores references. The subclass resolves every view before calling this, and
   * _localFieldCount tells the base class how many observable fields it may watch.
   */
  protected FragmentCalendarNewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarViewLayoutCalendarView, ImageView exit,
      ImageView last, ImageView next, ConstraintLayout root, ConstraintLayout root2,
      ConstraintLayout root3, ScrollView sl, TextView tv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarViewLayoutCalendarView = calendarViewLayoutCalendarView;
    this.exit = exit;
    this.last = last;
    this.next = next;
    this.root = root;
    this.root2 = root2;
    this.root3 = root3;
    this.sl = sl;
    this.tv = tv;
    this.tv1 = tv1;
  }

  /**
   * The implementation in this document re-registers the change listener, sets a dirty bit and
   * requests a rebind. Skipping this and writing mTime directly leaves the view stale.
   */
  public abstract void setTime(@Nullable ObservableField<String> time);

  @Nullable
  public ObservableField<String> getTime() {
    return mTime;
  }

  @NonNull
  public static FragmentCalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static FragmentCalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the new views are not
    // added to it.
    return ViewDataBinding.<FragmentCalendarNewLayoutBinding>inflateInternal(inflater, R.layout.fragment_calendar_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static FragmentCalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<FragmentCalendarNewLayoutBinding>inflateInternal(inflater, R.layout.fragment_calendar_new_layout, null, false, component);
  }

  public static FragmentCalendarNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static FragmentCalendarNewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_calendar_new_layout, or the cast does not
    // hold.
    return (FragmentCalendarNewLayoutBinding)bind(component, view, R.layout.fragment_calendar_new_layout);
  }
}
