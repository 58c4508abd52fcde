/*
 * Declares the abstract binding for the device list screen. It holds final references to the
 * screen's views (a RecyclerView, a SwipeRefreshLayout, a TitleViewForDevice, and text, image and
 * container views), plus three Boolean observable holders that a concrete subclass stores through
 * its setters. Every static inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout, and the bind overloads attach to an already inflated view. Overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForDevice;

/**
 * Only stores views and holders; setting the holders and rebinding are left to the subclass.
 */
public abstract class DeviceListNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceIpc;

  @NonNull
  public final AppCompatTextView deviceNvr;

  @NonNull
  public final ConstraintLayout deviceType;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ConstraintLayout noData;

  @NonNull
  public final AppCompatImageView noDataIm;

  @NonNull
  public final AppCompatTextView retryGetList;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final TitleViewForDevice title;

  /**
   * The three holders stay null until a subclass setter stores one, and each getter returns the
   * stored holder without copying it.
   */
  @Bindable
  protected ObservableField<Boolean> hasIpcType;

  @Bindable
  protected ObservableField<Boolean> hasNvrType;

  @Bindable
  protected ObservableField<Boolean> selectType;

  /**
   * _localFieldCount tells the base how many observed locals the subclass will register. Each view
   * argument is stored as given.
   */
  protected DeviceListNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deviceIpc, AppCompatTextView deviceNvr, ConstraintLayout deviceType,
      FrameLayout fl, ConstraintLayout noData, AppCompatImageView noDataIm,
      AppCompatTextView retryGetList, RecyclerView rv, SwipeRefreshLayout sl,
      TitleViewForDevice title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIpc = deviceIpc;
    this.deviceNvr = deviceNvr;
    this.deviceType = deviceType;
    this.fl = fl;
    this.noData = noData;
    this.noDataIm = noDataIm;
    this.retryGetList = retryGetList;
    this.rv = rv;
    this.sl = sl;
    this.title = title;
  }

  /**
   * Each setter is abstract, so storing a holder and reacting to its changes is left to the
   * concrete subclass.
   */
  public abstract void setHasIpcType(@Nullable ObservableField<Boolean> hasIpcType);

  @Nullable
  public ObservableField<Boolean> getHasIpcType() {
    return hasIpcType;
  }

  public abstract void setHasNvrType(@Nullable ObservableField<Boolean> hasNvrType);

  @Nullable
  public ObservableField<Boolean> getHasNvrType() {
    return hasNvrType;
  }

  public abstract void setSelectType(@Nullable ObservableField<Boolean> selectType);

  @Nullable
  public ObservableField<Boolean> getSelectType() {
    return selectType;
  }

  @NonNull
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the component overload below with a null parent and attachToParent false, so the
    // layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.device_list_new_layout and returns its binding, which is
    // cast to this type.
    return (DeviceListNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_list_new_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DeviceListNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_list_new_layout, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating, using the default component; the result is cast
   * to this type.
   */
  public static DeviceListNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceListNewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_list_new_layout);
  }
}
