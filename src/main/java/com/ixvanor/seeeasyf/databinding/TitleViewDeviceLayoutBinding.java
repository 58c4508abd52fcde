/*
 * Declares the view references and variable holders for bindings of the title_view_device_layout
 * resource, plus static factories that inflate or bind that layout. A subclass supplies the views
 * through the constructor and stores the three observable fields in mDropDown, mSearch and mType
 * through its setters; the getters here only return those holders. Each inflate and bind overload
 * ends in ViewDataBinding, whose result is cast to this type.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * Every view field is final and set once in the constructor, so it stays fixed for the life of the
 * binding.
 */
public abstract class TitleViewDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addDevice;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ConstraintLayout dropdown;

  @NonNull
  public final TextView ipModel;

  @NonNull
  public final TextView p2pModel;

  @NonNull
  public final ImageView sacnQrCode;

  @NonNull
  public final EditText search;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final ImageView searchDevice;

  @NonNull
  public final ImageView searchIm;

  @NonNull
  public final ConstraintLayout titleTv;

  /**
   * Raw ObservableField holders written by the subclass setters. The typed getters below return
   * them through an unchecked conversion.
   */
  protected ObservableField mDropDown;

  protected ObservableField mSearch;

  protected ObservableField mType;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. Each view
   * arrives already looked up and is marked non-null.
   */
  protected TitleViewDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addDevice, TextView cancle, ImageView clear, ConstraintLayout dropdown,
      TextView ipModel, TextView p2pModel, ImageView sacnQrCode, EditText search,
      ConstraintLayout searchCl, ImageView searchDevice, ImageView searchIm,
      ConstraintLayout titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.cancle = cancle;
    this.clear = clear;
    this.dropdown = dropdown;
    this.ipModel = ipModel;
    this.p2pModel = p2pModel;
    this.sacnQrCode = sacnQrCode;
    this.search = search;
    this.searchCl = searchCl;
    this.searchDevice = searchDevice;
    this.searchIm = searchIm;
    this.titleTv = titleTv;
  }

  /**
   * TitleViewDeviceLayoutBindingImpl registers the field for change callbacks, stores it in
   * mDropDown and requests a rebind.
   */
  public abstract void setDropDown(@Nullable ObservableField<Boolean> dropDown);

  @Nullable
  public ObservableField<Boolean> getDropDown() {
    return mDropDown;
  }

  public abstract void setSearch(@Nullable ObservableField<String> search);

  @Nullable
  public ObservableField<String> getSearch() {
    return mSearch;
  }

  public abstract void setType(@Nullable ObservableField<Boolean> type);

  @Nullable
  public ObservableField<Boolean> getType() {
    return mType;
  }

  @NonNull
  public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.title_view_device_layout and binds it. The cast fails at
    // run time if that layout is bound to some other class.
    return (TitleViewDeviceLayoutBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.title_view_device_layout, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TitleViewDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the new root.
    return (TitleViewDeviceLayoutBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.title_view_device_layout, null, false, bindingComponent);
  }

  public static TitleViewDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewDeviceLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (TitleViewDeviceLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.title_view_device_layout);
  }
}
