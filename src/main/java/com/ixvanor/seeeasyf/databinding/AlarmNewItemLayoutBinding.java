/*
 * Declares the abstract binding for the alarm item layout: eight public view references set once
 * in the constructor, two bound variables (an Edit flag and a PushMessageBean), and static
 * factories that inflate alarm_new_item_layout or bind an existing view. The overloads without a
 * component pass the default component to the deprecated overloads, which all go through
 * ViewDataBinding with that layout id. The concrete subclass supplies setEdit and setInfo.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.PushMessageBean;

public abstract class AlarmNewItemLayoutBinding extends ViewDataBinding {

  /**
   * A raw ObservableField; getEdit hands it back unchecked as ObservableField<Boolean>, the type
   * setEdit accepts.
   */
  protected ObservableField mEdit;
  protected PushMessageBean mInfo;

  @NonNull
  public final ImageView im;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView read;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  protected AlarmNewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView im, TextView name, ImageView play, ImageView read, ConstraintLayout root,
      ImageView select, TextView time, TextView type) {
    // _localFieldCount tells the base class how many observable fields the subclass registers
    // listeners for.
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

  @Nullable
  public ObservableField<Boolean> getEdit() {
    return mEdit;
  }

  public abstract void setEdit(@Nullable ObservableField<Boolean> edit);

  @Nullable
  public PushMessageBean getInfo() {
    return mInfo;
  }

  public abstract void setInfo(@Nullable PushMessageBean info);

  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AlarmNewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. root may be null, as in the
    // overload below, which passes null and false.
    return ViewDataBinding.<AlarmNewItemLayoutBinding>inflateInternal(inflater, R.layout.alarm_new_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmNewItemLayoutBinding>inflateInternal(inflater, R.layout.alarm_new_item_layout, null, false, component);
  }

  @Deprecated
  public static AlarmNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class bind result to this binding type, using this layout's id to resolve it.
    return (AlarmNewItemLayoutBinding)bind(component, view, R.layout.alarm_new_item_layout);
  }
}
