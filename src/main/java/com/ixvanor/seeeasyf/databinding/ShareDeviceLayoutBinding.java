/*
 * Declares the view references and the one observable String variable of the share_device_layout
 * binding, with static factories that inflate that layout or attach to an existing view of it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.share_device_layout,
 * which creates the concrete subclass that implements setStr.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class ShareDeviceLayoutBinding extends ViewDataBinding {
  /**
   * Backing field for the observable String; the subclass assigns it in setStr, and getStr returns
   * it, possibly null.
   */
  protected ObservableField<String> str;

  @NonNull
  public final TextView addShare;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view arguments
   * are stored as given and are annotated non-null.
   */
  protected ShareDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addShare, TextView deleteAll, FrameLayout fl, RecyclerView rv,
      TitleViewForStandard title, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addShare = addShare;
    this.deleteAll = deleteAll;
    this.fl = fl;
    this.rv = rv;
    this.title = title;
    this.tv = tv;
  }

  public abstract void setStr(@Nullable ObservableField<String> str);

  @Nullable
  public ObservableField<String> getStr() {
    return str;
  }

  @NonNull
  public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ShareDeviceLayoutBinding>inflateInternal(inflater, R.layout.share_device_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ShareDeviceLayoutBinding>inflateInternal(inflater, R.layout.share_device_layout, null, false, component);
  }

  public static ShareDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view must be the root of an inflated share_device_layout.
    return (ShareDeviceLayoutBinding)bind(component, view, R.layout.share_device_layout);
  }
}
