/*
 * Declares the view references and bindable fields of the small login layout. It also provides
 * factory methods that inflate or bind that layout into a concrete binding. The six setters are
 * abstract and a subclass implements them, while the getters here return whatever reference was
 * last stored. Every inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to the overload that does the work.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * Each public view field is final and set once in the constructor, so a binding always refers to
 * the views of the tree it was built for.
 */
public abstract class FragmentLoginNewLayoutLittelBinding extends ViewDataBinding {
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
  public final EditText loginPassword;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ConstraintLayout loginWx;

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

  /**
   * Protected so that a subclass setter can store into it. All six bindable fields stay null until
   * their matching setter runs.
   */
  @Bindable
  protected ObservableField<String> mAccount;

  @Bindable
  protected ObservableField<Boolean> mAgree;

  @Bindable
  protected ObservableField<String> mPassword;

  @Bindable
  protected ObservableField<Boolean> mShowNoNetWork;

  @Bindable
  protected ObservableField<Boolean> mShowPassword;

  @Bindable
  protected ObservableField<Integer> mType;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass may register. The
   * view arguments are stored as given, with no checks.
   */
  protected FragmentLoginNewLayoutLittelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agree, ImageView agreeIm, FrameLayout fl,
      TextView forgetPassword, Guideline gl, Guideline gl1, Guideline gl3, Guideline gl4,
      TextView login, TextView loginEmail, EditText loginName, EditText loginPassword,
      TextView loginPhone, TextView loginTv, ConstraintLayout loginWx, ImageView logo,
      TextView logoTv, TextView register, ImageView showHidePassword, TextView tv, TextView tv2,
      TextView tv3) {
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
    this.loginPassword = loginPassword;
    this.loginPhone = loginPhone;
    this.loginTv = loginTv;
    this.loginWx = loginWx;
    this.logo = logo;
    this.logoTv = logoTv;
    this.register = register;
    this.showHidePassword = showHidePassword;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  /**
   * Abstract, so the subclass decides how a new field is registered and how views are marked for
   * rebinding.
   */
  public abstract void setAccount(@Nullable ObservableField<String> Account);

  @Nullable
  public ObservableField<String> getAccount() {
    return mAccount;
  }

  public abstract void setPassword(@Nullable ObservableField<String> Password);

  @Nullable
  public ObservableField<String> getPassword() {
    return mPassword;
  }

  public abstract void setAgree(@Nullable ObservableField<Boolean> Agree);

  @Nullable
  public ObservableField<Boolean> getAgree() {
    return mAgree;
  }

  public abstract void setShowNoNetWork(@Nullable ObservableField<Boolean> ShowNoNetWork);

  @Nullable
  public ObservableField<Boolean> getShowNoNetWork() {
    return mShowNoNetWork;
  }

  public abstract void setShowPassword(@Nullable ObservableField<Boolean> ShowPassword);

  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    return mShowPassword;
  }

  public abstract void setType(@Nullable ObservableField<Integer> Type);

  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  @NonNull
  public static FragmentLoginNewLayoutLittelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default binding component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNewLayoutLittelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a view hierarchy.
    return (FragmentLoginNewLayoutLittelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_new_layout_littel, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentLoginNewLayoutLittelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNewLayoutLittelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Marked deprecated, but the non-deprecated overload still routes here. inflateInternal
    // inflates the layout by its id and returns its binding, which is cast to this type.
    return (FragmentLoginNewLayoutLittelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_new_layout_littel, root, attachToRoot, _bindingComponent);
  }

  public static FragmentLoginNewLayoutLittelBinding bind(@NonNull View view) {
    // The given view is expected to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginNewLayoutLittelBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the returned binding to
    // this type.
    return (FragmentLoginNewLayoutLittelBinding)bind(_bindingComponent, view, R.layout.fragment_login_new_layout_littel);
  }
}
