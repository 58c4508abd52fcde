/*
 * Typed access to the views of add_device_for_wifi_load_layout: a CircleProgressView, a title view
 * and four TextViews, each a final reference that the constructor sets once. The inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing root view; both return the subclass the runtime builds for this layout id. There are no
 * binding variables, so whatever text or progress the views show comes from code that uses these
 * fields directly.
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
import com.ixvanor.seeeasyf.view.CircleProgressView;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Abstract; the runtime supplies the concrete subclass and callers keep this type.
 */
public abstract class AddDeviceForWifiLoadLayoutBinding extends ViewDataBinding {

  @NonNull
  public final CircleProgressView addDeviceProcessLayoutCircleprogressview;

  @NonNull
  public final TitleViewForStandard addDeviceProcessLayoutTitle;

  @NonNull
  public final TextView addDeviceProcessLayoutTv;

  @NonNull
  public final TextView addDeviceProcessLayoutTv2;

  @NonNull
  public final TextView addDeviceProcessLayoutTv3;

  @NonNull
  public final TextView addDeviceProcessLayoutTv4;

  /**
   * The subclass passes the views it resolved, in this order, along with the count of observed
   * fields for the superclass.
   */
  protected AddDeviceForWifiLoadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressView addDeviceProcessLayoutCircleprogressview,
      TitleViewForStandard addDeviceProcessLayoutTitle, TextView addDeviceProcessLayoutTv,
      TextView addDeviceProcessLayoutTv2, TextView addDeviceProcessLayoutTv3,
      TextView addDeviceProcessLayoutTv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceProcessLayoutCircleprogressview = addDeviceProcessLayoutCircleprogressview;
    this.addDeviceProcessLayoutTitle = addDeviceProcessLayoutTitle;
    this.addDeviceProcessLayoutTv = addDeviceProcessLayoutTv;
    this.addDeviceProcessLayoutTv2 = addDeviceProcessLayoutTv2;
    this.addDeviceProcessLayoutTv3 = addDeviceProcessLayoutTv3;
    this.addDeviceProcessLayoutTv4 = addDeviceProcessLayoutTv4;
  }

  @NonNull
  public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<AddDeviceForWifiLoadLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_wifi_load_layout, null, false, component);
  }

  @NonNull
  public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForWifiLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding that matches the layout id and returns it cast to this
    // type.
    return ViewDataBinding.<AddDeviceForWifiLoadLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_wifi_load_layout, root, attachToRoot, component);
  }

  public static AddDeviceForWifiLoadLayoutBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForWifiLoadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout, so the cast to this type holds.
    return (AddDeviceForWifiLoadLayoutBinding)bind(component, view, R.layout.add_device_for_wifi_load_layout);
  }
}
