/*
 * Declares the list, title, select-all row and two plain views for one layout, plus an observable
 * selection flag, with static helpers to inflate or attach it. Every helper resolves against
 * R.layout.share_device_for_channel_layout, and the overloads without a component use
 * DataBindingUtil's default one. select is read through getSelect and written only through the
 * abstract setSelect, which must also refresh the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

 public abstract class ShareDeviceForChannelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;
  
  @NonNull
  public final ConstraintLayout selectAllTime;
  
  @NonNull
  public final TitleViewForStandard title;
  
  @NonNull
  public final View v1;
  
  @NonNull
  public final View v2;
  
  /**
   * Stays null until setSelect runs. A null field or null value counts as not selected when the
   * views are updated.
   */
  protected ObservableField<Boolean> select;
  
  /**
   * The subclass passes in the views from its mapped array, and they are never reassigned.
   */
  protected ShareDeviceForChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, ConstraintLayout selectAllTime, TitleViewForStandard title, View v1, View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.selectAllTime = selectAllTime;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
  }
  
  @NonNull
  public static ShareDeviceForChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ShareDeviceForChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static ShareDeviceForChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the new tree is
    // added to root.
    return ViewDataBinding.<ShareDeviceForChannelLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_channel_layout, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static ShareDeviceForChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShareDeviceForChannelLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_channel_layout, null, false, component);
  }
  
  public static ShareDeviceForChannelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ShareDeviceForChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout's id, so the view must come from share_device_for_channel_layout
    // for the cast to hold.
    return (ShareDeviceForChannelLayoutBinding)bind(component, view, R.layout.share_device_for_channel_layout);
  }
  
  @Nullable
  public ObservableField<Boolean> getSelect() {
    return this.select;
  }
  
  public abstract void setSelect(@Nullable ObservableField<Boolean> paramObservableField);
}
