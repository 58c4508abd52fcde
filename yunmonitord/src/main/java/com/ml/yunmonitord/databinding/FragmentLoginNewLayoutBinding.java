/*
 * Abstract binding for fragment_login_new_layout. It holds public final references to 22 views and
 * six @Bindable observable fields with getters and abstract setters. It also offers static inflate
 * and bind factories that all resolve to that layout id. A concrete subclass supplies the setters.
 * Every factory without a component argument uses DataBindingUtil's default component.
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

public abstract class FragmentLoginNewLayoutBinding extends ViewDataBinding {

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
     * The six observable fields have no initializer, so each getter returns null until a value has
     * been written to its field.
     */
    @Bindable
    protected ObservableField<Integer> mType;
    @Bindable
    protected ObservableField<String> mAccount;
    @Bindable
    protected ObservableField<String> mPassword;
    @Bindable
    protected ObservableField<Boolean> mAgree;
    @Bindable
    protected ObservableField<Boolean> mShowNoNetWork;
    @Bindable
    protected ObservableField<Boolean> mShowPassword;

    /**
     * The views arrive already resolved, in the order the subclass lists them; _localFieldCount is
     * passed on as the number of observable slots that subclass registers.
     */
    protected FragmentLoginNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView agree, ImageView agreeIm, FrameLayout fl, TextView forgetPassword, Guideline gl
        , Guideline gl1, Guideline gl3, Guideline gl4, TextView login, TextView loginEmail
        , EditText loginName, EditText loginPassword, TextView loginPhone, TextView loginTv
        , ConstraintLayout loginWx, ImageView logo, TextView logoTv, TextView register
        , ImageView showHidePassword, TextView tv, TextView tv2, TextView tv3) {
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

    public abstract void setType(@Nullable ObservableField<Integer> Type);

    @Nullable
    public ObservableField<Integer> getType() {
        return mType;
    }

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

    public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

    @Nullable
    public ObservableField<Boolean> getShowPassword() {
        return mShowPassword;
    }

    /**
     * Inflates the layout with the default component; with attachToRoot true the new view is also
     * added to root.
     */
    @NonNull
    public static FragmentLoginNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLoginNewLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_login_new_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static FragmentLoginNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentLoginNewLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_login_new_layout, null, false, bindingComponent);
    }
    /**
     * Binds a view that has already been inflated from this layout, using the default component;
     * nothing is inflated here.
     */
    public static FragmentLoginNewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginNewLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentLoginNewLayoutBinding)bind(bindingComponent, view, com.ml.yunmonitord.R.layout.fragment_login_new_layout);
    }
}
