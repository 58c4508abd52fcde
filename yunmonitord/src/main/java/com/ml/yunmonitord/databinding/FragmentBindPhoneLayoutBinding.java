/*
 * Declares the binding type for the bind-phone layout: public references to thirteen views and
 * four observable variables for the phone or email text, the type switch, the agree check and the
 * code. Setters are abstract so the subclass can register each observable and mark it dirty before
 * assigning it, while the getters return the stored field directly. The static inflate and bind
 * overloads all end in ViewDataBinding with R.layout.fragment_bind_phone_layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentBindPhoneLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView agree;
    @NonNull
    public final AppCompatImageView agreeIm;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ImageView clearPhone;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final TextView getVerificationCode;
    @NonNull
    public final Guideline gl;
    /**
     * The editable phone or email field; the implementation copies its text into mPhone and back.
     */
    @NonNull
    public final EditText phone;
    @NonNull
    public final AppCompatTextView sure;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final EditText verificationCode;
    /**
     * Each variable is an ObservableField, so changing its content updates the views without
     * calling the setter again; the setter is only needed to swap in a different field object.
     */
    @Bindable
    protected ObservableField<String> mPhone;
    /**
     * True selects phone wording, while false or a null field or value selects email wording in
     * the implementation.
     */
    @Bindable
    protected ObservableField<Boolean> mType;
    /**
     * Chooses the checked or unchecked image for agreeIm; null counts as unchecked.
     */
    @Bindable
    protected ObservableField<Boolean> mAgree;
    @Bindable
    protected ObservableField<String> mCode;
    /**
     * The views arrive already cast from the slots mapBindings filled; this constructor only
     * stores them.
     */
    protected FragmentBindPhoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView agree, AppCompatImageView agreeIm, ConstraintLayout cl, ImageView clearPhone, FrameLayout fl, TextView getVerificationCode, Guideline gl, EditText phone, AppCompatTextView sure, TitleViewForStandard title, TextView tv, TextView tv1, EditText verificationCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.agreeIm = agreeIm;
        this.cl = cl;
        this.clearPhone = clearPhone;
        this.fl = fl;
        this.getVerificationCode = getVerificationCode;
        this.gl = gl;
        this.phone = phone;
        this.sure = sure;
        this.title = title;
        this.tv = tv;
        this.tv1 = tv1;
        this.verificationCode = verificationCode;
    }
    /**
     * Implemented to register the new field, flag it dirty and request a rebind; passing null
     * unregisters the old field.
     */
    public abstract void setPhone(@Nullable ObservableField<String> Phone);
    @Nullable
    public ObservableField<String> getPhone() {
        return mPhone;
    }
    public abstract void setType(@Nullable ObservableField<Boolean> Type);
    @Nullable
    public ObservableField<Boolean> getType() {
        return mType;
    }
    public abstract void setAgree(@Nullable ObservableField<Boolean> Agree);
    @Nullable
    public ObservableField<Boolean> getAgree() {
        return mAgree;
    }
    public abstract void setCode(@Nullable ObservableField<String> Code);
    @Nullable
    public ObservableField<String> getCode() {
        return mCode;
    }
    @NonNull
    public static FragmentBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<FragmentBindPhoneLayoutBinding>inflateInternal(inflater, R.layout.fragment_bind_phone_layout, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return android.databinding.ViewDataBinding.<FragmentBindPhoneLayoutBinding>inflateInternal(inflater, R.layout.fragment_bind_phone_layout, root, attachToRoot, component);
    }
    public static FragmentBindPhoneLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBindPhoneLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from this layout and casts it to this
        // type.
        return (FragmentBindPhoneLayoutBinding)bind(component, view, R.layout.fragment_bind_phone_layout);
    }
}
