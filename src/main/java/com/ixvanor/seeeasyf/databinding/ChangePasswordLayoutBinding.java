/*
 * Holds typed references to the views of the change-password layout and the observable values for
 * an account, two passwords, two Boolean flags and a verification code. Each ObservableField sits
 * in a protected field that its getter returns directly, while the setters are abstract and left
 * to a concrete subclass. Creation follows the same pattern as the calibration binding. The
 * inflate overloads run inflateInternal on R.layout.change_password_layout, bind wraps an existing
 * tree, and the overloads without a component supply DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Abstract, so the variable setters come from the subclass the library builds for this layout.
 */
public abstract class ChangePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final ConstraintLayout accountCl;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView complete;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final EditText loginPassword2;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final ImageView showHidePassword2;

  @NonNull
  public final TitleViewForStandard title;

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
   * Backing store for getAccount; it stays null until a subclass setter assigns it, and it holds
   * the ObservableField object itself rather than its string.
   */
  protected ObservableField<String> accountValue;

  protected ObservableField<String> passwordValue;

  protected ObservableField<String> password2Value;

  /**
   * Boolean is boxed, so get() on this field can return null as well as true or false.
   */
  protected ObservableField<Boolean> showPasswordValue;

  protected ObservableField<Boolean> showPassword2Value;

  protected ObservableField<String> verificationValue;

  /**
   * Stores the seventeen view references; no ObservableField is passed in, so all six value fields
   * start null.
   */
  protected ChangePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, ConstraintLayout accountCl, ConstraintLayout cl, TextView complete,
      FrameLayout fl, TextView getVerificationCode, Guideline gl, EditText loginPassword,
      EditText loginPassword2, ImageView showHidePassword, ImageView showHidePassword2,
      TitleViewForStandard title, TextView tv3, TextView tv4, TextView tv5,
      EditText verificationCode, ConstraintLayout verificationCodeCl) {
    // _localFieldCount is passed through to the base class, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountCl = accountCl;
    this.cl = cl;
    this.complete = complete;
    this.fl = fl;
    this.getVerificationCode = getVerificationCode;
    this.gl = gl;
    this.loginPassword = loginPassword;
    this.loginPassword2 = loginPassword2;
    this.showHidePassword = showHidePassword;
    this.showHidePassword2 = showHidePassword2;
    this.title = title;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.verificationCode = verificationCode;
    this.verificationCodeCl = verificationCodeCl;
  }

  /**
   * The annotation allows null; how the field is stored and when the views react is decided by the
   * concrete subclass.
   */
  public abstract void setAccount(@Nullable ObservableField<String> Account);

  @Nullable
  public ObservableField<String> getAccount() {
    // Returns the stored reference, so a caller that calls set on it changes the same object the
    // binding holds.
    return accountValue;
  }

  /**
   * Same contract as setAccount, for the first password value.
   */
  public abstract void setPassword(@Nullable ObservableField<String> Password);

  @Nullable
  public ObservableField<String> getPassword() {
    return passwordValue;
  }

  /**
   * Same contract, for the second password value held apart from the first.
   */
  public abstract void setPassword2(@Nullable ObservableField<String> Password2);

  @Nullable
  public ObservableField<String> getPassword2() {
    return password2Value;
  }

  /**
   * Takes the Boolean observable for the first password; a null argument is allowed by the
   * annotation.
   */
  public abstract void setShowPassword(@Nullable ObservableField<Boolean> ShowPassword);

  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    return showPasswordValue;
  }

  /**
   * Same contract as setShowPassword, for the second Boolean.
   */
  public abstract void setShowPassword2(@Nullable ObservableField<Boolean> ShowPassword2);

  @Nullable
  public ObservableField<Boolean> getShowPassword2() {
    return showPassword2Value;
  }

  /**
   * Same contract, for the verification code string.
   */
  public abstract void setVerification(@Nullable ObservableField<String> Verification);

  @Nullable
  public ObservableField<String> getVerification() {
    // Null until setVerification has stored a field.
    return verificationValue;
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToParent false give a detached tree whose root must be added to a
    // container by the caller.
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, null, false, component);
  }

  @NonNull
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, so callers never handle the deprecated component argument.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent, the root gets that parent's layout params, and it is attached when
    // attachToParent is true.
    return ViewDataBinding.<ChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.change_password_layout, parent, attachToParent, component);
  }

  public static ChangePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the cast holds only when
    // view is the root of a change_password_layout tree.
    return (ChangePasswordLayoutBinding)bind(component, view, R.layout.change_password_layout);
  }
}
