/*
 * Exposes the bg and porint image views of record_alarm_item_layout and holds four bindable
 * inputs: select, type, showType and a TimeRuleView2.TimePart bean. A subclass, built by
 * ViewDataBinding through the inflate and bind methods, implements the setters and turns these
 * inputs into the item's text, its text color and the dot background. Three of the inputs are
 * observable fields, which the view follows after they are set. bean is a plain object, so the
 * binding picks it up only through setBean.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

public abstract class RecordAlarmItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView porint;

  protected ObservableField<Boolean> select;

  protected ObservableField<String> type;

  /**
   * Unlike the other three inputs, this one is not wrapped in an ObservableField, so editing it in
   * place does not refresh the item; pass it again through setBean.
   */
  protected TimeRuleView2.TimePart bean;

  protected ObservableField<Integer> showType;

  /**
   * _localFieldCount counts observable slots; the subclass passes 3, one each for select, type and
   * showType.
   */
  protected RecordAlarmItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView porint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.porint = porint;
  }

  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  @Nullable
  public ObservableField<Boolean> getSelect() {
    return select;
  }

  public abstract void setType(@Nullable ObservableField<String> type);

  @Nullable
  public ObservableField<String> getType() {
    return type;
  }

  public abstract void setBean(@Nullable TimeRuleView2.TimePart bean);

  @Nullable
  public TimeRuleView2.TimePart getBean() {
    return bean;
  }

  public abstract void setShowType(@Nullable ObservableField<Integer> showType);

  @Nullable
  public ObservableField<Integer> getShowType() {
    return showType;
  }

  @NonNull
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the item with no parent and leaves it unattached; the overload that takes a parent
    // lets the root use that parent's layout params.
    return (RecordAlarmItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_alarm_item_layout, null, false, component);
  }

  @NonNull
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (RecordAlarmItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.record_alarm_item_layout, parent, attachToParent, component);
  }

  public static RecordAlarmItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordAlarmItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of this layout instead of inflating one.
    return (RecordAlarmItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.record_alarm_item_layout);
  }
}
