/*
 * Binds record_alarm_item_layout to a time part and three observable fields (type, show type and
 * selection), and exposes the item's two image views. Every static inflate and bind method uses
 * the same layout resource. The overloads that take no component pass DataBindingUtil's default
 * component. The setters are abstract, so a subclass must store each variable and schedule a
 * rebind. The getters only return the stored fields, which stay null until the matching setter has
 * run.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;

public abstract class RecordAlarmItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView porint;

  @Bindable
  protected TimeRuleView2.TimePart mBean;

  @Bindable
  protected ObservableField<String> mType;

  @Bindable
  protected ObservableField<Integer> mShowType;

  @Bindable
  protected ObservableField<Boolean> mSelect;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * slots the subclass may register; the implementation passes 3.
   */
  protected RecordAlarmItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView porint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.porint = porint;
  }

  public abstract void setBean(@Nullable TimeRuleView2.TimePart Bean);

  @Nullable
  public TimeRuleView2.TimePart getBean() {
    return mBean;
  }

  public abstract void setType(@Nullable ObservableField<String> type);

  @Nullable
  public ObservableField<String> getType() {
    return mType;
  }

  public abstract void setShowType(@Nullable ObservableField<Integer> showType);

  @Nullable
  public ObservableField<Integer> getShowType() {
    return mShowType;
  }

  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  @Nullable
  public ObservableField<Boolean> getSelect() {
    return mSelect;
  }

  /**
   * With a parent, attachToRoot decides whether the new view is added to root; root may be null.
   */
  @NonNull
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordAlarmItemLayoutBinding>inflateInternal(inflater, R.layout.record_alarm_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the view itself.
   */
  @NonNull
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordAlarmItemLayoutBinding>inflateInternal(inflater, R.layout.record_alarm_item_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from record_alarm_item_layout instead of inflating a
   * new one.
   */
  public static RecordAlarmItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordAlarmItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordAlarmItemLayoutBinding)bind(component, view, R.layout.record_alarm_item_layout);
  }
}
