/*
 * Declares typed handles for the delete-device dialog layout, plus the static entry points that
 * create a binding or attach one to it. The inflate overloads inflate the layout afresh, while
 * bind wraps a view tree already built from it. All of them end in ViewDataBinding, which returns
 * the concrete subclass, and the handles are filled once in the constructor.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

/**
 * Holds the views of fragment_delete_device_dialog_layout2: the message, the "also delete" check and cancel/confirm.
 */
public abstract class FragmentDeleteDeviceDialogLayout2Binding extends ViewDataBinding {
  /**
   * A container inside the root. The subclass takes it from slot 1, not from the root slot 0.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout cl;

  @NonNull
  public final android.widget.ImageView deviceNameSelectIcon;

  @NonNull
  public final android.widget.TextView deviceNameSelectTv;

  @NonNull
  public final android.widget.TextView sureCancleDialogLayoutCancle;

  @NonNull
  public final android.widget.TextView sureCancleDialogLayoutContent;

  @NonNull
  public final android.widget.TextView sureCancleDialogLayoutSure;

  /**
   * Parameters follow the field order, so the content text comes fifth even though it is slot 2 in
   * the subclass's id table.
   */
  protected FragmentDeleteDeviceDialogLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout cl,
      android.widget.ImageView deviceNameSelectIcon,
      android.widget.TextView deviceNameSelectTv,
      android.widget.TextView sureCancleDialogLayoutCancle,
      android.widget.TextView sureCancleDialogLayoutContent,
      android.widget.TextView sureCancleDialogLayoutSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.deviceNameSelectIcon = deviceNameSelectIcon;
    this.deviceNameSelectTv = deviceNameSelectTv;
    this.sureCancleDialogLayoutCancle = sureCancleDialogLayoutCancle;
    this.sureCancleDialogLayoutContent = sureCancleDialogLayoutContent;
    this.sureCancleDialogLayoutSure = sureCancleDialogLayoutSure;
  }

  @NonNull
  public static FragmentDeleteDeviceDialogLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteDeviceDialogLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the new views, and becomes their parent only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentDeleteDeviceDialogLayout2Binding>inflateInternal(inflater, R.layout.fragment_delete_device_dialog_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteDeviceDialogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeleteDeviceDialogLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to take layout params from.
    return ViewDataBinding.<FragmentDeleteDeviceDialogLayout2Binding>inflateInternal(inflater, R.layout.fragment_delete_device_dialog_layout2, null, false, component);
  }

  public static FragmentDeleteDeviceDialogLayout2Binding bind(@NonNull View view) {
    // Used for a view already inflated from this layout; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteDeviceDialogLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (FragmentDeleteDeviceDialogLayout2Binding)bind(component, view, R.layout.fragment_delete_device_dialog_layout2);
  }
}
