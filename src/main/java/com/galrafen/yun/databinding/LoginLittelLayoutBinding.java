/*
 * Declares the views and bindable variables of login_littel_layout, plus the static factories that
 * inflate or bind that layout. inflate and bind hand the layout id to ViewDataBinding, using the
 * default DataBindingComponent unless one is passed in. The concrete binding that comes back fills
 * the view fields through the constructor and implements the abstract setters. The getters return
 * the stored variable fields, and getAgree reads agreeChecked.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ShowOtherLoginBean;

/**
 * The getters read the protected variable fields directly, so a subclass must keep those fields in
 * step with what its setters receive.
 */
public abstract class LoginLittelLayoutBinding extends ViewDataBinding {


    @Bindable
    protected ObservableField<Integer> type;

    @Bindable
    protected ObservableField<String> account;

    @Bindable
    protected ObservableField<String> password;

    /**
     * Backs getAgree, although the setter and getter are named agree.
     */
    @Bindable
    protected ObservableField<Boolean> agreeChecked;

    @Bindable
    protected ObservableField<Boolean> showNoNetWork;

    @Bindable
    protected ObservableField<Boolean> showPassword;

    @Bindable
    protected ShowOtherLoginBean showOtherLogin;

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

    /**
     * The view arguments are positional, so a subclass must pass them in exactly this order.
     * _localFieldCount sizes the observer slots that ViewDataBinding keeps for updateRegistration.
     */
    protected LoginLittelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView agree
        , ImageView agreeIm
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
        , TextView logoTv
        , TextView register
        , ImageView showHidePassword
        , TextView tv
        , TextView tv2
        , TextView tv3
    ) {
        // Must run before the view fields are assigned, as Java requires, and sets up the rebind
        // machinery the subclass relies on.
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

    /**
     * The setters are abstract so the concrete binding can register observers and schedule a
     * rebind; the getters below only return the stored fields.
     */
    public abstract void setShowOtherLogin(@Nullable com.galrafen.yun.bean.ShowOtherLoginBean showOtherLogin);

    public abstract void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> type);

    public abstract void setAccount(@Nullable androidx.databinding.ObservableField<java.lang.String> account);

    public abstract void setPassword(@Nullable androidx.databinding.ObservableField<java.lang.String> password);

    public abstract void setAgree(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> agree);

    public abstract void setShowPassword(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> showPassword);

    public abstract void setShowNoNetWork(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> showNoNetWork);

    @Nullable
    public com.galrafen.yun.bean.ShowOtherLoginBean getShowOtherLogin() {
        return showOtherLogin;
    }

    @Nullable
    public androidx.databinding.ObservableField<java.lang.Integer> getType() {
        return type;
    }

    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getAccount() {
        return account;
    }

    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getPassword() {
        return password;
    }

    /**
     * Reads agreeChecked, the field behind the agree variable.
     */
    @Nullable
    public androidx.databinding.ObservableField<java.lang.Boolean> getAgree() {
        return agreeChecked;
    }

    @Nullable
    public androidx.databinding.ObservableField<java.lang.Boolean> getShowPassword() {
        return showPassword;
    }

    @Nullable
    public androidx.databinding.ObservableField<java.lang.Boolean> getShowNoNetWork() {
        return showNoNetWork;
    }

    /**
     * Uses the default component registered with DataBindingUtil; with attachToRoot true, the
     * inflated layout is added to root.
     */
    @NonNull
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the layout's root attributes are not resolved against a
     * container.
     */
    @NonNull
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overloads take an explicit component; this one never attaches the result to a
     * parent.
     */
    @NonNull
    @Deprecated
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LoginLittelLayoutBinding>inflateInternal(inflater, R.layout.login_littel_layout, null, false, component);
    }

    @NonNull
    @Deprecated
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LoginLittelLayoutBinding>inflateInternal(inflater, R.layout.login_littel_layout, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static LoginLittelLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginLittelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from login_littel_layout.
        return (LoginLittelLayoutBinding)bind(component, view, R.layout.login_littel_layout);
    }
}
