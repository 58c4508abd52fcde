/*
 * Declares the binding for the account registration screen. It has final fields for its views,
 * from the back button and the country labels to the name, password and verification code inputs,
 * plus seven observable inputs: account, agreement, country, password, password visibility, type
 * and verification code. Each input has a getter here and an abstract setter that a concrete
 * subclass implements. ViewDataBinding creates that subclass when the static inflate or bind
 * methods pass it the register_account_layout id. The constructor only stores the views it is
 * given.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ixvanor.seeeasyf.R;

public abstract class RegisterAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agree;

  @NonNull
  public final AppCompatImageView agreeIm;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final EditText loginName;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView logoTv;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final View v1;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final ConstraintLayout verificationCodeCl;

  /**
   * Null until setAccount stores a field; this getter, like the other six, returns only what a
   * subclass has stored.
   */
  protected ObservableField<String> account;

  /**
   * Backs getAgree, even though the setter is named setAgree; a subclass's setAgree has to store
   * into agreed for getAgree to return the new field.
   */
  protected ObservableField<Boolean> agreed;

  /**
   * Backs getCountry and holds an IoTSmart.Country object from the Aliyun IoT SDK, not a string.
   */
  protected ObservableField<IoTSmart.Country> selectedCountry;

  protected ObservableField<String> password;

  protected ObservableField<Boolean> showPassword;

  /**
   * An integer field; no range of values is enforced here.
   */
  protected ObservableField<Integer> type;

  protected ObservableField<String> verification;

  /**
   * The views arrive in a fixed order that the subclass's super call must match; swapping two
   * arguments of the same type, such as two TextViews, would still compile but would bind the
   * wrong view.
   */
  protected RegisterAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agree, AppCompatImageView agreeIm, ImageView back, TextView complete,
      TextView country, TextView countryCode, FrameLayout fl, TextView getVerificationCode,
      Guideline gl, Guideline gl1, Guideline gl3, Guideline gl4, EditText loginName,
      EditText loginPassword, ImageView logo, AppCompatTextView logoTv, ImageView showHidePassword,
      AppCompatTextView tv, TextView tv2, TextView tv3, TextView tv4, TextView tv5, View v1,
      EditText verificationCode, ConstraintLayout verificationCodeCl) {
    // _localFieldCount sizes the base class's table of observable slots that the subclass
    // registers its inputs in.
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.agreeIm = agreeIm;
    this.back = back;
    this.complete = complete;
    this.country = country;
    this.countryCode = countryCode;
    this.fl = fl;
    this.getVerificationCode = getVerificationCode;
    this.gl = gl;
    this.gl1 = gl1;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.loginName = loginName;
    this.loginPassword = loginPassword;
    this.logo = logo;
    this.logoTv = logoTv;
    this.showHidePassword = showHidePassword;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.v1 = v1;
    this.verificationCode = verificationCode;
    this.verificationCodeCl = verificationCodeCl;
  }

  public abstract void setAccount(@Nullable ObservableField<String> account);

  @Nullable
  public ObservableField<String> getAccount() {
    return account;
  }

  public abstract void setAgree(@Nullable ObservableField<Boolean> agree);

  @Nullable
  public ObservableField<Boolean> getAgree() {
    return agreed;
  }

  public abstract void setCountry(@Nullable ObservableField<IoTSmart.Country> country);

  @Nullable
  public ObservableField<IoTSmart.Country> getCountry() {
    // Returns selectedCountry, the field that holds the country input despite the differing names.
    return selectedCountry;
  }

  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return password;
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

  public abstract void setVerification(@Nullable ObservableField<String> verification);

  @Nullable
  public ObservableField<String> getVerification() {
    return verification;
  }

  @NonNull
  public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, so the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RegisterAccountLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.register_account_layout, null, false, component);
  }

  @NonNull
  public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, so callers need not pass one; the four-argument form is
    // deprecated.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (RegisterAccountLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.register_account_layout, parent, attachToParent, component);
  }

  public static RegisterAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of building a new one.
    return (RegisterAccountLayoutBinding) ViewDataBinding.bind(component, view, R.layout.register_account_layout);
  }
}
