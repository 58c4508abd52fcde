/*
 * Gives typed access to the views of the device_list_new_layout layout and to four observable
 * values that a subclass binds onto them. A subclass constructor hands in the views it has already
 * located, and they are kept in public final fields. The four abstract setters are the subclass's
 * hook for storing a value and scheduling a rebind, while the getters here return whatever the
 * setter last stored, or null before any call. Instances come from the static inflate and bind
 * methods, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id and a binding component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForDevice;

public abstract class DeviceListNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceCustom;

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

  @NonNull
  public final AppCompatTextView tvToBeAdded;

  @NonNull
  public final FrameLayout virtuaDeviceFl;

  /**
   * Holds the observable last passed to setHasCustomizeType; in the implementation its Boolean
   * decides whether deviceCustom is VISIBLE or GONE.
   */
  protected ObservableField<Boolean> hasCustomizeType;

  /**
   * Holds the observable last passed to setSelectType; in the implementation a value of 0, 1, 2 or
   * 3 picks which of deviceIpc, deviceNvr, deviceCustom and tvToBeAdded is highlighted.
   */
  protected ObservableField<Integer> selectType;

  /**
   * Holds the observable last passed to setHasNvrType; its Boolean drives only the visibility of
   * deviceNvr.
   */
  protected ObservableField<Boolean> hasNvrType;

  /**
   * Holds the observable last passed to setHasIpcType; its Boolean drives only the visibility of
   * deviceIpc.
   */
  protected ObservableField<Boolean> hasIpcType;

  /**
   * The subclass passes the views it has located, and they are stored unchanged in the matching
   * fields. _localFieldCount is the number of observable registration slots, which is 4 in the
   * implementation.
   */
  protected DeviceListNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deviceCustom, AppCompatTextView deviceIpc, AppCompatTextView deviceNvr,
      ConstraintLayout deviceType, FrameLayout fl, ConstraintLayout noData,
      AppCompatImageView noDataIm, AppCompatTextView retryGetList, RecyclerView rv,
      SwipeRefreshLayout sl, TitleViewForDevice title, AppCompatTextView tvToBeAdded,
      FrameLayout virtuaDeviceFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceCustom = deviceCustom;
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
    this.tvToBeAdded = tvToBeAdded;
    this.virtuaDeviceFl = virtuaDeviceFl;
  }

  public abstract void setHasCustomizeType(@Nullable ObservableField<Boolean> hasCustomizeType);

  @Nullable
  public ObservableField<Boolean> getHasCustomizeType() {
    return hasCustomizeType;
  }

  public abstract void setSelectType(@Nullable ObservableField<Integer> selectType);

  @Nullable
  public ObservableField<Integer> getSelectType() {
    return selectType;
  }

  public abstract void setHasNvrType(@Nullable ObservableField<Boolean> hasNvrType);

  @Nullable
  public ObservableField<Boolean> getHasNvrType() {
    return hasNvrType;
  }

  public abstract void setHasIpcType(@Nullable ObservableField<Boolean> hasIpcType);

  @Nullable
  public ObservableField<Boolean> getHasIpcType() {
    return hasIpcType;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true the inflated tree is
   * added to root.
   */
  @NonNull
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the component-taking overload below.
   */
  @NonNull
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view tree already inflated from device_list_new_layout, using the default
   * component.
   */
  public static DeviceListNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, where the layout resource id is fixed to
    // R.layout.device_list_new_layout.
    return ViewDataBinding.<DeviceListNewLayoutBinding>inflateInternal(inflater, R.layout.device_list_new_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceListNewLayoutBinding>inflateInternal(inflater, R.layout.device_list_new_layout, null, false, component);
  }

  @Deprecated
  public static DeviceListNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type; the
    // default-component bind above delegates here.
    return (DeviceListNewLayoutBinding)bind(component, view, R.layout.device_list_new_layout);
  }
}
