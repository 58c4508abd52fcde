/*
 * Holds typed references to six views of the fragment_update_version_layout2 layout and gives
 * static ways to inflate that layout or bind an existing view to it. A subclass passes the views
 * in through the constructor, and the class declares no bindable variables. Each inflate or bind
 * overload that takes no component passes DataBindingUtil's default component, and every route
 * ends in inflateInternal or bind with the same layout id.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class FragmentUpdateVersionLayout2Binding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView updataVersionCancle;

  @NonNull
  public final TextView updataVersionLog;

  @NonNull
  public final TextView updataVersionSure;

  @NonNull
  public final TextView updataVersionTitle;

  /**
   * The fields are final and set once here, so a subclass must supply every view at construction;
   * _localFieldCount tells the base class how many observable fields it may register.
   */
  protected FragmentUpdateVersionLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, View line1, TextView updataVersionCancle,
      TextView updataVersionLog, TextView updataVersionSure, TextView updataVersionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.line1 = line1;
    this.updataVersionCancle = updataVersionCancle;
    this.updataVersionLog = updataVersionLog;
    this.updataVersionSure = updataVersionSure;
    this.updataVersionTitle = updataVersionTitle;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root, when given, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentUpdateVersionLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateVersionLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateVersionLayout2Binding>inflateInternal(inflater, R.layout.fragment_update_version_layout2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the returned root has no container.
   */
  @NonNull
  public static FragmentUpdateVersionLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateVersionLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateVersionLayout2Binding>inflateInternal(inflater, R.layout.fragment_update_version_layout2, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static FragmentUpdateVersionLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateVersionLayout2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so a binding for another layout fails at the
    // cast.
    return (FragmentUpdateVersionLayout2Binding)bind(component, view, R.layout.fragment_update_version_layout2);
  }
}
