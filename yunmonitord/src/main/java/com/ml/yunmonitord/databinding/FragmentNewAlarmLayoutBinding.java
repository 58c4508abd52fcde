/*
 * Exposes the alarm list layout to code: a title bar, a swipe-refresh list, edit-mode action texts
 * (clear, edit, delete, read, select all), guidelines, and the time and type labels. It also holds
 * four observable variables. Edit and select hold booleans that drive edit mode and the select-all
 * state, and time and type hold the values shown in their labels. Subclasses implement the
 * setters, which store the observable and schedule a rebind, and each getter returns whatever its
 * setter last stored. Instances come from the inflate overloads or from bind on an existing view,
 * and the constructor only stores the views it is handed.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentNewAlarmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final TextView read;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final TextView time;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView type;

  /**
   * Edit-mode flag observable; the bound expressions treat an unset observable or a null value as
   * false.
   */
  @Bindable
  protected ObservableField<Boolean> mEdit;

  /**
   * Select-all state observable; its value picks the select-all label, icon and text color.
   */
  @Bindable
  protected ObservableField<Boolean> mSelect;

  /**
   * Alarm time value that the binding formats into the time label; an unset observable or a null
   * value is read as 0.
   */
  @Bindable
  protected ObservableField<Long> mTime;

  /**
   * Text placed directly into the type label; null clears the label.
   */
  @Bindable
  protected ObservableField<String> mType;

  /**
   * Receives the views the subclass has located, and stores them in the public final fields.
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed on
   * to ViewDataBinding.
   */
  protected FragmentNewAlarmLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ConstraintLayout cl3, TextView clear,
      TextView delete, TextView edit, FrameLayout fl, Guideline gl, Guideline gl1, Guideline gl2,
      TextView read, RecyclerView rv, TextView selectAll, SwipeRefreshLayout sl, TextView time,
      TitleViewForStandard title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.cl3 = cl3;
    this.clear = clear;
    this.delete = delete;
    this.edit = edit;
    this.fl = fl;
    this.gl = gl;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.read = read;
    this.rv = rv;
    this.selectAll = selectAll;
    this.sl = sl;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  /**
   * Implementations register the observable, so later changes to its value also trigger a rebind,
   * not only the call to this setter.
   */
  public abstract void setEdit(@Nullable ObservableField<Boolean> edit);

  @Nullable
  public ObservableField<Boolean> getEdit() {
    return mEdit;
  }

  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  @Nullable
  public ObservableField<Boolean> getSelect() {
    return mSelect;
  }

  public abstract void setTime(@Nullable ObservableField<Long> time);

  @Nullable
  public ObservableField<Long> getTime() {
    return mTime;
  }

  public abstract void setType(@Nullable ObservableField<String> type);

  @Nullable
  public ObservableField<String> getType() {
    return mType;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentNewAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding to create; attachToRoot
    // follows the usual LayoutInflater rule for the parent.
    return ViewDataBinding.<FragmentNewAlarmLayoutBinding>inflateInternal(inflater, R.layout.fragment_new_alarm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned tree is detached and the caller
    // must add getRoot() to a container.
    return ViewDataBinding.<FragmentNewAlarmLayoutBinding>inflateInternal(inflater, R.layout.fragment_new_alarm_layout, null, false, component);
  }

  public static FragmentNewAlarmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAlarmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_new_alarm_layout, because this layout
    // id decides which binding class is created.
    return (FragmentNewAlarmLayoutBinding)bind(component, view, R.layout.fragment_new_alarm_layout);
  }
}
