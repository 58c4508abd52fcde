/*
 * Declares the base binding for R.layout.login_layout: one final reference per exposed view, seven
 * bindable variables kept as protected fields, and the factory methods that create a binding. The
 * setters are abstract, so storing a variable and refreshing the views is left to a subclass,
 * while the getters just return the fields. inflate inflates login_layout and binds it, bind
 * attaches a binding to a view already inflated from that layout, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ShowOtherLoginBean;

public abstract class LoginLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView agree;
  @NonNull
  public final ImageView agreeIm;
  @NonNull
  public final FrameLayout fl;
  @NonNull
  public final TextView forgetPassword;
  @NonNull
  public final Guideline gl;
  @NonNull
  public final Guideline gl1;
  @NonNull
  public final Guideline gl3;
  @NonNull
  public final Guideline gl4;
  @NonNull
  public final TextView login;
  @NonNull
  public final TextView loginEmail;
  @NonNull
  public final EditText loginName;
  @NonNull
  public final TextView loginOtherOneClick;
  @NonNull
  public final ImageView loginOtherOneClickIm;
  @NonNull
  public final TextView loginOtherVerificationCode;
  @NonNull
  public final ImageView loginOtherVerificationCodeIm;
  @NonNull
  public final TextView loginOtherWx;
  @NonNull
  public final ImageView loginOtherWxIm;
  @NonNull
  public final EditText loginPassword;
  @NonNull
  public final TextView loginPhone;
  @NonNull
  public final ImageView logo;
  @NonNull
  public final TextView logoTv;
  @NonNull
  public final TextView register;
  @NonNull
  public final ImageView showHidePassword;
  @NonNull
  public final TextView tv;
  @NonNull
  public final TextView tv2;
  @NonNull
  public final TextView tv3;

  @Bindable
  protected ObservableField<String> account;

  /**
   * getAgree returns this field.
   */
  @Bindable
  protected ObservableField<Boolean> agreed;

  @Bindable
  protected ObservableField<String> password;

  @Bindable
  protected ObservableField<Boolean> showNoNetWork;

  /**
   * Unlike the other variables, showOtherLogin is a plain ShowOtherLoginBean rather than an
   * ObservableField.
   */
  @Bindable
  protected ShowOtherLoginBean showOtherLogin;

  @Bindable
  protected ObservableField<Boolean> showPassword;

  @Bindable
  protected ObservableField<Integer> type;

  /**
   * _localFieldCount goes up to ViewDataBinding as the number of observable slots a subclass may
   * register; the views are stored exactly as given and, being final, are never reassigned.
   */
  protected LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agree, ImageView agreeIm, FrameLayout fl, TextView forgetPassword,
      Guideline gl, Guideline gl1, Guideline gl3, Guideline gl4, TextView login,
      TextView loginEmail, EditText loginName, TextView loginOtherOneClick,
      ImageView loginOtherOneClickIm, TextView loginOtherVerificationCode,
      ImageView loginOtherVerificationCodeIm, TextView loginOtherWx, ImageView loginOtherWxIm,
      EditText loginPassword, TextView loginPhone, ImageView logo, TextView logoTv,
      TextView register, ImageView showHidePassword, TextView tv, TextView tv2, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.agreeIm = agreeIm;
    this.fl = fl;
    this.forgetPassword = forgetPassword;
    this.gl = gl;
    this.gl1 = gl1;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.login = login;
    this.loginEmail = loginEmail;
    this.loginName = loginName;
    this.loginOtherOneClick = loginOtherOneClick;
    this.loginOtherOneClickIm = loginOtherOneClickIm;
    this.loginOtherVerificationCode = loginOtherVerificationCode;
    this.loginOtherVerificationCodeIm = loginOtherVerificationCodeIm;
    this.loginOtherWx = loginOtherWx;
    this.loginOtherWxIm = loginOtherWxIm;
    this.loginPassword = loginPassword;
    this.loginPhone = loginPhone;
    this.logo = logo;
    this.logoTv = logoTv;
    this.register = register;
    this.showHidePassword = showHidePassword;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  public abstract void setAccount(@Nullable ObservableField<String> account);

  @Nullable
  public ObservableField<String> getAccount() {
    return account;
  }

  public abstract void setAgree(@Nullable ObservableField<Boolean> agree);

  /**
   * Returns the agreed field; the getter's name differs from the field's.
   */
  @Nullable
  public ObservableField<Boolean> getAgree() {
    return agreed;
  }

  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return password;
  }

  public abstract void setShowNoNetWork(@Nullable ObservableField<Boolean> showNoNetWork);

  @Nullable
  public ObservableField<Boolean> getShowNoNetWork() {
    return showNoNetWork;
  }

  public abstract void setShowOtherLogin(@Nullable ShowOtherLoginBean showOtherLogin);

  @Nullable
  public ShowOtherLoginBean getShowOtherLogin() {
    return showOtherLogin;
  }

  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    return showPassword;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates login_layout and builds its binding; the result is cast to this
    // type.
    return (LoginLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return (LoginLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_layout, null, false, component);
  }

  public static LoginLayoutBinding bind(@NonNull View view) {
    // The view is expected to come from a login_layout inflation; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the existing view hierarchy by the login_layout id, and the result
    // is cast to this type.
    return (LoginLayoutBinding)ViewDataBinding.bind(component, view, R.layout.login_layout);
  }
}
