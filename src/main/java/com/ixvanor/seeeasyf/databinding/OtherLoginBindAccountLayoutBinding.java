/*
 * Declares the views and five ObservableField variables of the other_login_bind_account_layout
 * binding for a concrete subclass to fill and observe. The static bind and inflate methods return
 * that subclass by building it through ViewDataBinding. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take a component. The
 * getters return the stored fields directly, and the setters are left to the subclass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class OtherLoginBindAccountLayoutBinding extends ViewDataBinding {

    /**
     * Each variable stays null until its setter runs, and the getters return it as is, so callers
     * must check for null before calling get or set.
     */
    protected ObservableField<Integer> mType;

    protected ObservableField<IoTSmart.Country> mCountry;

    protected ObservableField<String> mAccount;

    protected ObservableField<String> mVerification;

    protected ObservableField<Boolean> mAgree;

    /**
     * Each view field is assigned once in the constructor and then never changes.
     */
    @NonNull
    public final AppCompatTextView agree;

    @NonNull
    public final AppCompatImageView agreeIm;

    @NonNull
    public final TextView complete;

    @NonNull
    public final TextView country;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final TextView getVerificationCode;

    @NonNull
    public final Guideline gl;

    @NonNull
    public final EditText loginName;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final EditText verificationCode;

    @NonNull
    public final ConstraintLayout verificationCodeCl;

    /**
     * The local field count tells the parent how many observable slots the subclass will register.
     * Views are assigned in parameter order, so the subclass's casts must list them in exactly
     * this order.
     */
    protected OtherLoginBindAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView agree, AppCompatImageView agreeIm, TextView complete, TextView country, FrameLayout fl, TextView getVerificationCode, Guideline gl, EditText loginName, TitleViewForStandard title, TextView tv, TextView tv2, TextView tv4, EditText verificationCode, ConstraintLayout verificationCodeCl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.agreeIm = agreeIm;
        this.complete = complete;
        this.country = country;
        this.fl = fl;
        this.getVerificationCode = getVerificationCode;
        this.gl = gl;
        this.loginName = loginName;
        this.title = title;
        this.tv = tv;
        this.tv2 = tv2;
        this.tv4 = tv4;
        this.verificationCode = verificationCode;
        this.verificationCodeCl = verificationCodeCl;
    }

    @Deprecated
    public static OtherLoginBindAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated from this layout and casts the result to
        // this type.
        return (OtherLoginBindAccountLayoutBinding)bind(component, view, R.layout.other_login_bind_account_layout);
    }

    @Deprecated
    @NonNull
    public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        return (OtherLoginBindAccountLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.other_login_bind_account_layout, (ViewGroup)null, false, component);
    }

    @Deprecated
    @NonNull
    public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same as the overload above, except the caller chooses the parent and whether to attach
        // to it.
        return (OtherLoginBindAccountLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.other_login_bind_account_layout, root, attachToRoot, component);
    }

    public static OtherLoginBindAccountLayoutBinding bind(@NonNull View view) {
        // Uses the default binding component that DataBindingUtil holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ObservableField<String> getAccount() {
        // Returns null if setAccount has not been called.
        return this.mAccount;
    }

    @Nullable
    public ObservableField<Boolean> getAgree() {
        return this.mAgree;
    }

    @Nullable
    public ObservableField<IoTSmart.Country> getCountry() {
        return this.mCountry;
    }

    @Nullable
    public ObservableField<Integer> getType() {
        return this.mType;
    }

    @Nullable
    public ObservableField<String> getVerification() {
        return this.mVerification;
    }

    /**
     * The subclass decides whether setting a field also makes it observe the field and refresh
     * views.
     */
    public abstract void setAccount(@Nullable ObservableField<String> account);

    public abstract void setAgree(@Nullable ObservableField<Boolean> agree);

    public abstract void setCountry(@Nullable ObservableField<IoTSmart.Country> country);

    public abstract void setType(@Nullable ObservableField<Integer> type);

    public abstract void setVerification(@Nullable ObservableField<String> verification);
}
