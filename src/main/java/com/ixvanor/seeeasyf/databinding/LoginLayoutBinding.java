/*
 * Declares the view fields and bound-variable accessors for the login_layout screen, with static
 * factories that inflate or bind that layout through ViewDataBinding. The constructor takes each
 * child view once and stores it in a final field, so a binding's view references never change. The
 * variable setters are abstract, leaving storage and rebinding to a subclass, while the getters
 * return whatever the protected fields hold. Each inflate and bind overload without a component
 * argument delegates to the one that takes it, passing DataBindingUtil.getDefaultComponent().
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

public abstract class LoginLayoutBinding extends ViewDataBinding {

    /**
     * These fields are raw ObservableField; the getters below return them as Integer, String or
     * Boolean fields with no runtime check, because generic types are erased, so a wrong element
     * type would surface as a ClassCastException only when a caller reads and uses the value.
     */
    protected ObservableField type;
    protected ObservableField account;
    protected ObservableField password;
    /**
     * Read back through getAgree, which has no getter of its own name.
     */
    protected ObservableField agreeChecked;
    protected ObservableField showNoNetWork;
    protected ObservableField showPassword;
    protected ShowOtherLoginBean showOtherLogin;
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
     * The parameter order must match the call made by a subclass constructor; _localFieldCount
     * goes to ViewDataBinding as the number of observable slots the subclass will register.
     */
    protected LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agree,
            ImageView agreeIm, AppCompatTextView connection, FrameLayout fl, TextView forgetPassword, Guideline gl,
            Guideline gl1, Guideline gl3, Guideline gl4, TextView login, TextView loginEmail, EditText loginName,
            TextView loginOtherOneClick, ImageView loginOtherOneClickIm, TextView loginOtherVerificationCode,
            ImageView loginOtherVerificationCodeIm, TextView loginOtherWx, ImageView loginOtherWxIm,
            EditText loginPassword, TextView loginPhone, ImageView logo, AppCompatTextView logoTv, TextView register,
            ImageView showHidePassword, TextView tv, TextView tv2, TextView tv3, AppCompatTextView wifiConnection) {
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
     * Abstract: the implementing subclass decides how each value is stored, observed and turned
     * into view updates; each parameter accepts null.
     */
    public abstract void setType(@Nullable ObservableField<Integer> type);
    public abstract void setAccount(@Nullable ObservableField<String> account);
    public abstract void setPassword(@Nullable ObservableField<String> password);
    public abstract void setAgree(@Nullable ObservableField<Boolean> agree);
    public abstract void setShowNoNetWork(@Nullable ObservableField<Boolean> showNoNetWork);
    public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);
    public abstract void setShowOtherLogin(@Nullable ShowOtherLoginBean showOtherLogin);

    /**
     * Each getter returns the field as the subclass left it, which is null until something assigns
     * it.
     */
    @Nullable
    public ObservableField<Integer> getType() {
        return type;
    }

    @Nullable
    public ObservableField<String> getAccount() {
        return account;
    }

    @Nullable
    public ObservableField<String> getPassword() {
        return password;
    }

    /**
     * Returns agreeChecked, the field that pairs with setAgree.
     */
    @Nullable
    public ObservableField<Boolean> getAgree() {
        return agreeChecked;
    }

    @Nullable
    public ObservableField<Boolean> getShowNoNetWork() {
        return showNoNetWork;
    }

    @Nullable
    public ObservableField<Boolean> getShowPassword() {
        return showPassword;
    }

    @Nullable
    public ShowOtherLoginBean getShowOtherLogin() {
        return showOtherLogin;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; root may be null, in which case
     * nothing is attached.
     */
    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.login_layout producing a binding of this type;
        // inflateInternal does the inflation and view mapping.
        return (LoginLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_layout, root,
                attachToRoot, component);
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view comes back detached and
        // gets no layout params from a parent.
        return (LoginLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_layout, null, false,
                component);
    }

    /**
     * For a view already inflated from login_layout; binds it using the default component.
     */
    public static LoginLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the given view.
        return (LoginLayoutBinding) ViewDataBinding.bind(component, view, R.layout.login_layout);
    }
}
