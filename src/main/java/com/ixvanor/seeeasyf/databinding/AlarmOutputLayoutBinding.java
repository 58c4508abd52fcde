/*
 * Declares the abstract binding for the alarm output layout: one TextView and an observable
 * integer Swich that the subclass binds, plus static helpers that inflate alarm_output_layout or
 * bind an existing view. The overloads without a component pass the default one to the deprecated
 * overloads, which reach ViewDataBinding with this layout id.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class AlarmOutputLayoutBinding extends ViewDataBinding {

  /**
   * A raw ObservableField; getSwich hands it back unchecked as ObservableField<Integer>, the type
   * setSwich accepts.
   */
  protected ObservableField mSwich;

  @NonNull
  public final TextView tv;

  protected AlarmOutputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @Nullable
  public ObservableField<Integer> getSwich() {
    return mSwich;
  }

  public abstract void setSwich(@Nullable ObservableField<Integer> swich);

  @NonNull
  public static AlarmOutputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmOutputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AlarmOutputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlarmOutputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a null root with attachToRoot false, as the next overload does, returns a view
    // hierarchy that is not attached to any parent.
    return ViewDataBinding.<AlarmOutputLayoutBinding>inflateInternal(inflater, R.layout.alarm_output_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlarmOutputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlarmOutputLayoutBinding>inflateInternal(inflater, R.layout.alarm_output_layout, null, false, component);
  }

  @Deprecated
  public static AlarmOutputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlarmOutputLayoutBinding)bind(component, view, R.layout.alarm_output_layout);
  }
}
