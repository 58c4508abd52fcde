/*
 * Defines the typed handle for fragment_regist_new_layout, a form with account, password and
 * verification-code inputs, a country label, an agreement image and a show-password icon. Every
 * view is a final public field set once by the constructor. Seven observable fields hold the
 * form's state; each has a getter here and an abstract setter that a subclass must implement to
 * register the field and rebind. The static inflate and bind methods produce instances for that
 * layout, and the overloads without a component forward DataBindingUtil's default component.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentRegistNewLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * The view references are final and non-null, so they stay tied to one inflated tree; a new
     * tree needs a new binding.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView agree;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView agreeIm;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.TextView complete;
    @NonNull
    public final android.widget.TextView country;
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    public final android.widget.TextView getVerificationCode;
    @NonNull
    public final android.support.constraint.Guideline gl;
    @NonNull
    public final android.support.constraint.Guideline gl1;
    @NonNull
    public final android.support.constraint.Guideline gl3;
    @NonNull
    public final android.support.constraint.Guideline gl4;
    @NonNull
    public final android.widget.EditText loginName;
    @NonNull
    public final android.widget.EditText loginPassword;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.TextView logoTv;
    @NonNull
    public final android.widget.ImageView showHidePassword;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.EditText verificationCode;
    @NonNull
    public final android.support.constraint.ConstraintLayout verificationCodeCl;
    /**
     * These fields hold the observable form state. Each is null until its setter runs, and its
     * getter returns the stored reference itself.
     */
    @Bindable
    protected ObservableField<Integer> mType;
    /**
     * The type is the Country class from the Aliyun IoT SDK, so that SDK must be on the classpath
     * for this class to compile.
     */
    @Bindable
    protected ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> mCountry;
    @Bindable
    protected ObservableField<String> mAccount;
    @Bindable
    protected ObservableField<String> mPassword;
    @Bindable
    protected ObservableField<String> mVerification;
    /**
     * These Boolean observables may hold a null field or a null value, so readers must check for
     * null before unboxing.
     */
    @Bindable
    protected ObservableField<Boolean> mAgree;
    @Bindable
    protected ObservableField<Boolean> mShowPassword;

    /**
     * The subclass supplies every view in exactly this order. Several neighbouring parameters
     * share a type, such as the TextViews and Guidelines, so a swapped pair would compile but bind
     * the wrong views.
     */
    protected FragmentRegistNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatTextView agree
        , android.support.v7.widget.AppCompatImageView agreeIm
        , android.widget.ImageView back
        , android.widget.TextView complete
        , android.widget.TextView country
        , android.widget.FrameLayout fl
        , android.widget.TextView getVerificationCode
        , android.support.constraint.Guideline gl
        , android.support.constraint.Guideline gl1
        , android.support.constraint.Guideline gl3
        , android.support.constraint.Guideline gl4
        , android.widget.EditText loginName
        , android.widget.EditText loginPassword
        , android.widget.ImageView logo
        , android.widget.TextView logoTv
        , android.widget.ImageView showHidePassword
        , android.widget.TextView tv
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
        , android.widget.TextView tv5
        , android.widget.EditText verificationCode
        , android.support.constraint.ConstraintLayout verificationCodeCl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.agreeIm = agreeIm;
        this.back = back;
        this.complete = complete;
        this.country = country;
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
     * The setters are abstract because watching the field and scheduling a rebind happen in the
     * subclass. getType and the other getters only read the stored field.
     */
    public abstract void setType(@Nullable ObservableField<Integer> type);
    @Nullable
    public ObservableField<Integer> getType() {
        return mType;
    }
    /**
     * The same contract applies to every setter below: pass null to clear the variable, and the
     * getter then returns null.
     */
    public abstract void setCountry(@Nullable ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country);
    @Nullable
    public ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> getCountry() {
        return mCountry;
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
    public abstract void setVerification(@Nullable ObservableField<String> Verification);
    @Nullable
    public ObservableField<String> getVerification() {
        return mVerification;
    }
    public abstract void setAgree(@Nullable ObservableField<Boolean> Agree);
    @Nullable
    public ObservableField<Boolean> getAgree() {
        return mAgree;
    }
    public abstract void setShowPassword(@Nullable ObservableField<Boolean> ShowPassword);
    @Nullable
    public ObservableField<Boolean> getShowPassword() {
        return mShowPassword;
    }

    /**
     * Inflates fragment_regist_new_layout. With attachToParent false, the root comes back
     * unattached but still uses parent for its layout params.
     */
    @NonNull
    public static FragmentRegistNewLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated form takes an explicit component; the non-deprecated overload above passes
     * the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentRegistNewLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<FragmentRegistNewLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_regist_new_layout, parent, attachToParent, component);
    }
    /**
     * No parent is given, so the caller must add the returned root to a container itself.
     */
    @NonNull
    public static FragmentRegistNewLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRegistNewLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<FragmentRegistNewLayoutBinding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.fragment_regist_new_layout, null, false, component);
    }
    /**
     * The view must come from fragment_regist_new_layout, because the two-argument form casts the
     * result to this type.
     */
    public static FragmentRegistNewLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id, so the base class can match the view to the binding class for that
     * layout.
     */
    @Deprecated
    public static FragmentRegistNewLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentRegistNewLayoutBinding)bind(component, view, com.ml.yunmonitord.R.layout.fragment_regist_new_layout);
    }
}
