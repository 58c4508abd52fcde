/*
 * Declares the binding type for phone_login_layout, with final references to twenty-two of its
 * views that the constructor assigns once. It also holds five protected observables (country,
 * account, verification, agree and showPassword) that implementations assign through the abstract
 * setters and the getters return. The static inflate and bind helpers resolve phone_login_layout
 * through ViewDataBinding, using DataBindingUtil's default component unless one is passed.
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

public abstract class PhoneLoginLayoutBinding extends ViewDataBinding {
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
    public final ImageView logo;

    @NonNull
    public final AppCompatTextView logoTv;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv0;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final View v1;

    @NonNull
    public final EditText verificationCode;

    @NonNull
    public final ConstraintLayout verificationCodeCl;

    /**
     * Starts null; getCountry returns it unchanged, so callers must handle a missing observable as
     * well as a null value inside it.
     */
    protected ObservableField<IoTSmart.Country> mCountry;

    protected ObservableField<String> mAccount;

    protected ObservableField<String> mVerification;

    /**
     * ObservableField<Boolean>.get() may return null, so unboxing the result directly can throw.
     */
    protected ObservableField<Boolean> mAgree;

    protected ObservableField<Boolean> mShowPassword;

    /**
     * _localFieldCount sets how many observables the implementation may register. The view
     * arguments must follow this exact order, because the implementation casts its bindings array
     * to match it.
     */
    protected PhoneLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView agree
        , AppCompatImageView agreeIm
        , ImageView back
        , TextView complete
        , TextView country
        , TextView countryCode
        , FrameLayout fl
        , TextView getVerificationCode
        , Guideline gl
        , Guideline gl1
        , Guideline gl3
        , Guideline gl4
        , EditText loginName
        , ImageView logo
        , AppCompatTextView logoTv
        , TextView tv
        , TextView tv0
        , TextView tv2
        , TextView tv4
        , View v1
        , EditText verificationCode
        , ConstraintLayout verificationCodeCl
    ) {
        // The view fields are final, so each one is set exactly once here and keeps that reference
        // for the life of the binding.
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
        this.logo = logo;
        this.logoTv = logoTv;
        this.tv = tv;
        this.tv0 = tv0;
        this.tv2 = tv2;
        this.tv4 = tv4;
        this.v1 = v1;
        this.verificationCode = verificationCode;
        this.verificationCodeCl = verificationCodeCl;
    }
    /**
     * Each implementation chooses its own registration slot and dirty bit for every setter. The
     * setters are declared in no required order.
     */
    public abstract void setAgree(@Nullable ObservableField<Boolean> Agree);

    @Nullable
    public ObservableField<Boolean> getAgree() {
        return mAgree;
    }

    public abstract void setCountry(@Nullable ObservableField<IoTSmart.Country> Country);

    @Nullable
    public ObservableField<IoTSmart.Country> getCountry() {
        return mCountry;
    }

    @Nullable
    public ObservableField<String> getAccount() {
        return mAccount;
    }

    public abstract void setAccount(@Nullable ObservableField<String> account);

    @Nullable
    public ObservableField<String> getVerification() {
        return mVerification;
    }

    public abstract void setVerification(@Nullable ObservableField<String> verification);

    /**
     * 是否显示密码
     * */
    @Nullable
    public ObservableField<Boolean> getShowPassword() {
        return mShowPassword;
    }

    /**
     * 是否显示密码
     * */
    public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

    @NonNull
    public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is supplied here, so callers never need to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PhoneLoginLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root,
        // if given, only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.phone_login_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static PhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the returned root is detached and has no parent
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.phone_login_layout, null, false, component);
    }
    @Deprecated
    public static PhoneLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view is the root of a phone_login_layout hierarchy.
        return (PhoneLoginLayoutBinding)ViewDataBinding.bind(component, view, R.layout.phone_login_layout);
    }
}
