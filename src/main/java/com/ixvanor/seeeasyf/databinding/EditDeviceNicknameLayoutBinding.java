/*
 * Declares the views and two observable String variables of the device-nickname layout: a clear
 * icon, a search EditText and a standard title view. Subclasses implement setHint and setName to
 * store into hintField and nameField, which the getters return. inflate builds
 * R.layout.edit_device_nickname_layout, and bind wraps a view already inflated from it.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class EditDeviceNicknameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText search;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Raw types, which the getters return as ObservableField<String> unchecked.
   */
  protected ObservableField hintField;

  protected ObservableField nameField;

  /**
   * Takes the views located by the subclass and passes the observable count on to the base class.
   */
  protected EditDeviceNicknameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clear, EditText search, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.search = search;
    this.title = title;
  }

  public abstract void setHint(@Nullable ObservableField<String> hint);

  @Nullable
  public ObservableField<String> getHint() {
    return hintField;
  }

  public abstract void setName(@Nullable ObservableField<String> name);

  @Nullable
  public ObservableField<String> getName() {
    return nameField;
  }

  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the root is created detached, without a
    // container's layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_device_nickname_layout, null, false, bindingComponent);
  }

  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_device_nickname_layout, root, attachToRoot, bindingComponent);
  }

  public static EditDeviceNicknameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDeviceNicknameLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to create for the view, and the cast
    // assumes it is this one.
    return (EditDeviceNicknameLayoutBinding)ViewDataBinding.bind(bindingComponent, view, com.ixvanor.seeeasyf.R.layout.edit_device_nickname_layout);
  }
}
