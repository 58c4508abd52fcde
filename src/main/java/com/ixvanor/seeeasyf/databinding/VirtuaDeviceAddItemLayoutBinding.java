/*
 * Declares the binding for a list item that shows one DeviceInfoBean and an observable selected
 * flag. Getters are implemented here. Setters are abstract, so the concrete binding can raise
 * dirty bits and request a rebind. The static inflate and bind methods create the binding for
 * virtua_device_add_item_layout or attach one to an existing view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;

public abstract class VirtuaDeviceAddItemLayoutBinding extends ViewDataBinding {
  /**
   * This is a plain object, so only replacing it through setBean refreshes the item. Edits made
   * inside the bean are not observed.
   */
  @Bindable
  protected DeviceInfoBean mBean;

  /**
   * This is observable, so a set() on this field refreshes the item's selected state without
   * calling setSelect again.
   */
  @Bindable
  protected ObservableField<Boolean> mSelect;

  protected VirtuaDeviceAddItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete binding can store the bean and schedule a rebind in one step.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return mBean;
  }

  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  @Nullable
  public ObservableField<Boolean> getSelect() {
    return mSelect;
  }

  @NonNull
  public static VirtuaDeviceAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtuaDeviceAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates virtua_device_add_item_layout and returns the binding that belongs to it.
    return ViewDataBinding.<VirtuaDeviceAddItemLayoutBinding>inflateInternal(inflater, R.layout.virtua_device_add_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VirtuaDeviceAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item comes back detached, for example for an adapter to place later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtuaDeviceAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so layout parameters are not taken from any container.
    return ViewDataBinding.<VirtuaDeviceAddItemLayoutBinding>inflateInternal(inflater, R.layout.virtua_device_add_item_layout, null, false, component);
  }

  public static VirtuaDeviceAddItemLayoutBinding bind(@NonNull View view) {
    // Attaches to an already inflated item view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VirtuaDeviceAddItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view under this layout id and casts it to this type.
    return (VirtuaDeviceAddItemLayoutBinding)bind(component, view, R.layout.virtua_device_add_item_layout);
  }
}
