/*
 * Abstract binding for add_device_for_sn_layout that exposes its views and one variable, sn, an
 * observable string that the subclass binds both ways to the product key EditText. Callers create
 * it with inflate or bind, then pass the ObservableField to setSn; getSn returns the value last
 * set. The inflate overloads go through ViewDataBinding.inflateInternal with this layout id, and
 * bind wraps an existing root view.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Callers use this type, and the runtime creates the subclass for the layout.
 */
public abstract class AddDeviceForSnLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView adddeviceLayoutAddSure;

  @NonNull
  public final View adddeviceLayoutLine1;

  @NonNull
  public final TextView adddeviceLayoutNoProductKeyFound;

  @NonNull
  public final ImageView adddeviceLayoutProductIcon;

  @NonNull
  public final EditText adddeviceLayoutProductKey;

  @NonNull
  public final ImageView adddeviceLayoutProductScan;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Raw type, read by the subclass when it binds and when it writes edited text back; it stays
   * null until setSn is called.
   */
  protected ObservableField mSn;

  /**
   * The subclass passes the views it found in the tree, in this order.
   */
  protected AddDeviceForSnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adddeviceLayoutAddSure, View adddeviceLayoutLine1,
      TextView adddeviceLayoutNoProductKeyFound, ImageView adddeviceLayoutProductIcon,
      EditText adddeviceLayoutProductKey, ImageView adddeviceLayoutProductScan,
      TitleViewForStandard title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adddeviceLayoutAddSure = adddeviceLayoutAddSure;
    this.adddeviceLayoutLine1 = adddeviceLayoutLine1;
    this.adddeviceLayoutNoProductKeyFound = adddeviceLayoutNoProductKeyFound;
    this.adddeviceLayoutProductIcon = adddeviceLayoutProductIcon;
    this.adddeviceLayoutProductKey = adddeviceLayoutProductKey;
    this.adddeviceLayoutProductScan = adddeviceLayoutProductScan;
    this.title = title;
  }

  /**
   * An implementation stores the field and registers for its change callbacks, so later set calls
   * reach the EditText.
   */
  public abstract void setSn(@Nullable ObservableField<String> sn);

  @Nullable
  public ObservableField<String> getSn() {
    // Returns what setSn stored, which may be null.
    return mSn;
  }

  @NonNull
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<AddDeviceForSnLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_sn_layout, null, false, component);
  }

  @NonNull
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets inflateInternal create the matching binding subclass.
    return ViewDataBinding.<AddDeviceForSnLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_sn_layout, root, attachToRoot, component);
  }

  public static AddDeviceForSnLayoutBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view that is the root of this layout, so the cast to this type holds.
    return (AddDeviceForSnLayoutBinding)bind(component, view, R.layout.add_device_for_sn_layout);
  }
}
