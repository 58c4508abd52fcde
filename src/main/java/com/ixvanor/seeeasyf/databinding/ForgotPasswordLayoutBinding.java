/*
 * Holds typed references to the views of R.layout.forgot_password_layout along with five
 * observable properties: account, password, showPassword, type and verification. The setters for
 * those properties are abstract, and the concrete binding implements them. The static inflate
 * overloads build an instance by inflating that layout, and bind wraps a view already inflated
 * from it. The overloads without a component argument forward DataBindingUtil's default component.
 * The getters return the protected fields directly, so each reads null until its setter has run.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class ForgotPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView complete;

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
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final ConstraintLayout verificationCodeCl;

  /**
   * Stored as raw ObservableField, while the getters below return them with String, Boolean or
   * Integer type arguments. The typed setters are what keep each field's element type matching its
   * getter.
   */
  protected ObservableField account;

  protected ObservableField password;

  protected ObservableField showPassword;

  protected ObservableField type;

  protected ObservableField verification;

  /**
   * Stores each view argument unchanged in its final field, so callers must pass the views in
   * exactly this parameter order. _localFieldCount goes to ViewDataBinding, which sizes its table
   * of observed fields from it. The concrete binding passes 5, one slot per observable property.
   */
  protected ForgotPasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView complete, FrameLayout fl, TextView getVerificationCode, Guideline gl,
      Guideline gl1, Guideline gl3, Guideline gl4, EditText loginName, EditText loginPassword,
      ImageView logo, AppCompatTextView logoTv, ImageView showHidePassword, TextView tv,
      TextView tv2, TextView tv3, TextView tv4, TextView tv5, EditText verificationCode,
      ConstraintLayout verificationCodeCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.complete = complete;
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
    this.verificationCode = verificationCode;
    this.verificationCodeCl = verificationCodeCl;
  }

  /**
   * In the concrete binding each of these setters stores the field, starts listening for its value
   * changes and schedules a rebind. Passing null detaches the property, and the views then receive
   * null values.
   */
  public abstract void setAccount(@Nullable ObservableField<String> account);

  @Nullable
  public ObservableField<String> getAccount() {
    return account;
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

  /**
   * The inflated root is returned with no parent, so the caller must place binding.getRoot() into
   * a view hierarchy itself.
   */
  @NonNull
  public static ForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight through to inflateInternal. The cast relies on
   * forgot_password_layout producing this binding type.
   */
  @Deprecated
  @NonNull
  public static ForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ForgotPasswordLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forgot_password_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ForgotPasswordLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forgot_password_layout, null, false, component);
  }

  /**
   * Expects a root view already inflated from forgot_password_layout and returns its binding using
   * the default component.
   */
  public static ForgotPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForgotPasswordLayoutBinding)bind(component, view, R.layout.forgot_password_layout);
  }
}
