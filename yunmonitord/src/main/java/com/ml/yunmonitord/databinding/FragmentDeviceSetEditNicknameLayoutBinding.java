/*
 * Gives typed access to three views of R.layout.fragment_device_set_edit_nickname_layout and holds
 * two bindable ObservableField<String> variables, mName and mHint. Only the getters are concrete
 * here. setName and setHint are abstract, leaving a subclass to store the field, observe it and
 * rebind. The static inflate overloads inflate the layout through ViewDataBinding.inflateInternal,
 * and bind attaches to an existing view. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentDeviceSetEditNicknameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText search;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * An ObservableField rather than a plain String, so a binding that observes it can refresh on
   * set() without a new setName call.
   */
  @Bindable
  protected ObservableField<String> mName;

  @Bindable
  protected ObservableField<String> mHint;

  /**
   * Unlike the bindable fields, the three view references are final and fixed at construction.
   */
  protected FragmentDeviceSetEditNicknameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clear, EditText search, TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.search = search;
    this.title = title;
  }

  /**
   * The subclass decides how the field is stored and observed. getName only returns what it
   * stored, or null before any call.
   */
  public abstract void setName(@Nullable ObservableField<String> name);

  @Nullable
  public ObservableField<String> getName() {
    return mName;
  }

  /**
   * Follows the same contract as setName; getHint returns null until it is called.
   */
  public abstract void setHint(@Nullable ObservableField<String> hint);

  @Nullable
  public ObservableField<String> getHint() {
    return mHint;
  }

  @NonNull
  public static FragmentDeviceSetEditNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSetEditNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSetEditNicknameLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_set_edit_nickname_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSetEditNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSetEditNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached, and any layout params from a parent
    // are not applied.
    return ViewDataBinding.<FragmentDeviceSetEditNicknameLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_set_edit_nickname_layout, null, false, component);
  }

  public static FragmentDeviceSetEditNicknameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSetEditNicknameLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (FragmentDeviceSetEditNicknameLayoutBinding)bind(component, view, R.layout.fragment_device_set_edit_nickname_layout);
  }
}
