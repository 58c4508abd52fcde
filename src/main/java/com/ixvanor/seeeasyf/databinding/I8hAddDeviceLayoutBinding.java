/*
 * Carries the add-device form's sixteen views, including EditText fields for IP, port, RTSP port,
 * user name and password, a password visibility icon and the title bar. It also holds eight
 * ObservableField variables: six Strings for those text values and the serial number, and two
 * Booleans, mIsReAdd and mShowPassword. Views are fixed by the constructor, while variables are
 * assigned through abstract setters the subclass implements and read back by getters that return
 * the stored reference. Every inflate and bind path resolves to i8h_add_device_layout.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class I8hAddDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView add;

  /**
   * Declared as AppCompatTextView, so etSerialNumber shows text but lacks the EditText type that
   * ipE or portE have.
   */
  @NonNull
  public final AppCompatTextView etSerialNumber;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatTextView ip;

  @NonNull
  public final EditText ipE;

  @NonNull
  public final AppCompatTextView password;

  @NonNull
  public final EditText passwordE;

  @NonNull
  public final AppCompatTextView port;

  @NonNull
  public final EditText portE;

  @NonNull
  public final AppCompatTextView rtspPort;

  @NonNull
  public final EditText rtspPortE;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final EditText userNameE;

  /**
   * Each variable stays null until its setter assigns it, so callers of the getters must handle
   * null.
   */
  @Bindable
  protected ObservableField<Boolean> mIsReAdd;

  @Bindable
  protected ObservableField<String> mIp;

  /**
   * Ports are held as String values, not numbers.
   */
  @Bindable
  protected ObservableField<String> mRtspport;

  @Bindable
  protected ObservableField<String> mUserName;

  @Bindable
  protected ObservableField<String> mPort;

  @Bindable
  protected ObservableField<String> mPassword;

  @Bindable
  protected ObservableField<Boolean> mShowPassword;

  @Bindable
  protected ObservableField<String> mSerialNumber;

  /**
   * Views arrive in parameter order and are stored as given. Several share a type, so swapping two
   * EditText arguments still compiles but binds the wrong field.
   */
  protected I8hAddDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView add,
      AppCompatTextView etSerialNumber,
      FrameLayout fl,
      AppCompatTextView ip,
      EditText ipE,
      AppCompatTextView password,
      EditText passwordE,
      AppCompatTextView port,
      EditText portE,
      AppCompatTextView rtspPort,
      EditText rtspPortE,
      ImageView showHidePassword,
      TitleViewForStandard title,
      AppCompatTextView tvSerialNumber,
      AppCompatTextView userName,
      EditText userNameE) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.etSerialNumber = etSerialNumber;
    this.fl = fl;
    this.ip = ip;
    this.ipE = ipE;
    this.password = password;
    this.passwordE = passwordE;
    this.port = port;
    this.portE = portE;
    this.rtspPort = rtspPort;
    this.rtspPortE = rtspPortE;
    this.showHidePassword = showHidePassword;
    this.title = title;
    this.tvSerialNumber = tvSerialNumber;
    this.userName = userName;
    this.userNameE = userNameE;
  }

  public abstract void setIsReAdd(@Nullable ObservableField<Boolean> isReAdd);

  /**
   * Returns the stored ObservableField itself, so a value set on it is seen by anyone holding the
   * same reference.
   */
  @Nullable
  public ObservableField<Boolean> getIsReAdd() {
    return mIsReAdd;
  }

  public abstract void setIp(@Nullable ObservableField<String> ip);

  @Nullable
  public ObservableField<String> getIp() {
    return mIp;
  }

  public abstract void setRtspport(@Nullable ObservableField<String> rtspport);

  @Nullable
  public ObservableField<String> getRtspport() {
    return mRtspport;
  }

  public abstract void setUserName(@Nullable ObservableField<String> userName);

  @Nullable
  public ObservableField<String> getUserName() {
    return mUserName;
  }

  public abstract void setPort(@Nullable ObservableField<String> port);

  @Nullable
  public ObservableField<String> getPort() {
    return mPort;
  }

  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return mPassword;
  }

  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

  /**
   * mShowPassword wraps a Boolean, so get() on it can return null as well as true or false.
   */
  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    return mShowPassword;
  }

  public abstract void setSerialNumber(@Nullable ObservableField<String> serialNumber);

  @Nullable
  public ObservableField<String> getSerialNumber() {
    return mSerialNumber;
  }

  @NonNull
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates i8h_add_device_layout and returns its binding; attachToRoot decides
    // whether the root is added to root.
    return ViewDataBinding.<I8hAddDeviceLayoutBinding>inflateInternal(inflater, R.layout.i8h_add_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller attaches the returned root itself.
    return ViewDataBinding.<I8hAddDeviceLayoutBinding>inflateInternal(inflater, R.layout.i8h_add_device_layout, null, false, component);
  }

  public static I8hAddDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hAddDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the base bind result is cast with no further check.
    return (I8hAddDeviceLayoutBinding)bind(component, view, R.layout.i8h_add_device_layout);
  }
}
