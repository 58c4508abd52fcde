/*
 * Declares the view handles for smart_link_time_week_list_layout and one bindable
 * ObservableField<Boolean> named week, leaving setWeek abstract for a concrete subclass to observe
 * and apply. The static inflate and bind overloads follow the time-list binding: every path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the short
 * forms use DataBindingUtil.getDefaultComponent().
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class SmartLinkTimeWeekListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout selectAllTime;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Raw-typed backing field for the week variable; it is null until setWeek stores a value, and
   * getWeek returns it as ObservableField<Boolean>.
   */
  protected ObservableField week;

  /**
   * Stores the views as given; _localFieldCount comes from the subclass and sizes the base class's
   * observer table.
   */
  protected SmartLinkTimeWeekListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fl, RecyclerView rv, ConstraintLayout selectAllTime,
      TitleViewForStandard title, View v1, View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.rv = rv;
    this.selectAllTime = selectAllTime;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * An implementation must store into week for getWeek to see the new field.
   */
  public abstract void setWeek(@Nullable ObservableField<Boolean> week);

  @Nullable
  public ObservableField<Boolean> getWeek() {
    return week;
  }

  @NonNull
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartLinkTimeWeekListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_week_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<SmartLinkTimeWeekListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_week_list_layout, null, false, component);
  }

  public static SmartLinkTimeWeekListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkTimeWeekListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from smart_link_time_week_list_layout, which is the layout id
    // the base bind resolves.
    return (SmartLinkTimeWeekListLayoutBinding)bind(component, view, R.layout.smart_link_time_week_list_layout);
  }
}
