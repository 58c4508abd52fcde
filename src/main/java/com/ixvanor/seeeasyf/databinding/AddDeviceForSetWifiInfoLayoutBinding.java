/*
 * Declares typed fields for the nine views of add_device_for_set_wifi_info_layout and two bindable
 * variables, the name and password ObservableFields. Callers obtain an instance through inflate or
 * bind, then supply the observables with setName and setPassword, which the concrete binding
 * implements. Those setters store the field, and each value is then shown in one of the two
 * EditTexts and updated from it. The getters return whatever was last set, so they are null until
 * a setter runs.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class AddDeviceForSetWifiInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TitleViewForStandard addDeviceSetWifiLayoutTitle;

  @NonNull
  public final TextView addDeviceSetWifiLayoutTv2;

  /**
   * The two EditText fields are the only views tied to variables. The other views are reached only
   * through their fields.
   */
  @NonNull
  public final EditText addDeviceSetWifiLayoutWifiName;

  @NonNull
  public final ImageView addDeviceSetWifiLayoutWifiNameIm;

  @NonNull
  public final EditText addDeviceSetWifiLayoutWifiPassword;

  @NonNull
  public final ImageView addDeviceSetWifiLayoutWifiPasswordIm;

  @NonNull
  public final TextView addDeviceSetWifiLayoutCheckWifi;

  @NonNull
  public final TextView addDeviceSetWifiLayoutNoFind;

  @NonNull
  public final TextView addDeviceSetWifiLayoutNext;

  /**
   * Holds the name observable. It is protected so the concrete binding can read it in its inverse
   * listener and in its bindings pass.
   */
  @Bindable
  protected ObservableField<String> mName;

  /**
   * Holds the password observable. It is null until setPassword is called.
   */
  @Bindable
  protected ObservableField<String> mPassword;

  /**
   * The parent records _localFieldCount, the number of observable slots the concrete binding
   * registers, before the views are stored.
   */
  protected AddDeviceForSetWifiInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewForStandard addDeviceSetWifiLayoutTitle,
      TextView addDeviceSetWifiLayoutTv2,
      EditText addDeviceSetWifiLayoutWifiName,
      ImageView addDeviceSetWifiLayoutWifiNameIm,
      EditText addDeviceSetWifiLayoutWifiPassword,
      ImageView addDeviceSetWifiLayoutWifiPasswordIm,
      TextView addDeviceSetWifiLayoutCheckWifi,
      TextView addDeviceSetWifiLayoutNoFind,
      TextView addDeviceSetWifiLayoutNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceSetWifiLayoutTitle = addDeviceSetWifiLayoutTitle;
    this.addDeviceSetWifiLayoutTv2 = addDeviceSetWifiLayoutTv2;
    this.addDeviceSetWifiLayoutWifiName = addDeviceSetWifiLayoutWifiName;
    this.addDeviceSetWifiLayoutWifiNameIm = addDeviceSetWifiLayoutWifiNameIm;
    this.addDeviceSetWifiLayoutWifiPassword = addDeviceSetWifiLayoutWifiPassword;
    this.addDeviceSetWifiLayoutWifiPasswordIm = addDeviceSetWifiLayoutWifiPasswordIm;
    this.addDeviceSetWifiLayoutCheckWifi = addDeviceSetWifiLayoutCheckWifi;
    this.addDeviceSetWifiLayoutNoFind = addDeviceSetWifiLayoutNoFind;
    this.addDeviceSetWifiLayoutNext = addDeviceSetWifiLayoutNext;
  }

  /**
   * The implementation registers the observable for change tracking as well as storing it, so
   * later edits to the observable reach the view.
   */
  public abstract void setName(@Nullable ObservableField<String> name);

  @Nullable
  public ObservableField<String> getName() {
    return mName;
  }

  /**
   * Implemented alongside setName. Passing null stops tracking of the previously set observable.
   */
  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return mPassword;
  }

  @NonNull
  public static AddDeviceForSetWifiInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForSetWifiInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overloads reach this point with DataBindingUtil's default component.
    return ViewDataBinding.<AddDeviceForSetWifiInfoLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_set_wifi_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForSetWifiInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForSetWifiInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForSetWifiInfoLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_set_wifi_info_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The name and password variables still have to
   * be set afterwards.
   */
  public static AddDeviceForSetWifiInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSetWifiInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddDeviceForSetWifiInfoLayoutBinding)bind(component, view, R.layout.add_device_for_set_wifi_info_layout);
  }
}
