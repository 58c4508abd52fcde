/*
 * Declares the binding for the register type selection layout. It holds eight view references,
 * including the phone and email entries, the cancle view, two containers, a guideline and two
 * plain views. A subclass supplies these views through the constructor. The short inflate and bind
 * overloads add the default binding component and forward to the longer ones, which use
 * R.layout.register_type_selection_layout.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public abstract class RegisterTypeSelectionLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reTitle;
    @NonNull
    public final android.widget.TextView registerEmail;
    @NonNull
    public final android.widget.TextView registerPhone;
    @NonNull
    public final android.view.View v1;
    @NonNull
    public final android.view.View v2;
  /**
   * The eight views are assigned by position, so a subclass must pass them in this order. Swapping
   * two views of the same type would compile but attach each field to the wrong view.
   */
  protected RegisterTypeSelectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancle
        , androidx.constraintlayout.widget.ConstraintLayout cl
        , androidx.constraintlayout.widget.Guideline gl
        , androidx.constraintlayout.widget.ConstraintLayout reTitle
        , android.widget.TextView registerEmail
        , android.widget.TextView registerPhone
        , android.view.View v1
        , android.view.View v2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancle = cancle;
        this.cl = cl;
        this.gl = gl;
        this.reTitle = reTitle;
        this.registerEmail = registerEmail;
        this.registerPhone = registerPhone;
        this.v1 = v1;
        this.v2 = v2;
    }
    @NonNull
    public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterTypeSelectionLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
  //inflate methods
    @Deprecated
    @NonNull
    public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
     // With a null root and false, the view is created but not attached, as in the two-argument
     // overload below.
     return (RegisterTypeSelectionLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.register_type_selection_layout, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      return (RegisterTypeSelectionLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.register_type_selection_layout, null, false, bindingComponent);
    }
    //bind methods
    @Deprecated
    public static RegisterTypeSelectionLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The view should be the root of an inflated register_type_selection_layout, because that
      // layout id is the one passed to bind.
      return (RegisterTypeSelectionLayoutBinding)bind(bindingComponent, view, R.layout.register_type_selection_layout);
    }
}
