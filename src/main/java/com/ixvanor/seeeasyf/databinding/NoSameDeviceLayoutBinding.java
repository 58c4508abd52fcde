/*
 * Abstract binding for no_same_device_layout. It keeps final references to three views that have
 * ids, and it holds two bindable ObservableField<String> text sources. Static factories either
 * inflate that layout or attach to a view that is already inflated. The setters for the two
 * sources are abstract, so a subclass decides how new values reach the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class NoSameDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView iSee;

  /**
   * Null until setTitle runs; the getter below returns whatever was last stored, including null.
   */
  @Bindable
  protected ObservableField<String> mTitle;

  @Bindable
  protected ObservableField<String> mContext;

  /**
   * The views arrive already looked up from the inflated tree and are stored unchanged.
   * _localFieldCount tells ViewDataBinding how many observable slots to allocate for change
   * listeners.
   */
  protected NoSameDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      ScrollView sc,
      TextView iSee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.sc = sc;
    this.iSee = iSee;
  }

  public abstract void setTitle(@Nullable ObservableField<String> title);

  @Nullable
  public ObservableField<String> getTitle() {
    return mTitle;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return mContext;
  }

  @NonNull
  public static NoSameDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set for the whole app, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoSameDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<NoSameDeviceLayoutBinding>inflateInternal(inflater, R.layout.no_same_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoSameDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoSameDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters until a caller adds it to
    // a container.
    return ViewDataBinding.<NoSameDeviceLayoutBinding>inflateInternal(inflater, R.layout.no_same_device_layout, null, false, component);
  }

  public static NoSameDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoSameDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of building a new one; the cast
    // assumes the view came from no_same_device_layout.
    return (NoSameDeviceLayoutBinding)bind(component, view, R.layout.no_same_device_layout);
  }
}
