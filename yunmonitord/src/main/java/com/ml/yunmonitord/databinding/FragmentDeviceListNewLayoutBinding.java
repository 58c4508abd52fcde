/*
 * Exposes ten views of fragment_device_list_new_layout and three ObservableField<Boolean>
 * variables: selectType, hasNvrType and hasIpcType. The getters return the protected fields
 * directly. The setters are abstract so that FragmentDeviceListNewLayoutBindingImpl can register
 * observers, set dirty bits and request a rebind when a field is replaced. The static inflate and
 * bind overloads mirror each other. The ones without a component fall back to DataBindingUtil's
 * default, and all of them end in inflateInternal or bind with this layout id.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForDevice;

public abstract class FragmentDeviceListNewLayoutBinding extends ViewDataBinding {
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

  @Bindable
  protected ObservableField<Boolean> mSelectType;

  @Bindable
  protected ObservableField<Boolean> mHasNvrType;

  @Bindable
  protected ObservableField<Boolean> mHasIpcType;

  /**
   * The Impl passes 3 for _localFieldCount, one observable slot for each ObservableField variable.
   */
  protected FragmentDeviceListNewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deviceIpc, AppCompatTextView deviceNvr,
      ConstraintLayout deviceType, FrameLayout fl, ConstraintLayout noData,
      AppCompatImageView noDataIm, AppCompatTextView retryGetList, RecyclerView rv,
      SwipeRefreshLayout sl, TitleViewForDevice title) {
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
   * Accepts null; the Impl unboxes a null field or value to false when it rebinds.
   */
  public abstract void setSelectType(@Nullable ObservableField<Boolean> selectType);

  @Nullable
  public ObservableField<Boolean> getSelectType() {
    // Returns the same field object that was set, so calling set on it updates the views through
    // the observer the Impl registered.
    return mSelectType;
  }

  public abstract void setHasNvrType(@Nullable ObservableField<Boolean> hasNvrType);

  @Nullable
  public ObservableField<Boolean> getHasNvrType() {
    return mHasNvrType;
  }

  public abstract void setHasIpcType(@Nullable ObservableField<Boolean> hasIpcType);

  @Nullable
  public ObservableField<Boolean> getHasIpcType() {
    return mHasIpcType;
  }

  @NonNull
  public static FragmentDeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this layout id; root only matters for attaching and for
    // layout parameters.
    return ViewDataBinding.<FragmentDeviceListNewLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_list_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<FragmentDeviceListNewLayoutBinding>inflateInternal(inflater, R.layout.fragment_device_list_new_layout, null, false, component);
  }

  public static FragmentDeviceListNewLayoutBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceListNewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind being given this layout's id.
    return (FragmentDeviceListNewLayoutBinding)bind(component, view, R.layout.fragment_device_list_new_layout);
  }
}
