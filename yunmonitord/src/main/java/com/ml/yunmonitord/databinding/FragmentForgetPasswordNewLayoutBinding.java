/*
 * Typed holder for the fragment_forget_password_new_layout layout. It exposes nineteen views:
 * three image views, three edit texts, eight text views, four guidelines and a constraint layout
 * named verificationCodeCl. It also carries five bindable observable fields: type holds an
 * Integer, account, password and verification hold Strings, and showPassword holds a Boolean. Each
 * setter is abstract and each getter returns the stored field object. All the inflate and bind
 * overloads use the same layout id, and those without a component pass DataBindingUtil's default
 * one.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FragmentForgetPasswordNewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView complete;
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
    public final TextView logoTv;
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
    public final android.support.constraint.ConstraintLayout verificationCodeCl;
    @Bindable
    protected android.databinding.ObservableField<java.lang.Integer> mType;
    @Bindable
    protected android.databinding.ObservableField<java.lang.String> mAccount;
    @Bindable
    protected android.databinding.ObservableField<java.lang.String> mPassword;
    @Bindable
    protected android.databinding.ObservableField<java.lang.String> mVerification;
    @Bindable
    protected android.databinding.ObservableField<java.lang.Boolean> mShowPassword;
    /**
     * The subclass must pass the views in exactly this order. Eight parameters are TextViews and
     * four are Guidelines, so swapping two of the same type would compile but wire the wrong
     * views.
     */
    protected FragmentForgetPasswordNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , TextView complete
        , TextView getVerificationCode
        , Guideline gl
        , Guideline gl1
        , Guideline gl3
        , Guideline gl4
        , EditText loginName
        , EditText loginPassword
        , ImageView logo
        , TextView logoTv
        , ImageView showHidePassword
        , TextView tv
        , TextView tv2
        , TextView tv3
        , TextView tv4
        , TextView tv5
        , EditText verificationCode
        , android.support.constraint.ConstraintLayout verificationCodeCl
        ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.complete = complete;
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
     * Implementations receive the Integer-holding field; a holder whose value is null leaves any
     * reader to deal with a null Integer.
     */
    public abstract void setType(@Nullable android.databinding.ObservableField<java.lang.Integer> Type);
    @Nullable
    public android.databinding.ObservableField<java.lang.Integer> getType() {
        return mType;
    }
    /**
     * account, password and verification all hold Strings, so they differ only by name and must
     * not be mixed up when set.
     */
    public abstract void setAccount(@Nullable android.databinding.ObservableField<java.lang.String> Account);
    @Nullable
    public android.databinding.ObservableField<java.lang.String> getAccount() {
        return mAccount;
    }
    public abstract void setPassword(@Nullable android.databinding.ObservableField<java.lang.String> Password);
    @Nullable
    public android.databinding.ObservableField<java.lang.String> getPassword() {
        return mPassword;
    }
    public abstract void setVerification(@Nullable android.databinding.ObservableField<java.lang.String> Verification);
    @Nullable
    public android.databinding.ObservableField<java.lang.String> getVerification() {
        return mVerification;
    }
    /**
     * showPassword holds a Boolean rather than a String, unlike the three text fields above it.
     */
    public abstract void setShowPassword(@Nullable android.databinding.ObservableField<java.lang.Boolean> ShowPassword);
    @Nullable
    public android.databinding.ObservableField<java.lang.Boolean> getShowPassword() {
        return mShowPassword;
    }
    @NonNull
    public static FragmentForgetPasswordNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentForgetPasswordNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout by id and casts the result to this abstract type.
        return ViewDataBinding.<FragmentForgetPasswordNewLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_forget_password_new_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentForgetPasswordNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentForgetPasswordNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // root is null and attachToRoot is false here, so the view is created detached and without
        // parent layout parameters.
        return ViewDataBinding.<FragmentForgetPasswordNewLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_forget_password_new_layout, null, false, bindingComponent);
    }
    public static FragmentForgetPasswordNewLayoutBinding bind(@NonNull View view) {
        // view must come from fragment_forget_password_new_layout, because the lookup below uses
        // that layout id.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForgetPasswordNewLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast returns the same abstract type that the inflate overloads return.
        return (FragmentForgetPasswordNewLayoutBinding)bind(bindingComponent, view, com.ml.yunmonitord.R.layout.fragment_forget_password_new_layout);
    }
}
