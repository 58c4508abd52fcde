/*
 * Typed binding for alarm_new_item_layout. It exposes eight views of the row as final fields and
 * holds two bindable values: the PushMessageBean in mInfo and an ObservableField<Boolean> edit
 * flag in mEdit. Subclasses implement setInfo and setEdit to store the values and refresh the
 * views; the getters only return the stored fields. The static inflate and bind factories resolve
 * R.layout.alarm_new_item_layout through ViewDataBinding, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PushMessageBean;

public abstract class AlarmNewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView read;

  /**
   * A field named root, separate from getRoot(); it holds whichever ConstraintLayout the subclass
   * passes in.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @Bindable
  protected PushMessageBean mInfo;

  /**
   * Typed as an ObservableField, so a subclass can register it and react when its value is set,
   * not only when setEdit replaces the whole field.
   */
  @Bindable
  protected ObservableField<Boolean> mEdit;

  /**
   * The subclass passes views it found in the inflated layout; the count tells the base class how
   * many observable slots to track.
   */
  protected AlarmNewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView im, TextView name, ImageView play, ImageView read, ConstraintLayout root,
      ImageView select, TextView time, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.im = im;
    this.name = name;
    this.play = play;
    this.read = read;
    this.root = root;
    this.select = select;
    this.time = time;
    this.type = type;
  }

  public abstract void setInfo(@Nullable PushMessageBean info);

  public abstract void setEdit(@Nullable ObservableField<Boolean> edit);

  @Nullable
  public PushMessageBean getInfo() {
    return mInfo;
  }

  @Nullable
  public ObservableField<Boolean> getEdit() {
    return mEdit;
  }

  /**
   * Inflates into the given parent; with attachToRoot false the parent only supplies layout
   * params.
   */
  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmNewItemLayoutBinding>inflateInternal(inflater, R.layout.alarm_new_item_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmNewItemLayoutBinding>inflateInternal(inflater, R.layout.alarm_new_item_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from alarm_new_item_layout; the cast in the deprecated overload
   * depends on that.
   */
  public static AlarmNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlarmNewItemLayoutBinding)bind(component, view, R.layout.alarm_new_item_layout);
  }
}
