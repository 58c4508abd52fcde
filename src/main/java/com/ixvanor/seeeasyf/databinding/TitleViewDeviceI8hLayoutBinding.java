/*
 * Exposes ten views of a title bar layout with a search box, together with three observable values
 * that the layout can read: a search string, a Boolean for whether search is active, and a Boolean
 * type flag. The setters are abstract, so the concrete subclass decides how a new field is stored
 * and watched. The getters only return the protected fields, which stay null until something
 * assigns them. All inflate and bind overloads route to ViewDataBinding with
 * title_view_device_i8h_layout and default to DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class TitleViewDeviceI8hLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addDevice;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView p2pModel;

  @NonNull
  public final EditText search;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final AppCompatImageView searchDevice;

  @NonNull
  public final ImageView searchIm;

  @NonNull
  public final ConstraintLayout titleTv;

  @NonNull
  public final AppCompatImageView toP2p;

  @Bindable
  protected ObservableField<String> mSearch;

  /**
   * A Boolean that may be unset, so get() can return null as well as true or false.
   */
  @Bindable
  protected ObservableField<Boolean> mIsSearch;

  /**
   * Like mIsSearch, this holds a nullable Boolean inside an ObservableField, and the reference
   * itself is null until a setter runs.
   */
  @Bindable
  protected ObservableField<Boolean> mType;

  /**
   * Each view argument becomes the matching final field, and subclasses must pass the views in
   * this order. _localFieldCount tells the base class how many observable fields the subclass
   * watches.
   */
  protected TitleViewDeviceI8hLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addDevice,
      TextView cancle,
      ImageView clear,
      TextView p2pModel,
      EditText search,
      ConstraintLayout searchCl,
      AppCompatImageView searchDevice,
      ImageView searchIm,
      ConstraintLayout titleTv,
      AppCompatImageView toP2p) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.cancle = cancle;
    this.clear = clear;
    this.p2pModel = p2pModel;
    this.search = search;
    this.searchCl = searchCl;
    this.searchDevice = searchDevice;
    this.searchIm = searchIm;
    this.titleTv = titleTv;
    this.toP2p = toP2p;
  }

  /**
   * The concrete binding implements this and decides whether the new field is observed. getSearch
   * reads back mSearch.
   */
  public abstract void setSearch(@Nullable ObservableField<String> search);

  @Nullable
  public ObservableField<String> getSearch() {
    // Returns the field object itself, not its current string, so callers can call get or set on
    // it directly.
    return mSearch;
  }

  /**
   * Implemented by the concrete binding. getIsSearch returns mIsSearch.
   */
  public abstract void setIsSearch(@Nullable ObservableField<Boolean> isSearch);

  @Nullable
  public ObservableField<Boolean> getIsSearch() {
    return mIsSearch;
  }

  /**
   * Implemented by the concrete binding. getType returns mType.
   */
  public abstract void setType(@Nullable ObservableField<Boolean> type);

  @Nullable
  public ObservableField<Boolean> getType() {
    return mType;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the caller adds the returned
   * root itself.
   */
  @NonNull
  public static TitleViewDeviceI8hLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleViewDeviceI8hLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here determines which concrete binding is built and what the cast
    // yields.
    return ViewDataBinding.<TitleViewDeviceI8hLayoutBinding>inflateInternal(inflater, R.layout.title_view_device_i8h_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static TitleViewDeviceI8hLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleViewDeviceI8hLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TitleViewDeviceI8hLayoutBinding>inflateInternal(inflater, R.layout.title_view_device_i8h_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout.
   */
  public static TitleViewDeviceI8hLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewDeviceI8hLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from title_view_device_i8h_layout.
    return (TitleViewDeviceI8hLayoutBinding)bind(component, view, R.layout.title_view_device_i8h_layout);
  }
}
