/*
 * Declares typed fields for the alarm list screen's views, including a swipe-refresh container, a
 * RecyclerView, several text actions and three guidelines. It also declares four observable
 * variables for edit mode, selection, a Long time value and a String type. Static inflate and bind
 * overloads supply DataBindingUtil's default component and hand the alarm_list_layout id to
 * ViewDataBinding. The getters return the protected variable fields, which stay null until a
 * subclass assigns them. The abstract setters leave it to a subclass to decide how changes reach
 * the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class AlarmListLayoutBinding extends ViewDataBinding {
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
   * These four ObservableField variables start as null and are protected, so a subclass can assign
   * them.
   */
  protected ObservableField<Boolean> mEdit;

  protected ObservableField<Boolean> mSelect;

  protected ObservableField<Long> mTime;

  protected ObservableField<String> mType;

  /**
   * The sixteen view arguments are stored in the order given, while _localFieldCount tells the
   * base how many observable slots it must track.
   */
  protected AlarmListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout cl3, TextView clear, TextView delete, TextView edit,
      FrameLayout fl, Guideline gl, Guideline gl1, Guideline gl2, TextView read, RecyclerView rv,
      TextView selectAll, SwipeRefreshLayout sl, TextView time, TitleViewForStandard title,
      TextView type) {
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

  @NonNull
  public static AlarmListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot leave the root detached, so the caller adds getRoot()
    // to a hierarchy.
    return ViewDataBinding.<AlarmListLayoutBinding>inflateInternal(inflater, R.layout.alarm_list_layout, null, false, component);
  }

  @NonNull
  public static AlarmListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmListLayoutBinding>inflateInternal(inflater, R.layout.alarm_list_layout, root, attachToRoot, component);
  }

  public static AlarmListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from alarm_list_layout, because the base class chooses the binding by
    // this id before the cast.
    return (AlarmListLayoutBinding)bind(component, view, R.layout.alarm_list_layout);
  }

  @Nullable
  public ObservableField<Boolean> getEdit() {
    // Returns null until a subclass assigns mEdit, so callers must check for null before calling
    // get().
    return mEdit;
  }

  @Nullable
  public ObservableField<Boolean> getSelect() {
    return mSelect;
  }

  @Nullable
  public ObservableField<Long> getTime() {
    // The time is held as a boxed Long, so both the field and its content may be null.
    return mTime;
  }

  @Nullable
  public ObservableField<String> getType() {
    return mType;
  }

  /**
   * Each setter takes a nullable field; how the new value reaches the views is left to the
   * implementing subclass.
   */
  public abstract void setEdit(@Nullable ObservableField<Boolean> edit);

  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  public abstract void setTime(@Nullable ObservableField<Long> time);

  /**
   * Like the other setters, this one accepts null, and getType returns whatever the subclass
   * stores in mType.
   */
  public abstract void setType(@Nullable ObservableField<String> type);
}
