/*
 * Declares the binding type for the verification_code layout. It holds seven views supplied by a
 * subclass constructor and one observable string field, mContext, which is read through getContext
 * and set through the abstract setContext. Static inflate and bind methods resolve to
 * R.layout.verification_code_layout and use DataBindingUtil's default component when none is
 * given.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VerificationCodeLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView argee;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    @NonNull
    public final android.widget.EditText et;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView im;
    @NonNull
    public final android.widget.TextView refuse;
    /**
     * This field is set from the root constructor argument, which is a separate parameter from the
     * _root handed to the superclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv1;
    /**
     * This holds an ObservableField of String, not an Android Context, despite the getter's name
     * getContext. It stays null until a subclass sets it.
     */
    protected androidx.databinding.ObservableField mContext;
    protected VerificationCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView argee
        , androidx.constraintlayout.widget.ConstraintLayout cl
        , android.widget.EditText et
        , androidx.appcompat.widget.AppCompatImageView im
        , android.widget.TextView refuse
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView tv1
    ) {
        // _localFieldCount tells the superclass how many observable fields a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.argee = argee;
        this.cl = cl;
        this.et = et;
        this.im = im;
        this.refuse = refuse;
        this.root = root;
        this.tv1 = tv1;
    }
    /**
     * Subclasses decide how the field is stored and observed; the base class only keeps mContext
     * for the getter.
     */
    public abstract void setContext(@Nullable androidx.databinding.ObservableField<java.lang.String> context);
    @Nullable
    public androidx.databinding.ObservableField<java.lang.String> getContext() {
        return mContext;
    }
    @NonNull
    public static VerificationCodeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the inflated view
        // joins root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VerificationCodeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns the binding created for it, cast to
        // this type.
        return androidx.databinding.ViewDataBinding.<VerificationCodeLayoutBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.verification_code_layout, root, attachToRoot, component);
    }
    @NonNull
    public static VerificationCodeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VerificationCodeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned view is not attached anywhere.
        return androidx.databinding.ViewDataBinding.<VerificationCodeLayoutBinding>inflateInternal(inflater, com.ixvanor.seeeasyf.R.layout.verification_code_layout, null, false, component);
    }
    public static VerificationCodeLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VerificationCodeLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view came from verification_code_layout, because bind
        // resolves the binding by that layout id.
        return (VerificationCodeLayoutBinding)bind(component, view, com.ixvanor.seeeasyf.R.layout.verification_code_layout);
    }
}
