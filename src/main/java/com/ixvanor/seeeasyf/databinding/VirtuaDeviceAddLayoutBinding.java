/*
 * Declares the binding for virtua_device_add_layout: eight views taken from the layout, plus two
 * observable fields, for a group's name and a type number. The concrete subclass passes the mapped
 * views to the constructor and implements the two setters. The static methods inflate the layout
 * or bind an existing view using the default or a given component. The getters return the
 * observable fields, not the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class VirtuaDeviceAddLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is non-null, so callers can read it
   * directly after inflation.
   */
  @NonNull
  public final FrameLayout fl;

  /**
   * This field is the EditText view. The group-name variable is kept separately in
   * mGroupNameField, and getGroupName returns that variable, not this view.
   */
  @NonNull
  public final EditText groupName;

  @NonNull
  public final AppCompatImageView im2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv2;

  /**
   * The "Field" suffix keeps this variable apart from the groupName view field above.
   */
  @Bindable
  protected ObservableField<String> mGroupNameField;

  /**
   * Holds the type variable behind getType and setType. Same naming reason as mGroupNameField.
   */
  @Bindable
  protected ObservableField<Integer> mTypeField;

  /**
   * The parameter order must match the order in which the subclass casts and passes its mapped
   * views.
   */
  protected VirtuaDeviceAddLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl,
      EditText groupName,
      AppCompatImageView im2,
      RecyclerView rv,
      AppCompatTextView sure,
      TitleViewForStandard title,
      AppCompatTextView tv,
      AppCompatTextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.groupName = groupName;
    this.im2 = im2;
    this.rv = rv;
    this.sure = sure;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
  }

  /**
   * Left abstract so the concrete binding can register the field and schedule a rebind.
   */
  public abstract void setGroupName(@Nullable ObservableField<String> groupName);

  @Nullable
  public ObservableField<String> getGroupName() {
    // Returns the observable last handed to setGroupName, or null before that.
    return mGroupNameField;
  }

  /**
   * Left abstract for the same reason as setGroupName.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    // Returns the observable last given to setType, or null before that.
    return mTypeField;
  }

  @NonNull
  public static VirtuaDeviceAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtuaDeviceAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates virtua_device_add_layout and returns the binding that belongs to it.
    return ViewDataBinding.<VirtuaDeviceAddLayoutBinding>inflateInternal(inflater, R.layout.virtua_device_add_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VirtuaDeviceAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtuaDeviceAddLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false means no layout parameters are taken from a container.
    return ViewDataBinding.<VirtuaDeviceAddLayoutBinding>inflateInternal(inflater, R.layout.virtua_device_add_layout, null, false, component);
  }

  public static VirtuaDeviceAddLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VirtuaDeviceAddLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view under this layout id and casts it to this type.
    return (VirtuaDeviceAddLayoutBinding)bind(component, view, R.layout.virtua_device_add_layout);
  }
}
