/*
 * Declares the typed view handles for the ptz_new_layout layout and the static entry points that
 * create them. The inflate overloads inflate the layout, and the bind overloads wrap a view that
 * already exists. Each non-deprecated overload passes DataBindingUtil's default component to its
 * deprecated counterpart, which hands the layout id to ViewDataBinding. A subclass passes the
 * looked-up views to the protected constructor, which stores each one in a final field, so the
 * fields are set once per binding.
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

public abstract class PtzNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.TextView ptzModel;

  @NonNull
  public final android.widget.TextView presetModel;

  @NonNull
  public final android.widget.TextView trajectoryModel;

  @NonNull
  public final android.widget.FrameLayout fl;

  protected PtzNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView close,
      android.widget.TextView ptzModel,
      android.widget.TextView presetModel,
      android.widget.TextView trajectoryModel,
      android.widget.FrameLayout fl) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // events.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ptzModel = ptzModel;
    this.presetModel = presetModel;
    this.trajectoryModel = trajectoryModel;
    this.fl = fl;
  }

  @NonNull
  public static PtzNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the app's default DataBindingComponent filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PtzNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only measured against it
    // for layout params.
    return ViewDataBinding.<PtzNewLayoutBinding>inflateInternal(inflater, R.layout.ptz_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PtzNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PtzNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false inflates the layout detached, so no layout params
    // from a parent are applied.
    return ViewDataBinding.<PtzNewLayoutBinding>inflateInternal(inflater, R.layout.ptz_new_layout, null, false, component);
  }

  public static PtzNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PtzNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built, and the cast relies on the view having
    // been inflated from ptz_new_layout.
    return (PtzNewLayoutBinding)bind(component, view, R.layout.ptz_new_layout);
  }
}
