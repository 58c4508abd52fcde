/*
 * Declares the view references and three observable Boolean variables for the device list screen,
 * and supplies static factories that inflate or bind the i8h_device_list_layout resource. The
 * subclass implements the abstract setters and receives the views through the protected
 * constructor. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one, and these call the ViewDataBinding helpers
 * with this layout id.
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

public abstract class I8hDeviceListLayoutBinding extends ViewDataBinding {
  /**
   * These fields are protected so that the subclass setters can store into them. The getters
   * return them unchanged, and each is null until its setter runs.
   */
  @Nullable
  protected androidx.databinding.ObservableField<java.lang.Boolean> hasIpcType;

  @Nullable
  protected androidx.databinding.ObservableField<java.lang.Boolean> hasNvrType;

  @Nullable
  protected androidx.databinding.ObservableField<java.lang.Boolean> selectType;

  // bindings
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deviceIpc;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deviceNvr;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout deviceType;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noData;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView noDataIm;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout sl;
  @NonNull
  public final com.ixvanor.seeeasyf.view.TitleViewForDeviceI8H title;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tv;

  // methods
  public abstract void setSelectType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SelectType);

  /**
   * Returns the field last stored by setSelectType and does not read or unwrap the
   * ObservableField.
   */
  @Nullable
  public androidx.databinding.ObservableField<java.lang.Boolean> getSelectType() {
    return selectType;
  }
  public abstract void setHasNvrType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> HasNvrType);

  @Nullable
  public androidx.databinding.ObservableField<java.lang.Boolean> getHasNvrType() {
    return hasNvrType;
  }
  public abstract void setHasIpcType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> HasIpcType);

  @Nullable
  public androidx.databinding.ObservableField<java.lang.Boolean> getHasIpcType() {
    return hasIpcType;
  }

  /**
   * The subclass passes the views in this fixed order, and _localFieldCount sets the number of
   * observable slots the parent class tracks.
   */
  protected I8hDeviceListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatTextView deviceIpc
      , androidx.appcompat.widget.AppCompatTextView deviceNvr
      , androidx.constraintlayout.widget.ConstraintLayout deviceType
      , androidx.constraintlayout.widget.ConstraintLayout noData
      , androidx.appcompat.widget.AppCompatImageView noDataIm
      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout sl
      , com.ixvanor.seeeasyf.view.TitleViewForDeviceI8H title
      , androidx.recyclerview.widget.RecyclerView tv
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIpc = deviceIpc;
    this.deviceNvr = deviceNvr;
    this.deviceType = deviceType;
    this.noData = noData;
    this.noDataIm = noDataIm;
    this.sl = sl;
    this.title = title;
    this.tv = tv;
  }

  @NonNull
  public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that do not supply a DataBindingComponent
    // get the application-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static I8hDeviceListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by the layout id, so the resource must be the one this binding belongs
    // to. attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<I8hDeviceListLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<I8hDeviceListLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_list_layout, null, false, component);
  }

  @Deprecated
  public static I8hDeviceListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of i8h_device_list_layout, because the result is cast to this type.
    return (I8hDeviceListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_device_list_layout);
  }
}
