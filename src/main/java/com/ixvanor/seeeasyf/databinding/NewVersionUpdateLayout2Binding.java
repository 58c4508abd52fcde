/*
 * Base binding type for new_version_update_layout2 that exposes two plain views (line, line1) and
 * four text views (updataVersionTitle, updataVersionLog, updataVersionSure, updataVersionCancle)
 * as final fields. The inflate overloads differ only in whether a parent, an attach flag and a
 * binding component are given. Each one ends in ViewDataBinding.inflateInternal with this layout,
 * while bind casts the result of ViewDataBinding.bind. NewVersionUpdateLayout2BindingImpl does the
 * view lookup.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class NewVersionUpdateLayout2Binding extends ViewDataBinding {
  /**
   * line and line1 are held only as View, so callers get no subtype-specific methods without a
   * cast.
   */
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
   * Arguments arrive in the same order as the fields; the subclass passes 0 for _localFieldCount
   * because this layout observes nothing.
   */
  protected NewVersionUpdateLayout2Binding(Object _bindingComponent, View _root,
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

  @NonNull
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent supplies layout parameters, and the view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_version_update_layout2, root, attachToRoot, bindingComponent);
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static NewVersionUpdateLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, so the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_version_update_layout2, null, false, bindingComponent);
  }

  public static NewVersionUpdateLayout2Binding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static NewVersionUpdateLayout2Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having come from new_version_update_layout2.
    return (NewVersionUpdateLayout2Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.new_version_update_layout2);
  }
}
