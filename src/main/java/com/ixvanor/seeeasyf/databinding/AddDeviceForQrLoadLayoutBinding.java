/*
 * Exposes the progress text, radar, title and two text views of add_device_for_qr_load_layout as
 * final fields, and provides inflate and bind entry points for that layout. Every overload funnels
 * into ViewDataBinding.inflateInternal or the base bind with the same layout id, and the short
 * ones fill in DataBindingUtil's default component. Instances come from the concrete subclass,
 * which resolves the views and passes them to the protected constructor.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.RadarView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class AddDeviceForQrLoadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView progress;

  @NonNull
  public final RadarView radar;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * The argument order is progress, radar, title, tv, tv2, and the subclass passes array slots 3,
   * 2, 1, 4 and 5 in that order. Reordering either side mismatches the views and breaks the casts.
   */
  protected AddDeviceForQrLoadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView progress, RadarView radar, TitleViewForStandard title, TextView tv, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.radar = radar;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
  }

  @NonNull
  public static AddDeviceForQrLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDeviceForQrLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. In that case attachToRoot has no effect, while a non-null root still
    // supplies the layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForQrLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddDeviceForQrLoadLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.add_device_for_qr_load_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddDeviceForQrLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AddDeviceForQrLoadLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.add_device_for_qr_load_layout, null, false, component);
  }

  public static AddDeviceForQrLoadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForQrLoadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddDeviceForQrLoadLayoutBinding)bind(component, view, R.layout.add_device_for_qr_load_layout);
  }
}
