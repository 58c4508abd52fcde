/*
 * Declares the binding type for the fragment_calendar_new_layout2 layout. It keeps final
 * references to that layout's views, one of them a CalendarView from the calendarview2 package,
 * plus one bindable observable string, time. The static inflate and bind methods either inflate
 * the layout or attach to a view that already holds it. Both routes end in ViewDataBinding, which
 * returns an instance whose constructor fills these fields. Each overload without a component
 * argument passes DataBindingUtil's default component to the overload that takes one.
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
import com.ml.yunmonitord.view.calendarview2.CalendarView;

public abstract class FragmentCalendarNewLayout2Binding extends ViewDataBinding {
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
  public final ScrollView sl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * Holds the value last passed to setTime and is returned as is by getTime. It is null until set,
   * and a null value leaves the bound text null.
   */
  @Bindable
  protected ObservableField<String> mTime;

  /**
   * Stores views that the subclass has already resolved. _localFieldCount sizes the base class's
   * table of observed fields, with one slot for each observable variable such as time.
   */
  protected FragmentCalendarNewLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView calendarViewLayoutCalendarView, ImageView exit,
      ImageView last, ImageView next, ConstraintLayout root, ConstraintLayout root2,
      ScrollView sl, TextView tv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarViewLayoutCalendarView = calendarViewLayoutCalendarView;
    this.exit = exit;
    this.last = last;
    this.next = next;
    this.root = root;
    this.root2 = root2;
    this.sl = sl;
    this.tv = tv;
    this.tv1 = tv1;
  }

  /**
   * The implementation in this document also registers a change listener on the field and
   * schedules a rebind, which assigning mTime directly would skip.
   */
  public abstract void setTime(@Nullable ObservableField<String> time);

  @Nullable
  public ObservableField<String> getTime() {
    return mTime;
  }

  @NonNull
  public static FragmentCalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was installed, and it is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static FragmentCalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentCalendarNewLayout2Binding>inflateInternal(inflater, R.layout.fragment_calendar_new_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static FragmentCalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned binding's
    // root view to a hierarchy.
    return ViewDataBinding.<FragmentCalendarNewLayout2Binding>inflateInternal(inflater, R.layout.fragment_calendar_new_layout2, null, false, component);
  }

  public static FragmentCalendarNewLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static FragmentCalendarNewLayout2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_calendar_new_layout2.
    return (FragmentCalendarNewLayout2Binding)bind(component, view, R.layout.fragment_calendar_new_layout2);
  }
}
