/*
 * Declares the views and variables of the login_littel_layout binding but holds no binding logic
 * itself. A subclass passes every view to the constructor, which stores each in a public final
 * field, and the subclass implements the abstract setters. The getters return protected fields
 * that no code in this class assigns. The static inflate and bind methods resolve the layout
 * through ViewDataBinding; the short forms pass DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ShowOtherLoginBean;

public abstract class LoginLittelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView agree;
    @NonNull
    public final ImageView agreeIm;
    @NonNull
    public final AppCompatTextView connection;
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
    public final AppCompatTextView logoTv;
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
    @NonNull
    public final AppCompatTextView wifiConnection;
    /**
     * These fields are raw ObservableField, so the typed getters below return whatever the
     * subclass stored, without any element-type check.
     */
    protected ShowOtherLoginBean mShowOtherLogin;
    protected ObservableField mPassword;
    protected ObservableField mAccount;
    protected ObservableField mType;
    protected ObservableField mAgree;
    protected ObservableField mShowPassword;
    protected ObservableField mShowNoNetWork;
    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots. Each
     * view argument is stored exactly as given.
     */
    protected LoginLittelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView agree
        , ImageView agreeIm
        , AppCompatTextView connection
        , FrameLayout fl
        , TextView forgetPassword
        , Guideline gl
        , Guideline gl1
        , Guideline gl3
        , Guideline gl4
        , TextView login
        , TextView loginEmail
        , EditText loginName
        , TextView loginOtherOneClick
        , ImageView loginOtherOneClickIm
        , TextView loginOtherVerificationCode
        , ImageView loginOtherVerificationCodeIm
        , TextView loginOtherWx
        , ImageView loginOtherWxIm
        , EditText loginPassword
        , TextView loginPhone
        , ImageView logo
        , AppCompatTextView logoTv
        , TextView register
        , ImageView showHidePassword
        , TextView tv
        , TextView tv2
        , TextView tv3
        , AppCompatTextView wifiConnection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.agreeIm = agreeIm;
        this.connection = connection;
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
        this.wifiConnection = wifiConnection;
    }
    /**
     * Each variable pairs an abstract setter left to the subclass with a getter that reads the
     * matching protected field.
     */
    public abstract void setShowOtherLogin(@Nullable ShowOtherLoginBean showOtherLogin);
    @Nullable
    public ShowOtherLoginBean getShowOtherLogin() {
        return mShowOtherLogin;
    }
    public abstract void setPassword(@Nullable ObservableField<String> password);
    @Nullable
    public ObservableField<String> getPassword() {
        return mPassword;
    }
    public abstract void setAccount(@Nullable ObservableField<String> account);
    @Nullable
    public ObservableField<String> getAccount() {
        return mAccount;
    }
    public abstract void setType(@Nullable ObservableField<Integer> type);
    @Nullable
    public ObservableField<Integer> getType() {
        return mType;
    }
    public abstract void setAgree(@Nullable ObservableField<Boolean> agree);
    @Nullable
    public ObservableField<Boolean> getAgree() {
        return mAgree;
    }
    public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);
    @Nullable
    public ObservableField<Boolean> getShowPassword() {
        return mShowPassword;
    }
    public abstract void setShowNoNetWork(@Nullable ObservableField<Boolean> showNoNetWork);
    @Nullable
    public ObservableField<Boolean> getShowNoNetWork() {
        return mShowNoNetWork;
    }
    @NonNull
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both short inflate forms delegate to the deprecated overloads, passing
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view passed in must come from login_littel_layout, because ViewDataBinding.bind looks
     * the binding up by that layout id.
     */
    public static LoginLittelLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_littel_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_littel_layout, null, false, component);
    }
    @Deprecated
    public static LoginLittelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so whatever ViewDataBinding.bind returns for this
        // layout id must be of this type.
        return (LoginLittelLayoutBinding)ViewDataBinding.bind(component, view, R.layout.login_littel_layout);
    }
}
