/*
 * Exposes the eleven views of bluetooth_set_wifi__layout, among them two EditText fields, together
 * with two bindable variables, name and password, each an ObservableField<String>. A concrete
 * subclass implements the abstract setters for the variables, and plain getters read them back.
 * The static bind and inflate overloads supply the layout id and fall back to DataBindingUtil's
 * default component when none is given.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class BluetoothSetWifiLayoutBinding extends ViewDataBinding {
  /**
   * Holds the field last given to setName. It is null until then.
   */
  protected ObservableField<String> name;

  /**
   * Holds the field last given to setPassword. It is null until then.
   */
  protected ObservableField<String> password;

  @NonNull
  public final View addDeviceSetWifiLayoutLine2;

  @NonNull
  public final View addDeviceSetWifiLayoutLine3;

  @NonNull
  public final TextView addDeviceSetWifiLayoutNext;

  @NonNull
  public final TitleViewForStandard addDeviceSetWifiLayoutTitle;

  @NonNull
  public final EditText addDeviceSetWifiLayoutWifiName;

  @NonNull
  public final AppCompatImageView addDeviceSetWifiLayoutWifiNameIm;

  @NonNull
  public final EditText addDeviceSetWifiLayoutWifiPassword;

  @NonNull
  public final ImageView addDeviceSetWifiLayoutWifiPasswordIm;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatImageView wifi;

  /**
   * The concrete subclass passes the eleven resolved views in this fixed order. Swapping two views
   * of the same type, such as the two EditText fields, would still compile but would point the
   * fields at the wrong views.
   */
  protected BluetoothSetWifiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addDeviceSetWifiLayoutLine2, View addDeviceSetWifiLayoutLine3,
      TextView addDeviceSetWifiLayoutNext, TitleViewForStandard addDeviceSetWifiLayoutTitle,
      EditText addDeviceSetWifiLayoutWifiName, AppCompatImageView addDeviceSetWifiLayoutWifiNameIm,
      EditText addDeviceSetWifiLayoutWifiPassword, ImageView addDeviceSetWifiLayoutWifiPasswordIm,
      ConstraintLayout cl1, AppCompatTextView tv1, AppCompatImageView wifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceSetWifiLayoutLine2 = addDeviceSetWifiLayoutLine2;
    this.addDeviceSetWifiLayoutLine3 = addDeviceSetWifiLayoutLine3;
    this.addDeviceSetWifiLayoutNext = addDeviceSetWifiLayoutNext;
    this.addDeviceSetWifiLayoutTitle = addDeviceSetWifiLayoutTitle;
    this.addDeviceSetWifiLayoutWifiName = addDeviceSetWifiLayoutWifiName;
    this.addDeviceSetWifiLayoutWifiNameIm = addDeviceSetWifiLayoutWifiNameIm;
    this.addDeviceSetWifiLayoutWifiPassword = addDeviceSetWifiLayoutWifiPassword;
    this.addDeviceSetWifiLayoutWifiPasswordIm = addDeviceSetWifiLayoutWifiPasswordIm;
    this.cl1 = cl1;
    this.tv1 = tv1;
    this.wifi = wifi;
  }

  /**
   * How the field's value reaches the views is left to the implementing subclass.
   */
  public abstract void setName(@Nullable ObservableField<String> name);

  @Nullable
  public ObservableField<String> getName() {
    return name;
  }

  /**
   * As with setName, the implementing subclass decides how the value is shown or observed.
   */
  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return password;
  }

  public static BluetoothSetWifiLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of bluetooth_set_wifi__layout, and the default component
    // is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BluetoothSetWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothSetWifiLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BluetoothSetWifiLayoutBinding)bind(component, view, R.layout.bluetooth_set_wifi__layout);
  }

  @NonNull
  public static BluetoothSetWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BluetoothSetWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All deprecated inflate overloads pass this layout id to inflateInternal so the cast to this
    // type matches what is built.
    return (BluetoothSetWifiLayoutBinding)inflateInternal(inflater, R.layout.bluetooth_set_wifi__layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BluetoothSetWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BluetoothSetWifiLayoutBinding)inflateInternal(inflater, R.layout.bluetooth_set_wifi__layout, null, false, component);
  }
}
