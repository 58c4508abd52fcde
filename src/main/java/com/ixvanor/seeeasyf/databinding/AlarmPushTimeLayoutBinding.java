/*
 * Holds the title bar, a TextView and a SeekBar from alarm_push_time_layout as final fields, and
 * provides factories that inflate that layout or wrap an existing inflation. Each overload
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.alarm_push_time_layout. The
 * generated subclass then locates the views and hands them to the protected constructor.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * Binding for alarm_push_time_layout (AlarmPushTimeFragment): the push interval slider.
 */
public abstract class AlarmPushTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

  @NonNull
  public final android.widget.TextView pushTimeTv;

  @NonNull
  public final android.widget.SeekBar seekbarPushTime;

  /**
   * The parameter order title, pushTimeTv, seekbarPushTime must match the subclass call, which
   * passes slots 1, 2, 3.
   */
  protected AlarmPushTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvanor.seeeasyf.view.TitleViewForStandard title,
      android.widget.TextView pushTimeTv,
      android.widget.SeekBar seekbarPushTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.pushTimeTv = pushTimeTv;
    this.seekbarPushTime = seekbarPushTime;
  }

  @NonNull
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component, possibly null, and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the tree is returned detached, and root only shapes its layout
    // parameters.
    return ViewDataBinding.<AlarmPushTimeLayoutBinding>inflateInternal(inflater, R.layout.alarm_push_time_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parent-less inflate with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AlarmPushTimeLayoutBinding>inflateInternal(inflater, R.layout.alarm_push_time_layout, null, false, component);
  }

  public static AlarmPushTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmPushTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of alarm_push_time_layout.
    return (AlarmPushTimeLayoutBinding)bind(component, view, R.layout.alarm_push_time_layout);
  }
}
