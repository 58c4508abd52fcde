/*
 * Declares the binding for the privacy agreement layout. It holds six view references, which a
 * subclass passes in after mapping the layout, and offers static inflate and bind entry points.
 * The short overloads supply the default binding component and forward to the longer ones. Those
 * inflate or bind R.layout.register_agree_privacy_layout through ViewDataBinding and cast the
 * result to this type, whose public final fields give access to the views.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public abstract class RegisterAgreePrivacyLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView agree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView agreeIm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView argee;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView refuse;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
  /**
   * The view parameters are taken by position, so a subclass must pass them in exactly this order.
   * _localFieldCount sets how many observables the base can register.
   */
  protected RegisterAgreePrivacyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView agree
        , androidx.appcompat.widget.AppCompatImageView agreeIm
        , androidx.appcompat.widget.AppCompatTextView argee
        , androidx.appcompat.widget.AppCompatTextView refuse
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agree = agree;
        this.agreeIm = agreeIm;
        this.argee = argee;
        this.refuse = refuse;
        this.root = root;
        this.title = title;
    }
    @NonNull
    public static RegisterAgreePrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterAgreePrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterAgreePrivacyLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
  //inflate methods
    @Deprecated
    @NonNull
    public static RegisterAgreePrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
     // The cast depends on the binding that ViewDataBinding creates for this layout being a
     // subclass of this type.
     return (RegisterAgreePrivacyLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.register_agree_privacy_layout, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static RegisterAgreePrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      return (RegisterAgreePrivacyLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.register_agree_privacy_layout, null, false, bindingComponent);
    }
    //bind methods
    @Deprecated
    public static RegisterAgreePrivacyLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The view should be the root of an inflated register_agree_privacy_layout, because the
      // layout id given here is what bind checks against.
      return (RegisterAgreePrivacyLayoutBinding)bind(bindingComponent, view, R.layout.register_agree_privacy_layout);
    }
}
